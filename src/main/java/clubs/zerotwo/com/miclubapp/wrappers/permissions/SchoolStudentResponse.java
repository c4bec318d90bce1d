/*
 * Jackson target that maps a JSON object's "Estudiantes" array to a list of SchoolStudent and
 * drops every other key.
 */
package clubs.zerotwo.com.miclubapp.wrappers.permissions;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SchoolStudentResponse {
	
	@JsonProperty("Estudiantes")
	public List<SchoolStudent> students;
}
