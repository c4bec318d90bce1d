/*
 * Holds one field of a dynamic form and carries it as a Parcelable. The field has a label, type,
 * required flag, raw option values and the user's current answer, all bound from JSON. The
 * JsonAlias lists let one class read its id under any of several server key names. Each builder
 * method writes the answer back as a small JSON object under one of those same key names.
 * cleanData clears the answer so the same field can be filled again.
 */
package clubs.zerotwo.com.miclubapp.wrappers.events;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.io.JsonStringEncoder;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubField implements Parcelable {
	
	@JsonAlias({"IDCampoFormularioEvento", "IDPregunta", "IDCampoFormularioCanje", "IDCampoFormularioInvitado", "IDCampoFormularioContratista", "IDPreguntaAcceso", "IDPreguntaDotacion", "IDCampoEditarSocio", "IDCampoContacto", "IDCampoFormulario", "IDCampo"})
	public String id;
	
	@JsonAlias({"EtiquetaCampo", "Nombre"})
	public String name;
	
	@JsonAlias({"TipoCampo", "Tipo"})
	public String type;
	
	@JsonProperty("Obligatorio")
	public String required;
	
	@JsonProperty("Valores")
	public String values;
	
	// Data selected
	@JsonProperty("ValorActual")
	public String valueSelected;
	
	@JsonProperty("PermiteEditar")
	public String allowEdit;
	
	
	public ClubField() {}
	
	public static final Creator CREATOR = new Creator() {
		@Override
		public ClubField createFromParcel(Parcel source) {
			return new ClubField(source);
		}

		@Override
		public ClubField[] newArray(int size) {
			return new ClubField[size];
		}
	};
	
	/**
	 * Leaves valueSelected and allowEdit null, so a field built this way starts unanswered and not
	 * editable.
	 */
	public ClubField(String id, String name, String type, String required, String values) {
	    this.id = id;
	    this.name = name;
	    this.type = type;
	    this.required = required;
	    this.values = values;
    }	
	
	public ClubField(Parcel source) {
		readFromParcel(source);
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeString(this.name);
		dest.writeString(this.type);
		dest.writeString(this.required);
		dest.writeString(this.values);
		dest.writeString(this.valueSelected);
		dest.writeString(this.allowEdit);
	}
	
	private void readFromParcel(Parcel source) {
		this.id = source.readString();
		this.name = source.readString();
		this.type = source.readString();
		this.required = source.readString();
		this.values = source.readString();
		this.valueSelected = source.readString();
		this.allowEdit = source.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Only "S" in either case counts as yes. Null or empty is false, the same as in isAllowEdit.
	 */
	public boolean isRequired() {
		if (TextUtils.isEmpty(required)) {
			return false;
		} else {
			return required.equalsIgnoreCase("S");
		}
	}
	
	public boolean isAllowEdit() {
		if (TextUtils.isEmpty(allowEdit)) {
			return false;
		} else {
			return allowEdit.equalsIgnoreCase("S");
		}
	}
	
	// ================================================================================
	// Public methods
	// ================================================================================
	
	public String getDataContractorPost() {
		// Each builder below emits an object holding the id under its own key plus "Valor", and
		// the builders differ only in that key. For example, id 7 with answer He said "hi" gives {
		// "IDCampoFormularioContratista":"7","Valor":"He said \"hi\""}. A null id or answer
		// becomes JSON null.
		return "{ \"IDCampoFormularioContratista\":" + quote(id) + ",\"Valor\":" + quote(valueSelected) + "}";
	}
	
	public String getDataGuestPost() {
		return "{ \"IDCampoFormularioInvitado\":" + quote(id) + ",\"Valor\":" + quote(valueSelected) + "}";
	}
	
	public String getDataPost() {
		return "{ \"IDCampoFormularioEvento\":" + quote(id) + ",\"Valor\":" + quote(valueSelected) + "}";
	}
	
	public String getDataPollPost() {
		return "{ \"IDPregunta\":" + quote(id) + ",\"Valor\":" + quote(valueSelected) + "}";
	}
	
	public String getDataExchangePost() {
		return "{ \"IDCampoFormularioCanje\":" + quote(id) + ",\"Valor\":" + quote(valueSelected) + "}";
	}

	public String getProfileDataPost() {
		return "{ \"IDCampoEditarSocio\":" + quote(id) + ",\"Valor\":" + quote(valueSelected) + "}";
	}
	
	public String getAccesForm() {
		return "{ \"IDPreguntaAcceso\":" + quote(id) + ",\"Valor\":" + quote(valueSelected) + "}";
	}
	
	public String getWorkingToolsValues() {
		return "{ \"IDPreguntaDotacion\":" + quote(id) + ",\"Valor\":" + quote(valueSelected) + "}";
	}
	
	public String getRegisterContactValues() {
		return "{ \"IDCampoFormulario\":" + quote(id) + ",\"Valor\":" + quote(valueSelected) + "}";
	}
	
	public String getDeliveryForm() {
		return "{ \"IDCampo\":" + quote(id) + ",\"Valor\":" + quote(valueSelected) + "}";
	}
	
	/**
	 * Resets only the answer. The id, label and options stay, so the field can be shown again
	 * blank.
	 */
	public void cleanData() {
		valueSelected = null;
	}

	/**
	 * The value as a JSON string, escaped; an unset value is JSON null.
	 */
	private static String quote(String value) {
		// Keeps a null value distinct from the text "null", and escapes quotes and backslashes so
		// the built object stays valid JSON.
		return value == null ? "null" : "\"" + new String(JsonStringEncoder.getInstance().quoteAsString(value)) + "\"";
	}
}
