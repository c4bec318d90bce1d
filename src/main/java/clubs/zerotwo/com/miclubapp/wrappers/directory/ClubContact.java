/*
 * Holds one directory contact bound from JSON: name, phone, email, photo, extra fields and icon
 * display flags. It is carried between Android components as a Parcelable. It also implements
 * ClubListable so it can be passed to list code. Those methods return only null, false or a fixed
 * cell type, and its setters store nothing.
 */
package clubs.zerotwo.com.miclubapp.wrappers.directory;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import clubs.zerotwo.com.miclubapp.wrappers.ClubListable;
import clubs.zerotwo.com.miclubapp.wrappers.ClubListableType;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubContact implements Parcelable, ClubListable {
	
	@JsonProperty("Nombre")
	public String name;
	
	@JsonProperty("Descripcion")
	public String description;
	
	@JsonProperty("Telefono")
	public String phone;

	@JsonProperty("Email")
	public String email;
	
	@JsonProperty("Foto")
	public String photo;

	@JsonProperty("OtrosDatos")
	public List<ClubContactField> fields;
	
	@JsonProperty("IDDirectorio")
	public String id;
	
	@JsonProperty("IDDirectorioSocio")
	public String idMember;
	
	public List<ClubContactComment> comments;
	
	@JsonProperty("PermiteCalificacion")
	public String allowRating;
	
	@JsonProperty("MostrarIcono")
	public String showIconPhone;
	
	@JsonProperty("IconoTelefono")
	public String iconPhone;
	
	@JsonProperty("MostrarIconoEmail")
	public String showIconEmail;
	
	@JsonProperty("IconoEmail")
	public String iconEmail;
	
	public ClubContact() {}
	
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		@Override
		public ClubContact createFromParcel(Parcel source) {
			return new ClubContact(source);
		}

		@Override
		public ClubContact[] newArray(int size) {
			return new ClubContact[size];
		}
	};
	
	public ClubContact(Parcel source) {
		readFromParcel(source);
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.name);
		dest.writeString(this.description);
		dest.writeString(this.phone);
		dest.writeString(this.email);
		dest.writeString(this.photo);
		dest.writeTypedList(fields);
		dest.writeString(this.id);
		dest.writeString(this.idMember);
		dest.writeTypedList(comments);
		dest.writeString(this.allowRating);
		dest.writeString(this.showIconPhone);
		dest.writeString(this.iconPhone);
		dest.writeString(this.showIconEmail);
		dest.writeString(this.iconEmail);
	}
	
	private void readFromParcel(Parcel source) {
		this.name = source.readString();
		this.description = source.readString();
		this.phone = source.readString();
		this.email = source.readString();
		this.photo = source.readString();
		// Both lists are created before reading because readTypedList fills a supplied list. As a
		// result, fields and comments are non-null after unparceling even if the sender's lists
		// were null.
		this.fields = new ArrayList<ClubContactField>();
		source.readTypedList(fields, ClubContactField.CREATOR);
		this.id = source.readString();
		this.idMember = source.readString();
		this.comments = new ArrayList<ClubContactComment>();
		source.readTypedList(comments, ClubContactComment.CREATOR);
		this.allowRating = source.readString();
		this.showIconPhone = source.readString();
		this.iconPhone = source.readString();
		this.showIconEmail = source.readString();
		this.iconEmail = source.readString();
	}
	
	@Override
	public String toString() {
		return name;
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Only the flag "S", in either case, shows the phone icon. Null, empty or any other text hides
	 * it.
	 */
	public boolean isShowContactPhone() {
		if (TextUtils.isEmpty(showIconPhone)) {
			return false;
		} else {
			return showIconPhone.equalsIgnoreCase("S");
		}
	}
	
	/**
	 * Same rule as the phone flag, applied to showIconEmail.
	 */
	public boolean isShowContactEmail() {
		if (TextUtils.isEmpty(showIconEmail)) {
			return false;
		} else {
			return showIconEmail.equalsIgnoreCase("S");
		}
	}
	
	// ================================================================================
	// ClubListable
	// ================================================================================
	
	@Override
	public String getImage() {
		// The image and text getters of ClubListable all return null, so list code gets no content
		// from them for a contact.
		return null;
	}
	
	@Override
	public String getText1() {
		return null;
	}
	
	@Override
	public String getText2() {
		return null;
	}
	
	@Override
	public String getReservedText() {
		return null;
	}
	
	@Override
	public String getText3() {
		return null;
	}
	
	@Override
	public void setText3(String text) {
	}
	
	@Override
	public String getText4() {
		return null;
	}
	
	@Override
	public String getAvalaibleText() {
		return null;
	}
	
	@Override
	public String getTag() {
		return null;
	}
	
	@Override
	public int getListCellType() {
		// Every contact reports the plain CELL layout. setListCellType below ignores its argument,
		// so this cannot change per instance.
		return ClubListableType.CELL.getIntValue();
	}
	
	@Override
	public void setListCellType(int cellType) {
	}
	
	@Override
	public boolean isButton2Available() {
		return false;
	}
	
	@Override
	public String getTextButton2Text() {
		return null;
	}
	
	@Override
	public void setButton2Text(String text) {
	}
	
	/**
	 * Always reports not available, and the setter below discards its argument.
	 */
	@Override
	public boolean isListableAvailable() {
		return false;
	}
	
	@Override
	public void setListableAvailable(boolean isAvailable) {
	}
}
