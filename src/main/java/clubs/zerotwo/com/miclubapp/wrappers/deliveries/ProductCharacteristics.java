/*
 * Holds one configurable characteristic of a delivery product, bound from JSON keys such as
 * IDCaracteristica and Valores and passed between Android components as a Parcelable. The options
 * it offers are in values, and valueSelected holds the options picked for it. The total, label and
 * JSON builders all read that selection. The text fields maxSelection and required are turned into
 * a number and a flag on demand, so malformed server text gives zero or false instead of throwing.
 */
package clubs.zerotwo.com.miclubapp.wrappers.deliveries;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.io.JsonStringEncoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProductCharacteristics implements Parcelable {
	
	@JsonProperty("IDCaracteristica")
	public String id;
	
	@JsonProperty("EtiquetaCampo")
	public String name;
	
	@JsonProperty("TipoCampo")
	public String type;
	
	@JsonProperty("Obligatorio")
	public String required;
	
	@JsonProperty("CantidadMaximaSeleccion")
	public String maxSelection;
	
	@JsonProperty("Valores")
	public List<ProductCharacteristicValue> values;
	
	public String valueSelectedString;
	
	/**
	 * The options picked for this characteristic. It is not written to the parcel, so it is set on
	 * each instance directly.
	 */
	public List<ProductCharacteristicValue> valueSelected;
	
	
	public ProductCharacteristics() {}
	
	public static final Creator CREATOR = new Creator() {
		@Override
		public ProductCharacteristics createFromParcel(Parcel source) {
			return new ProductCharacteristics(source);
		}

		@Override
		public ProductCharacteristics[] newArray(int size) {
			return new ProductCharacteristics[size];
		}
	};
	
	public ProductCharacteristics(String id, String name, String type, String required, String maxSelection, List<ProductCharacteristicValue> values) {
	    this.id = id;
	    this.name = name;
	    this.type = type;
	    this.required = required;
	    this.maxSelection = maxSelection;
	    this.values = values;
    }	
	
	public ProductCharacteristics(Parcel source) {
		readFromParcel(source);
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeString(this.name);
		dest.writeString(this.type);
		dest.writeString(this.required);
		dest.writeString(this.maxSelection);
		dest.writeTypedList(values);
	}
	
	private void readFromParcel(Parcel source) {
		this.id = source.readString();
		this.name = source.readString();
		this.type = source.readString();
		this.required = source.readString();
		this.maxSelection = source.readString();
		// A fresh list is created first because readTypedList fills a supplied list rather than
		// returning one.
		this.values = new ArrayList<ProductCharacteristicValue>();
		source.readTypedList(values, ProductCharacteristicValue.CREATOR);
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
	 * Null, empty or non-numeric text all give 0, which maximunAllowedFields and getHeaderName
	 * treat as no limit.
	 */
	public int getMaxSelection() {
		if (TextUtils.isEmpty(maxSelection)) {
			return 0;
		}
		try {
			return Integer.parseInt(maxSelection);
		} catch (Exception e) {
			return 0;
		}
	}
	
	public boolean isRequired() {
		if (TextUtils.isEmpty(required)) {
			return false;
		} else {
			return required.equalsIgnoreCase("S");
		}
	}
	
	/**
	 * Sums the valuecost of each selected option. A cost that fails to parse, null included, adds
	 * nothing, so costs "1500" and "abc" total 1500.0.
	 */
	public double getTotalCharacteristicsSelected() {
		double value = 0;
		if (valueSelected != null && valueSelected.size() != 0) {
			Iterator<ProductCharacteristicValue> iterator = valueSelected.iterator();
			while (iterator.hasNext()) {
				ProductCharacteristicValue currentValue = iterator.next();
				try {
					value += Double.parseDouble(currentValue.valuecost);
				} catch (Exception e) {
					value += 0;
				}
			}
		}
		return value;
	}
	
	
	// ================================================================================
	// Public methods
	// ================================================================================
	
	public String getCharacteristicJson() {
		// Joins the selected names and ids with commas, so names Small and Large with ids 4 and 9
		// give "Small,Large" and "4,9". It then wraps them with the id and total in a flat JSON
		// object whose values are all strings, with the total printed as a Java double such as
		// 1500.0.
		String names = "";
		String ids = "";
		if (valueSelected != null && valueSelected.size() > 0) {
			Iterator<ProductCharacteristicValue> iterator = valueSelected.iterator();
			while (iterator.hasNext()) {
				ProductCharacteristicValue value = iterator.next();
				if (!TextUtils.isEmpty(names)) {
					names += ",";
					ids += ",";
				}
				names += value.name;
				ids += value.id;
			}
		}
		return "{ \"IDCaracteristica\":\"" + id + "\",\"Valores\":\"" + escape(names) + "\",\"ValoresID\":\"" + escape(ids) + "\",\"Total\":\"" + getTotalCharacteristicsSelected() + "\"}";
	}
	
	private static String escape(String text) {
		// quoteAsString escapes quotes, backslashes and control characters but adds no surrounding
		// quotes, so the caller supplies those.
		return new String(JsonStringEncoder.getInstance().quoteAsString(text));
	}
	
	public String getCharacteristic() {
		String names = "";
		if (valueSelected != null && valueSelected.size() > 0) {
			Iterator<ProductCharacteristicValue> iterator = valueSelected.iterator();
			while (iterator.hasNext()) {
				ProductCharacteristicValue value = iterator.next();
				if (!TextUtils.isEmpty(names)) {
					names += ",";
				}
				names += value.name;
			}
		}
		return names;
	}
	
	/**
	 * Returns false only when a positive limit exists and more options are selected than it
	 * allows, such as limit "2" with three picks. An empty selection or a limit of 0 passes.
	 */
	public boolean maximunAllowedFields() {
		if (valueSelected != null && valueSelected.size() != 0) {
			if (getMaxSelection() <= 0) {
				return true;
			} else {
				if (valueSelected.size() > getMaxSelection()) {
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * With a limit of 3 and caption "max", a characteristic named Size reads "Size (max 3)".
	 * Without a limit only the name is shown.
	 */
	public String getHeaderName(String caption) {
		if (getMaxSelection() <= 0) {
			return name;
		} else {
			return name + " (" + caption + " " + getMaxSelection() + ")";
		}
	}
}
