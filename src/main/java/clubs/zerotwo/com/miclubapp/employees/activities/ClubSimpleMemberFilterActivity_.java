package clubs.zerotwo.com.miclubapp.employees.activities;

import clubs.zerotwo.com.miclubapp.activities.ClubesActivity;

// PLACEHOLDER (phase 1 only): replaced by the real screen.
public class ClubSimpleMemberFilterActivity_ extends ClubesActivity {

}
