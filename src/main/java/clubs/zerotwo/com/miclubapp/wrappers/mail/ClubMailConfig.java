/*
 * The mail module's two icon values, read by Jackson and carried between Android components as a
 * Parcelable.
 */
package clubs.zerotwo.com.miclubapp.wrappers.mail;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubMailConfig implements Parcelable {

	@JsonProperty("IconoRecibir")
	public String receiveIcon;

	@JsonProperty("IconoEntregar")
	public String deliveryIcon;

	/**
	 * Jackson needs this empty constructor, because the other constructor takes a Parcel.
	 */
	public ClubMailConfig() {}

	public static final Parcelable.Creator<ClubMailConfig> CREATOR = new Parcelable.Creator<ClubMailConfig>() {
		@Override
		public ClubMailConfig createFromParcel(Parcel source) {
			return new ClubMailConfig(source);
		}

		@Override
		public ClubMailConfig[] newArray(int size) {
			return new ClubMailConfig[size];
		}
	};

	/**
	 * Reads receiveIcon first and deliveryIcon second, the order writeToParcel writes them; if
	 * either side swapped the order, the two icons would swap.
	 */
	public ClubMailConfig(Parcel source) {
		receiveIcon = source.readString();
		deliveryIcon = source.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(receiveIcon);
		dest.writeString(deliveryIcon);
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
