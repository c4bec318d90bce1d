/*
 * Fieldless Jackson target: ignoreUnknown drops every key of the JSON object mapped to it.
 */
package clubs.zerotwo.com.miclubapp.wrappers.permissions;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SchoolStudent {
}
