/*
 * Shows a single-choice AlertDialog built from arguments: the option labels, the index to
 * pre-check and a title. On a tap, it passes the tapped label and its index to the listener and
 * then dismisses itself.
 */
package clubs.zerotwo.com.miclubapp.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * A titled list of options with one checked; choosing an option tells the listener and closes the
 * dialog.
 */
public class SingleChoiceDialogFragment extends DialogFragment {

    private static final String OPTIONS = "OPTIONS";
    private static final String SELECTED = "SELECTED";
    private static final String TITLE = "TITLE";

    private SingleChoiceFragmentListener listener;

    /**
     * selected is the index to pre-check; -1 checks none, which is the value
     * ClubMailReceiveFormActivity passes when no type has been chosen.
     */
    public static SingleChoiceDialogFragment newInstance(String[] options, int selected, String title,
                                                         SingleChoiceFragmentListener listener) {
        SingleChoiceDialogFragment fragment = new SingleChoiceDialogFragment();
        Bundle args = new Bundle();
        args.putStringArray(OPTIONS, options);
        args.putInt(SELECTED, selected);
        args.putString(TITLE, title);
        fragment.setArguments(args);
        fragment.listener = listener;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Final so that the click handler can map which back to the tapped label.
        final String[] options = getArguments().getStringArray(OPTIONS);
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getString(TITLE))
                .setSingleChoiceItems(options, getArguments().getInt(SELECTED), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener lives only in this field, so after the system recreates the
                        // dialog a tap just closes it.
                        if (listener != null) {
                            listener.onChoicesSelected(options[which], which);
                        }
                        dismiss();
                    }
                })
                .create();
    }

    public interface SingleChoiceFragmentListener {
        void onChoicesSelected(String item, int pos);
    }
}
