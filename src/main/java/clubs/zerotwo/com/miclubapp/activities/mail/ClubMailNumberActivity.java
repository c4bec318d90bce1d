package clubs.zerotwo.com.miclubapp.activities.mail;

import clubs.zerotwo.com.miclubapp.activities.ClubesActivity;

// PLACEHOLDER (phase 1 only): replaced by the real screen.
public class ClubMailNumberActivity extends ClubesActivity {

}
