package clubs.zerotwo.com.miclubapp.homedbManager;

/**
 * Told by the service client when the club's module data has been written again.
 */
public class ModulesWriteDBManager {

    /**
     * Created lazily on the first getInstance and shared afterwards.
     */
    private static ModulesWriteDBManager instance;

    private long lastWriteTime;

    /**
     * synchronized so that two threads cannot create two instances.
     */
    public static synchronized ModulesWriteDBManager getInstance() {
        if (instance == null) {
            instance = new ModulesWriteDBManager();
        }
        return instance;
    }

    /**
     * Remembers that the module data changed now.
     */
    public void notifyWriteDB() {
        // Wall-clock milliseconds, which can move backwards if the device clock is changed.
        lastWriteTime = System.currentTimeMillis();
    }
}
