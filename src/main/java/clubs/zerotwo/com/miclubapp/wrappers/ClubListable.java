package clubs.zerotwo.com.miclubapp.wrappers;

/**
 * An item the list rows can show: an image, up to four texts, a tag and a cell type, plus an
 * optional second button and an availability flag.
 */
public interface ClubListable {
	
	String getImage();
	
	String getText1();
	
	String getText2();
	
	String getReservedText();
	
	String getText3();
	
	void setText3(String text);
	
	String getText4();
	
	String getAvalaibleText();
	
	String getTag();
	
	int getListCellType();
	
	void setListCellType(int cellType);
	
	boolean isButton2Available();
	
	String getTextButton2Text();
	
	void setButton2Text(String text);
	
	boolean isListableAvailable();
	
	void setListableAvailable(boolean isAvailable);
}
