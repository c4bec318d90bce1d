/*
 * One past acknowledgement as Jackson reads it. It can be passed between components as a
 * Parcelable and shown as a list row through ClubListable.
 */
package clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc;

import android.os.Parcel;
import android.os.Parcelable;

import clubs.zerotwo.com.miclubapp.wrappers.ClubListable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubAcknowledgeVoting implements Parcelable, ClubListable {

	@JsonProperty("Fecha")
	public String date;

	@JsonProperty("Nombre")
	public String nameVoting;

	@JsonProperty("Comentario")
	public String comment;

	/**
	 * Jackson needs this empty constructor, because the other constructor takes a Parcel.
	 */
	public ClubAcknowledgeVoting() {}

	public static final Parcelable.Creator<ClubAcknowledgeVoting> CREATOR = new Parcelable.Creator<ClubAcknowledgeVoting>() {
		@Override
		public ClubAcknowledgeVoting createFromParcel(Parcel source) {
			return new ClubAcknowledgeVoting(source);
		}

		@Override
		public ClubAcknowledgeVoting[] newArray(int size) {
			return new ClubAcknowledgeVoting[size];
		}
	};

	/**
	 * Reads date, name and comment in the order writeToParcel writes them; the two methods must
	 * change together or the values shift between fields.
	 */
	public ClubAcknowledgeVoting(Parcel source) {
		date = source.readString();
		nameVoting = source.readString();
		comment = source.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(date);
		dest.writeString(nameVoting);
		dest.writeString(comment);
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	// ================================================================================
	// ClubListable
	// ================================================================================
	
	@Override
	public String getText1() {
		// The row shows only the name. Every other ClubListable getter keeps its interface
		// default, so the row has no image, no extra text and a plain cell of type 0. Date and
		// comment travel in the parcel but never reach the row.
		return nameVoting;
	}
}
