package clubs.zerotwo.com.miclubapp.wrappers.deliveries;

import clubs.zerotwo.com.miclubapp.wrappers.ClubListable;
import clubs.zerotwo.com.miclubapp.wrappers.ClubListableType;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DeliveryRestaurant implements ClubListable {

	@JsonProperty("IDRestaurante")
	public String id;

	@JsonProperty("Nombre")
	public String name;

	@JsonProperty("Foto")
	public String image;

	public DeliveryRestaurant() {}
	
	// ================================================================================
	// ClubListable
	// ================================================================================
	
	@Override
	public String getImage() {
		return image;
	}
	
	@Override
	public String getText1() {
		return name;
	}
	
	@Override
	public String getText2() {
		return null;
	}
	
	@Override
	public String getReservedText() {
		return null;
	}
	
	@Override
	public String getText3() {
		return null;
	}
	
	@Override
	public void setText3(String text) {
	}
	
	@Override
	public String getText4() {
		return null;
	}
	
	@Override
	public String getAvalaibleText() {
		return null;
	}
	
	@Override
	public String getTag() {
		return null;
	}
	
	@Override
	public int getListCellType() {
		return ClubListableType.CELL.getIntValue();
	}
	
	@Override
	public void setListCellType(int cellType) {
	}
	
	@Override
	public boolean isButton2Available() {
		return false;
	}
	
	@Override
	public String getTextButton2Text() {
		return null;
	}
	
	@Override
	public void setButton2Text(String text) {
	}
	
	@Override
	public boolean isListableAvailable() {
		return false;
	}
	
	@Override
	public void setListableAvailable(boolean isAvailable) {
	}
}
