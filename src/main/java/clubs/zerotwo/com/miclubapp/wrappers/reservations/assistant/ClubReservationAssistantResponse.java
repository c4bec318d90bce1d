/*
 * Jackson target that maps a JSON object's "Asistentes" array to a list of
 * ClubReservationAssistant and drops every other key.
 */
package clubs.zerotwo.com.miclubapp.wrappers.reservations.assistant;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubReservationAssistantResponse {
	
	@JsonProperty("Asistentes")
	public List<ClubReservationAssistant> response;
}
