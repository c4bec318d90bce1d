/*
 * Labels and ids of the acknowledgement module, read by Jackson from JSON and carried between
 * Android components as a Parcelable; all six strings travel through the parcel.
 */
package clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubAcknowledgeConfig implements Parcelable {

	@JsonProperty("LabelReconocer")
	public String labelAcknowledge;

	@JsonProperty("LabelMisReconocimientos")
	public String labelMyAcknowledge;

	@JsonProperty("NombreSeguridad")
	public String nameSecurity;

	@JsonProperty("IDDejandoHuella")
	public String idLeavingMark;

	@JsonProperty("IDSeguridad")
	public String idSecurity;

	@JsonProperty("DescripcionDejandoHuella")
	public String descriptionLeavingMark;

	/**
	 * Jackson builds the object with this empty constructor, then sets each field from its
	 * annotated key.
	 */
	public ClubAcknowledgeConfig() {}

	/**
	 * Android rebuilds the config from a Parcel through this static CREATOR; newArray only
	 * allocates an empty array of the requested size.
	 */
	public static final Parcelable.Creator<ClubAcknowledgeConfig> CREATOR = new Parcelable.Creator<ClubAcknowledgeConfig>() {
		@Override
		public ClubAcknowledgeConfig createFromParcel(Parcel source) {
			return new ClubAcknowledgeConfig(source);
		}

		@Override
		public ClubAcknowledgeConfig[] newArray(int size) {
			return new ClubAcknowledgeConfig[size];
		}
	};

	/**
	 * Reads the six strings in exactly the order writeToParcel writes them. If writeToParcel
	 * skipped labelMyAcknowledge, for example, nameSecurity's value would be read into
	 * labelMyAcknowledge and the last field would come up one string short.
	 */
	public ClubAcknowledgeConfig(Parcel source) {
		labelAcknowledge = source.readString();
		labelMyAcknowledge = source.readString();
		nameSecurity = source.readString();
		idLeavingMark = source.readString();
		idSecurity = source.readString();
		descriptionLeavingMark = source.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(labelAcknowledge);
		dest.writeString(labelMyAcknowledge);
		dest.writeString(nameSecurity);
		dest.writeString(idLeavingMark);
		dest.writeString(idSecurity);
		dest.writeString(descriptionLeavingMark);
	}

	/**
	 * Zero means the parcel holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
}
