/*
 * Jackson reads the Notificaciones array into ClubFlagLocalNotification objects; the list stays
 * null when the key is missing.
 */
package clubs.zerotwo.com.miclubapp.wrappers.localnotifications;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubResponseFlagNotification {
	
	@JsonProperty("Notificaciones")
	public List<ClubFlagLocalNotification> respNot;
}
