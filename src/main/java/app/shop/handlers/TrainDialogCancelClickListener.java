/*
 * When clicked, cancels the train input dialog given at construction. It does nothing else.
 */
package app.shop.handlers;

import android.view.View;

/**
 * Click listener that cancels the train input dialog.
 */
public final class TrainDialogCancelClickListener implements View.OnClickListener {

    public final android.app.AlertDialog dialog;

    public TrainDialogCancelClickListener(android.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
