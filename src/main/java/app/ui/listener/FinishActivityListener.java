/*
 * Click listener that closes the given WhatsAppActivity and plays a slide-in-left, slide-out-right
 * transition.
 */
package app.ui.listener;

import android.app.Activity;
import android.view.View;

import com.bravalia.allinone.onlineshopping.files.whatsappfiles.activity.WhatsAppActivity;

public final class FinishActivityListener implements View.OnClickListener {
        public final WhatsAppActivity activity;

        @Override
        public final void onClick(View view) {
            Activity activity = this.activity;

            activity.finish();
            // overridePendingTransition takes effect when called right after finish, so these two
            // calls must stay in this order.
            activity.overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
        }

        public FinishActivityListener(WhatsAppActivity activity) {
            this.activity = activity;
        }
}
