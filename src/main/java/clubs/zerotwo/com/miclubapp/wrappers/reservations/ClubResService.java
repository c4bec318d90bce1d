/*
 * Jackson target that maps "Fechas" to a list of dates and "ElementosFecha", an array of arrays,
 * to one inner list per inner array.
 */
package clubs.zerotwo.com.miclubapp.wrappers.reservations;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubResService {
	
	@JsonProperty("Fechas")
	public List<ClubResDate> dates;
	
	@JsonProperty("ElementosFecha")
	public List<List<ClubResDateElement>> dateElements;
}
