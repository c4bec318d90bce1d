/*
 * Fieldless Jackson target: ignoreUnknown drops every key of the JSON object mapped to it.
 */
package clubs.zerotwo.com.miclubapp.wrappers.movility;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubMovility {
}
