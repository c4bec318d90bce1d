package clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubAcknowledgeField {

	@JsonProperty("IDCampo")
	public String id;

	@JsonProperty("Nombre")
	public String text;

	/**
	 * The field as one JSON object, as the acknowledgement form sends each ticked field. Not a
	 * property itself, or writing the field would call it again without end.
	 */
	@JsonIgnore
	public String getDataPost() {
		try {
			// Writes only id and text, as IDCampo and Nombre; a null value is written as JSON
			// null.
			return new ObjectMapper().writeValueAsString(this);
		} catch (JsonProcessingException e) {
			// Rethrown unchecked so the getter needs no throws clause.
			throw new IllegalStateException(e);
		}
	}
}
