/*
 * Jackson target holding only the TokenID string; every other key is skipped.
 */
package clubs.zerotwo.com.miclubapp.wrappers;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubToken {
	
	@JsonProperty("TokenID")
	public String token;
}
