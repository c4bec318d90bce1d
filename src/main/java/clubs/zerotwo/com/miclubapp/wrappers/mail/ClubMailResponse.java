/*
 * Wraps the Correspondencia array, which Jackson fills with ClubMail items or leaves null when it
 * is absent.
 */
package clubs.zerotwo.com.miclubapp.wrappers.mail;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubMailResponse {

	@JsonProperty("Correspondencia")
	public List<ClubMail> mails;
}
