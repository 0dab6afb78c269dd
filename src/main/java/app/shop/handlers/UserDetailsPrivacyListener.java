/*
 * Click handler on the user details form that opens the in-app privacy policy screen with a slide
 * transition, passing it the page URL and title from string resources.
 */
package app.shop.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.PrivacyPolicyActivity;
import com.bravalia.allinone.onlineshopping.activity.UserDetailsActivity;

import java.util.Objects;

public final class UserDetailsPrivacyListener implements android.view.View.OnClickListener {
    public final UserDetailsActivity activity;

    public UserDetailsPrivacyListener(UserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        UserDetailsActivity localActivity = activity;
        Objects.requireNonNull(localActivity);
        Context appContext = localActivity.getApplicationContext();
        // Built from the application context but started from the activity below, so no new-task
        // flag is needed.
        Intent privacyIntent = new Intent(appContext, PrivacyPolicyActivity.class);
        // The extra keys "PageUrl" and "pageTitle" are the same ones UserProfilePrivacyListener
        // uses, so both screens open the policy page the same way.
        privacyIntent.putExtra("PageUrl", localActivity.getResources().getString(R.string.privacy_url));
        privacyIntent.putExtra("pageTitle", localActivity.getResources().getString(R.string.privacy_policy));
        localActivity.startActivity(privacyIntent);
        localActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
