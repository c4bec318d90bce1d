/*
 * Each action name is a fixed prefix with the module id appended, so module 3 gets
 * getDeliveryConfig3 and no two modules share a name.
 */
package clubs.zerotwo.com.miclubapp.wrappers.deliveries;

/**
 * The server action names of one delivery module.
 */
public class DeliveryAction {

	public String actionGetRestaurants;
	public String actionGetConfig;
	public String actionGetProducts;
	public String actionGetOrders;

	public DeliveryAction(int idModule) {
		actionGetRestaurants = "getDeliveryRestaurants" + idModule;
		actionGetConfig = "getDeliveryConfig" + idModule;
		actionGetProducts = "getProducts" + idModule;
		actionGetOrders = "getUserOrders" + idModule;
	}
}
