/*
 * Jackson target that maps a JSON object's "Horas" array to a list of ClubResHour and drops every
 * other key.
 */
package clubs.zerotwo.com.miclubapp.wrappers.reservations;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubResHourResponse {
	
	@JsonProperty("Horas")
	public List<ClubResHour> response;
}
