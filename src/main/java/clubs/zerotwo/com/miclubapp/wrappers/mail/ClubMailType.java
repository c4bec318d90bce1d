/*
 * A mail type's id and name as Jackson reads them; other keys are skipped.
 */
package clubs.zerotwo.com.miclubapp.wrappers.mail;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubMailType {

	@JsonProperty("IDTipoCorrespondencia")
	public String id;

	@JsonProperty("Nombre")
	public String name;
}
