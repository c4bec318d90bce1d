package clubs.zerotwo.com.miclubapp.wrappers;

/**
 * An item the list rows can show: an image, up to four texts, a tag and a cell type, plus an
 * optional second button and an availability flag. An item that has no more than its first text
 * keeps the defaults: nothing else to show, a plain cell.
 */
public interface ClubListable {
	
	default String getImage() {
		return null;
	}
	
	String getText1();
	
	default String getText2() {
		return null;
	}
	
	default String getReservedText() {
		return null;
	}
	
	default String getText3() {
		return null;
	}
	
	/**
	 * The default setters here do nothing; an item that must remember a value has to override the
	 * setter and its getter.
	 */
	default void setText3(String text) {
	}
	
	default String getText4() {
		return null;
	}
	
	default String getAvalaibleText() {
		return null;
	}
	
	default String getTag() {
		return null;
	}
	
	/**
	 * Items that don't override this are all CELL rows; the default setter discards its value, so
	 * an item keeps CELL unless it overrides both.
	 */
	default int getListCellType() {
		return ClubListableType.CELL.getIntValue();
	}
	
	default void setListCellType(int cellType) {
	}
	
	default boolean isButton2Available() {
		return false;
	}
	
	default String getTextButton2Text() {
		return null;
	}
	
	default void setButton2Text(String text) {
	}
	
	default boolean isListableAvailable() {
		return false;
	}
	
	default void setListableAvailable(boolean isAvailable) {
	}
}
