/*
 * A shared, stateless dialog button handler that only dismisses the dialog it belongs to. One
 * instance serves every use.
 */
package app.coupon.fragment;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener instance = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = HomeFragment.REQUEST_CODE;
        dialog.dismiss();
    }
}
