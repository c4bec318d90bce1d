package clubs.zerotwo.com.miclubapp.activities.deliveries;

import clubs.zerotwo.com.miclubapp.activities.ClubesActivity;

// PLACEHOLDER (phase 1 only): replaced by the real screen.
public class ClubOrderStoryUserActivity_ extends ClubesActivity {

}
