/*
 * A member record that Jackson reads from JSON and that Android can carry between components as a
 * Parcelable, rebuilt through CREATOR.
 */
package clubs.zerotwo.com.miclubapp.wrappers;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubMember implements Parcelable {

	@JsonProperty("IDSocio")
	public String idMember;

	@JsonProperty("Nombre")
	public String memberName;

	@JsonProperty("IDClub")
	public String idClub;

	/**
	 * Jackson uses this empty constructor and then sets the fields from the annotated keys.
	 */
	public ClubMember() {}

	public static final Parcelable.Creator<ClubMember> CREATOR = new Parcelable.Creator<ClubMember>() {
		@Override
		public ClubMember createFromParcel(Parcel source) {
			return new ClubMember(source);
		}

		@Override
		public ClubMember[] newArray(int size) {
			return new ClubMember[size];
		}
	};

	public ClubMember(Parcel source) {
		// Reads the three strings in the order writeToParcel writes them. Parcel values carry no
		// names, so a field added to one method and not the other, or placed elsewhere, shifts
		// every later value.
		idMember = source.readString();
		memberName = source.readString();
		idClub = source.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(idMember);
		dest.writeString(memberName);
		dest.writeString(idClub);
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
