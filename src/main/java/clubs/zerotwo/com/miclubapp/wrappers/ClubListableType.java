package clubs.zerotwo.com.miclubapp.wrappers;

/**
 * Layout kinds of a ClubListable row.
 */
public enum ClubListableType {
	
	/**
	 * The int is what getListCellType returns; CELL is 0.
	 */
	CELL(0);
	
	private final int intValue;
	
	ClubListableType(int intValue) {
		this.intValue = intValue;
	}
	
	public int getIntValue() {
		return intValue;
	}
}
