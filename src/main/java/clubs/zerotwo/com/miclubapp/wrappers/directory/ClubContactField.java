/*
 * Carries nothing through a parcel. writeToParcel writes no data and CREATOR returns a new empty
 * object without touching the source, so the two stay in step. Any incoming JSON keys are ignored.
 */
package clubs.zerotwo.com.miclubapp.wrappers.directory;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubContactField implements Parcelable {
	
	public static final Parcelable.Creator<ClubContactField> CREATOR = new Parcelable.Creator<ClubContactField>() {
		@Override
		public ClubContactField createFromParcel(Parcel source) {
			return new ClubContactField();
		}

		@Override
		public ClubContactField[] newArray(int size) {
			return new ClubContactField[size];
		}
	};
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
