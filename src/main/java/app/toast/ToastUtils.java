/*
 * Shows messages through one reused Toast, so new text replaces what is on screen instead of
 * queuing another toast. A Handler cancels the toast 2000 ms after the latest call.
 */
package app.toast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

public class ToastUtils {

	public static Toast toast;

	// Handler to cancel the toast after the duration has ended
	public static final Handler handler = new Handler();
	public static final Runnable cancelToastRunnable = new Runnable() {
		@Override
		public void run() {
			toast.cancel();
		}
	};

	public static void showToastResource(Context ctx, int id) {
		showToast(ctx, ctx.getString(id));
	}

	@SuppressLint("ShowToast") public static void showToast(Context ctx, String text) {
		// Removing the pending cancel first restarts the timer, so rapid calls keep the toast up
		// until 2000 ms after the last one.
		handler.removeCallbacks(cancelToastRunnable);

		if (toast != null) {
			toast.setText(text);
		} else {
			// Built on the application context, so the cached static toast holds no reference to
			// the caller's activity.
			toast = Toast.makeText(ctx.getApplicationContext(), text, Toast.LENGTH_SHORT);
		}

		handler.postDelayed(cancelToastRunnable, 2000);
		toast.show();
	}
}
