package clubs.zerotwo.com.miclubapp.wrappers.deliveries;

/**
 * The purchase in progress in one delivery module: the chosen restaurant and the module's config.
 */
public class DeliveryManager {

	public DelConfig config;

	/**
	 * Null until initPurchase runs, then empty until a restaurant is set.
	 */
	private String idRestaurant;

	/**
	 * Starts a new purchase: no restaurant is chosen yet.
	 */
	public void initPurchase() {
		idRestaurant = "";
	}

	public String getIdRestaurant() {
		return idRestaurant;
	}

	public void setIdRestaurant(String idRestaurant) {
		this.idRestaurant = idRestaurant;
	}
}
