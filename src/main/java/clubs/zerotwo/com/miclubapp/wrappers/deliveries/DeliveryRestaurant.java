/*
 * A restaurant that Jackson reads from JSON and that list rows show through ClubListable, with its
 * photo as the image and its name as the first text. The id does not appear in the row, and the
 * other row getters keep the interface defaults.
 */
package clubs.zerotwo.com.miclubapp.wrappers.deliveries;

import clubs.zerotwo.com.miclubapp.wrappers.ClubListable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DeliveryRestaurant implements ClubListable {

	@JsonProperty("IDRestaurante")
	public String id;

	@JsonProperty("Nombre")
	public String name;

	@JsonProperty("Foto")
	public String image;
	
	// ================================================================================
	// ClubListable
	// ================================================================================
	
	@Override
	public String getImage() {
		return image;
	}
	
	@Override
	public String getText1() {
		return name;
	}
}
