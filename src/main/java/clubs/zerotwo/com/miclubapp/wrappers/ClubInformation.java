/*
 * Jackson fills each public field from the JSON key in its annotation. Keys not listed are
 * skipped, and a key that is absent leaves its field null. Each menu or center module arrives as a
 * flat string-to-string map, not as a typed object.
 */
package clubs.zerotwo.com.miclubapp.wrappers;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubInformation {

	@JsonProperty("Splash")
	public List<String> splashes;

	@JsonProperty("InfoGeo")
	public Map<String, String> geoInfo;

	@JsonProperty("ModulosMenu")
	public List<Map<String, String>> appDrawerModules;

	@JsonProperty("ModulosCentro")
	public List<Map<String, String>> appCenterModules;

	@JsonProperty("ColorClub")
	public String color;

	@JsonProperty("ParametroUsuario")
	public String keyParamWSUserId;

	@JsonProperty("LabelUsuario")
	public String labelUser;

	@JsonProperty("LabelClave")
	public String labelPassword;
}
