package app.shop.handlers;

import android.util.Log;

import com.bravalia.allinone.onlineshopping.activity.FlipLiveSaleActivity;

/**
 * Error listener that logs a failed live-sale request and closes the progress dialog.
 */
public final class FlipLiveErrorListener implements e.a.b.m_2.a {

    public final FlipLiveSaleActivity activity;

    public FlipLiveErrorListener(FlipLiveSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e.a.b.q volleyError) {
        Log.e("Check Error", "Error");
        // The check means a dialog that is no longer showing is left alone.
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}
