/*
 * A Parcelable with no state. writeToParcel writes nothing, and CREATOR builds a fresh object
 * without reading the parcel, so both sides agree. Jackson reads any JSON into it and drops every
 * property.
 */
package clubs.zerotwo.com.miclubapp.wrappers.directory;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubContactComment implements Parcelable {
	
	public static final Parcelable.Creator<ClubContactComment> CREATOR = new Parcelable.Creator<ClubContactComment>() {
		@Override
		public ClubContactComment createFromParcel(Parcel source) {
			return new ClubContactComment();
		}

		@Override
		public ClubContactComment[] newArray(int size) {
			return new ClubContactComment[size];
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
