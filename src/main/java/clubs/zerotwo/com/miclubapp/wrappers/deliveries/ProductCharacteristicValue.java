/*
 * One selectable value of a product characteristic, read by Jackson and carried between Android
 * components as a Parcelable. Its price is kept as the server's string.
 */
package clubs.zerotwo.com.miclubapp.wrappers.deliveries;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProductCharacteristicValue implements Parcelable {
	
	@JsonProperty("IDCaracteristicaValor")
	public String id;
	
	@JsonProperty("Nombre")
	public String name;
	
	@JsonProperty("Precio")
	public String valuecost;
	
	/**
	 * Jackson needs this empty constructor, because the other constructor takes a Parcel.
	 */
	public ProductCharacteristicValue() {}
	
	public static final Parcelable.Creator<ProductCharacteristicValue> CREATOR = new Parcelable.Creator<ProductCharacteristicValue>() {
		@Override
		public ProductCharacteristicValue createFromParcel(Parcel source) {
			return new ProductCharacteristicValue(source);
		}

		@Override
		public ProductCharacteristicValue[] newArray(int size) {
			return new ProductCharacteristicValue[size];
		}
	};
	
	/**
	 * Reads id, name and price in the order writeToParcel writes them; changing one method without
	 * the other moves values into the wrong fields.
	 */
	public ProductCharacteristicValue(Parcel source) {
		this.id = source.readString();
		this.name = source.readString();
		this.valuecost = source.readString();
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeString(this.name);
		dest.writeString(this.valuecost);
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
