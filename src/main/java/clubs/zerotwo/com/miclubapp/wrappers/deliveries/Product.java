/*
 * A product read by Jackson; its price stays a string, exactly as sent.
 */
package clubs.zerotwo.com.miclubapp.wrappers.deliveries;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Product {

	@JsonProperty("Nombre")
	public String name;

	@JsonProperty("Precio")
	public String price;
}
