/*
 * Fieldless Jackson target; ignoreUnknown makes every key of the mapped JSON object be dropped.
 */
package clubs.zerotwo.com.miclubapp.wrappers.poll;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubVotingConfig {
}
