package clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc;

/**
 * Holds the acknowledgement category chosen on the acknowledgements screen for the screen it
 * opens.
 */
public class AcknowledgeContext {

	private static AcknowledgeContext instance;

	/**
	 * Null until a category is set; it stays set until replaced.
	 */
	private ClubAcknowledgeCategory mCategory;

	private AcknowledgeContext() {}

	/**
	 * Synchronized so two threads calling first cannot each create their own instance.
	 */
	public static synchronized AcknowledgeContext getInstance() {
		if (instance == null) {
			instance = new AcknowledgeContext();
		}
		return instance;
	}

	public ClubAcknowledgeCategory getmCategory() {
		return mCategory;
	}

	public void setmCategory(ClubAcknowledgeCategory mCategory) {
		this.mCategory = mCategory;
	}
}
