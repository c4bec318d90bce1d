package clubs.zerotwo.com.miclubapp.wrappers;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The envelope of every answer of the club web service: whether the action succeeded, the
 * server's message and the action's data.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubServerResponse<T> {
	
	public boolean status;
	
	public String message;
	
	/**
	 * Typed per call by T; left null when the answer has no data key.
	 */
	public T data;
}
