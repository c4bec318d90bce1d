package clubs.zerotwo.com.miclubapp.wrappers.localnotifications;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubLocalNotification {
	
	/**
	 * Left null when IDNotificacion is missing; getNotificationValue then returns null.
	 */
	@JsonProperty("IDNotificacion")
	public String id;

	/**
	 * The value postLocalNotifications lists in IDNotificacion: this notification's id.
	 */
	public String getNotificationValue() {
		return id;
	}
}
