/*
 * Handles a dialog button that guides the user toward making Chrome the default browser. It shows
 * a hint toast and closes the dialog. Then, depending on whether Chrome is installed and enabled,
 * it either warns with a toast or opens the system default-apps settings screen.
 */
package app.coupon.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import app.dialogs.AppUtils;

public final class DefaultBrowserClickListener implements DialogInterface.OnClickListener {
    public final HomeFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        HomeFragment fragment = this.fragment;
        Toast.makeText(fragment.context, "Select Browser app >> select Chrome as a default.", Toast.LENGTH_LONG).show();
        // The dialog is dismissed before the checks, so it closes on every outcome, including the
        // toast-only ones.
        dialog.dismiss();
        if (AppUtils.isPackageInstalled(fragment.requireActivity(), "com.android.chrome")) {
            try {
                // The lookup throws if the package cannot be found. The catch below ignores that,
                // so nothing further happens.
                ApplicationInfo ai = fragment.requireActivity().getPackageManager().getApplicationInfo("com.android.chrome", 0);
                if (!ai.enabled) {
                    Toast.makeText(fragment.context, "Chrome browser is disable, first enable it...!", Toast.LENGTH_SHORT).show();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // This runs only on API 24 (N) or later; on older releases only the hint toast
                    // appears. Request code 0 comes back to the fragment's onActivityResult.
                    fragment.startActivityForResult(new Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS), 0);
                }
            } catch (Exception ignored) {
            }
        } else {
            Toast.makeText(fragment.context, "Chrome browser is not Installed...!", Toast.LENGTH_SHORT).show();
        }
    }

    public DefaultBrowserClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
