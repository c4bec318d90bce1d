package clubs.zerotwo.com.miclubapp.activities.deliveries;

import clubs.zerotwo.com.miclubapp.activities.ClubesActivity;

// PLACEHOLDER (phase 1 only): replaced by the real screen.
public class ClubDeliveriesFragmentActivity extends ClubesActivity {

}
