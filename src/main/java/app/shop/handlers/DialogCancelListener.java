/*
 * Click handler that cancels the AlertDialog it was built with; it holds no other state.
 */
package app.shop.handlers;

import android.app.AlertDialog;
import android.view.View;

import com.bravalia.allinone.onlineshopping.activity.DealsOfDayActivity;

public final class DialogCancelListener implements android.view.View.OnClickListener {
    public final AlertDialog dialog;

    public DialogCancelListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        AlertDialog localDialog = dialog;
        int unused = DealsOfDayActivity.initMarker;
        // cancel() rather than dismiss(), so any cancel listener set on the dialog also runs.
        localDialog.cancel();
    }
}
