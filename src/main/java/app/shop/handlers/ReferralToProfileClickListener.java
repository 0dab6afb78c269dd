/*
 * Moves from the referral screen to the profile screen, finishes the referral screen and stores
 * true under COMING_FROM in appPreferences.
 */
package app.shop.handlers;

import android.content.Intent;
import android.view.View;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.ReferralNewsActivity;
import com.bravalia.allinone.onlineshopping.activity.UserProfileActivity;

/**
 * Navigates from the referral screen to {@link UserProfileActivity}.
 */
public final class ReferralToProfileClickListener implements View.OnClickListener {

    public final ReferralNewsActivity activity;

    public ReferralToProfileClickListener(ReferralNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ReferralNewsActivity act = activity;
        act.startActivity(new Intent(act, UserProfileActivity.class));
        // The profile screen still opens after finish; the referral screen leaves the back stack.
        act.finish();
        act.appPreferences.edit().putBoolean("COMING_FROM", true).apply();
        // Replaces the default transition with a slide from the right; it is called after
        // startActivity and finish.
        act.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
