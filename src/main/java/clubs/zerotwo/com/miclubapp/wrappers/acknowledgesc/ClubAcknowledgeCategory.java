/*
 * An acknowledgement category as Jackson reads it: images, a text color, the vote count kept as a
 * string, and nested lists of fields and past acknowledgements, each read into its own class.
 */
package clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubAcknowledgeCategory {

	@JsonProperty("IDCategoriaReconocimiento")
	public String id;

	@JsonProperty("Imagen")
	public String image;

	@JsonProperty("ImagenBanner")
	public String imageBanner;

	@JsonProperty("ImagenBannerDetalle")
	public String imageDetailBanner;

	@JsonProperty("ColorTexto")
	public String textColor;

	@JsonProperty("Votos")
	public String votes;

	@JsonProperty("Campos")
	public List<ClubAcknowledgeField> fields;

	@JsonProperty("Reconocimientos")
	public List<ClubAcknowledgeVoting> votings;

	/**
	 * Has no annotation, so Jackson binds it only to a key named exactly valueSelected; otherwise
	 * it stays null.
	 */
	public List<ClubAcknowledgeField> valueSelected;
}
