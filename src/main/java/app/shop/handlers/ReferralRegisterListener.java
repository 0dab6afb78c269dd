/*
 * Click handler on the referral screen that opens the user details form titled "Register & Win"
 * and closes the referral screen. It also records in preferences that the form was reached from
 * here.
 */
package app.shop.handlers;

import android.content.Intent;
import android.view.View;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.ReferralActivity;
import com.bravalia.allinone.onlineshopping.activity.UserDetailsActivity;

import java.util.Objects;

import app.util.AppUtils;

public final class ReferralRegisterListener implements android.view.View.OnClickListener {
    public final ReferralActivity activity;

    public ReferralRegisterListener(ReferralActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ReferralActivity localActivity = activity;
        Objects.requireNonNull(localActivity);
        Intent intent = new Intent(localActivity, UserDetailsActivity.class);
        intent.putExtra("page_title", "Register & Win");
        localActivity.startActivity(intent);
        localActivity.finish();
        // The flag is written after the new screen is started and the current one finished; both
        // calls return at once, so this line still runs.
        AppUtils.putBoolean(localActivity.preferences, "COMING_FROM", true);
        // The slide transition applies to the screen switch just started.
        localActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
