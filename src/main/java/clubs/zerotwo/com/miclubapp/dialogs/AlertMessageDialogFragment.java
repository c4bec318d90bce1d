/*
 * Builds an AlertDialog from values kept in the fragment arguments: the message, a positive button
 * text resource and an optional negative one. newInstance stores these values and the listener,
 * and onCreateDialog reads them back and wires each button to the matching listener method.
 */
package clubs.zerotwo.com.miclubapp.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * A message with one or two buttons; the listener, when there is one, hears which was pressed.
 */
public class AlertMessageDialogFragment extends DialogFragment {

    private static final String MESSAGE = "MESSAGE";
    private static final String POSITIVE = "POSITIVE";
    private static final String NEGATIVE = "NEGATIVE";

    /**
     * A plain field that is not in the arguments, so a fragment recreated by the system gets a
     * null listener; its buttons then only close the dialog.
     */
    private AlertMessageDialogFragmentListener listener;

    /**
     * A negative text of 0 gives a dialog with the positive button only.
     */
    public static AlertMessageDialogFragment newInstance(String message, int positive, int negative,
                                                         AlertMessageDialogFragmentListener listener) {
        AlertMessageDialogFragment fragment = new AlertMessageDialogFragment();
        Bundle args = new Bundle();
        args.putString(MESSAGE, message);
        args.putInt(POSITIVE, positive);
        args.putInt(NEGATIVE, negative);
        // The arguments survive recreation, which is why the message and button texts are stored
        // here rather than in fields.
        fragment.setArguments(args);
        fragment.listener = listener;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setMessage(getArguments().getString(MESSAGE))
                .setPositiveButton(getArguments().getInt(POSITIVE), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.doButtonPositive();
                        }
                    }
                });
        // NEGATIVE is also a string resource id; a value of 0 omits the button.
        if (getArguments().getInt(NEGATIVE) != 0) {
            builder.setNegativeButton(getArguments().getInt(NEGATIVE), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null) {
                        listener.doButtonNegative();
                    }
                }
            });
        }
        return builder.create();
    }
}
