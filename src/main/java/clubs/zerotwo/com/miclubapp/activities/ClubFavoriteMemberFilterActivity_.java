package clubs.zerotwo.com.miclubapp.activities;


// PLACEHOLDER (phase 1 only): replaced by the real screen.
public class ClubFavoriteMemberFilterActivity_ extends ClubesActivity {

}
