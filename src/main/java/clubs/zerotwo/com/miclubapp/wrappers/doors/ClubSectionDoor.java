/*
 * Empty of fields, so Jackson accepts any JSON object and discards its keys.
 */
package clubs.zerotwo.com.miclubapp.wrappers.doors;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubSectionDoor {
}
