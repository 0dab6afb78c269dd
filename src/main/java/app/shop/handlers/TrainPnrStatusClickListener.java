/*
 * Checks the text in the dialog's input field against the dialog's type. A valid entry opens the
 * matching status web page in the train activity with the entry appended to the address. An
 * invalid entry shows an error on the field, and the dialog stays open.
 */
package app.shop.handlers;

import android.view.View;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.TrainActivity;

/**
 * Click listener that checks the entered PNR or train number and opens its status page.
 */
public final class TrainPnrStatusClickListener implements View.OnClickListener {

    public final TrainActivity activity;
    public final android.widget.EditText inputField;
    public final String type;
    public final android.app.AlertDialog dialog;

    public TrainPnrStatusClickListener(TrainActivity activity, android.widget.EditText inputField,
                                        String type, android.app.AlertDialog dialog) {
        this.activity = activity;
        this.inputField = inputField;
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String value = inputField.getText().toString();
        // The type must be exactly "PNR" or "Train". Any other value makes the click do nothing.
        if (type.equals("PNR")) {
            if (value.equals("")) {
                inputField.setError("PNR cannot be blank!");
            } else if (value.length() < 10) {
                inputField.setError("Invalid PNR Number!");
            } else {
                // On success the dialog closes and the page opens with the entered value appended
                // to the address.
                dialog.cancel();
                activity.openCommonPage(activity.getString(R.string.get_pnr_status),
                        "https://www.confirmtkt.com/mobile/pnr-status/" + value);
            }
        } else if (type.equals("Train")) {
            if (value.equals("")) {
                inputField.setError("Train Number cannot be blank!");
            } else if (value.length() < 5) {
                inputField.setError("Invalid Train Number!");
            } else {
                activity.openCommonPage(activity.getString(R.string.get_train_status),
                        "https://www.confirmtkt.com/mobile/train-running-status/" + value);
                dialog.cancel();
            }
        }
    }
}
