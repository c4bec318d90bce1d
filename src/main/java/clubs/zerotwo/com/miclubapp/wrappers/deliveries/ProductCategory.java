/*
 * A named group of products; Jackson reads the nested array into Product objects and leaves it
 * null when the key is absent.
 */
package clubs.zerotwo.com.miclubapp.wrappers.deliveries;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProductCategory {

	@JsonProperty("Nombre")
	public String name;

	@JsonProperty("Productos")
	public List<Product> products;
}
