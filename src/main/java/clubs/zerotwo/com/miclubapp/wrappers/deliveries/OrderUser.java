/*
 * One past order as Jackson reads it. The date and the total stay as the server's strings, with no
 * parsing into dates or numbers.
 */
package clubs.zerotwo.com.miclubapp.wrappers.deliveries;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderUser {

	@JsonProperty("IDPedido")
	public String id;

	@JsonProperty("Fecha")
	public String date;

	@JsonProperty("Estado")
	public String state;

	@JsonProperty("Total")
	public String total;
}
