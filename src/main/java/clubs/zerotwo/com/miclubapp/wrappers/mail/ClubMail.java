/*
 * One mail item as Jackson reads it from JSON, with unknown keys skipped.
 */
package clubs.zerotwo.com.miclubapp.wrappers.mail;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubMail {

	@JsonProperty("IDCorrespondencia")
	public String id;

	@JsonProperty("NumeroGuia")
	public String number;

	@JsonProperty("TipoCorrespondencia")
	public String type;

	@JsonProperty("Destinatario")
	public String memberName;

	/**
	 * The text of the mail's row in the lists.
	 */
	@Override
	public String toString() {
		// Joins number, type and recipient with " - ", so "A1", "Box" and "Reception" give "A1 -
		// Box - Reception"; a null field prints as the word null.
		return number + " - " + type + " - " + memberName;
	}
}
