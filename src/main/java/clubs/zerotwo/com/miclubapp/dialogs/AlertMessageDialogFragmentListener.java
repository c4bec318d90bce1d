package clubs.zerotwo.com.miclubapp.dialogs;

/**
 * Receives the button pressed in an AlertMessageDialogFragment.
 */
public interface AlertMessageDialogFragmentListener {

    /**
     * Called when the positive button is pressed.
     */
    void doButtonPositive();

    /**
     * Never called when the dialog was built with a negative text of 0.
     */
    void doButtonNegative();
}
