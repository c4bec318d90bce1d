/*
 * A lazily created, process-wide singleton. getInstance and both getters are synchronized, so two
 * threads asking for the same module id get one shared object. Entries are never removed, so a
 * module's purchase state lasts as long as the singleton does.
 */
package clubs.zerotwo.com.miclubapp.wrappers.deliveries;

import android.util.SparseArray;

/**
 * Keeps one DeliveryManager and one DeliveryAction per delivery module, registered the first time
 * a module asks for them.
 */
public class DeliveryModuleContext {

	private static DeliveryModuleContext instance;

	private final SparseArray<DeliveryManager> managers = new SparseArray<>();
	private final SparseArray<DeliveryAction> actions = new SparseArray<>();

	private DeliveryModuleContext() {}

	public static synchronized DeliveryModuleContext getInstance() {
		if (instance == null) {
			instance = new DeliveryModuleContext();
		}
		return instance;
	}

	/**
	 * The SparseArray is keyed by module id, and get returns null for an id not seen before, which
	 * triggers the create-and-store step.
	 */
	public synchronized DeliveryManager getDeliveryManager(int idModule) {
		DeliveryManager manager = managers.get(idModule);
		if (manager == null) {
			manager = new DeliveryManager();
			managers.put(idModule, manager);
		}
		return manager;
	}

	public synchronized DeliveryAction getDeliveryAction(int idModule) {
		DeliveryAction action = actions.get(idModule);
		if (action == null) {
			action = new DeliveryAction(idModule);
			actions.put(idModule, action);
		}
		return action;
	}
}
