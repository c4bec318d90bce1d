package clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * One member of an acknowledged group; toString gives the JSON object the form sends, so a list
 * of them prints as a JSON array.
 */
public class GroupAknowledgeParam {

	@JsonProperty("IDSocio")
	public String idMember;

	@JsonProperty("Nombre")
	public String memberName;

	public GroupAknowledgeParam(String idMember, String memberName) {
		this.idMember = idMember;
		this.memberName = memberName;
	}

	@Override
	public String toString() {
		try {
			// Writes IDSocio and Nombre; a null value is written as JSON null, for example an id
			// with no name gives "Nombre":null.
			return new ObjectMapper().writeValueAsString(this);
		} catch (JsonProcessingException e) {
			throw new IllegalStateException(e);
		}
	}
}
