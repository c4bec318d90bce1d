/*
 * Jackson target that maps a JSON object's "Elementos" array to a list of ClubGolResHourTeeElement
 * and drops every other key.
 */
package clubs.zerotwo.com.miclubapp.wrappers.reservations.golf;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubResGolfElementResponse {
	
	@JsonProperty("Elementos")
	public List<ClubGolResHourTeeElement> response;
}
