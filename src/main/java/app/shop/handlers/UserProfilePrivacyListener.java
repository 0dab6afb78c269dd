/*
 * Click handler on the profile screen that opens the in-app privacy policy screen with the policy
 * URL and title as extras, then slides it in from the right.
 */
package app.shop.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.PrivacyPolicyActivity;
import com.bravalia.allinone.onlineshopping.activity.UserProfileActivity;

import java.util.Objects;

public final class UserProfilePrivacyListener implements View.OnClickListener {
    public final UserProfileActivity activity;

    public UserProfilePrivacyListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        UserProfileActivity localActivity = activity;
        Objects.requireNonNull(localActivity);
        Context appContext = localActivity.getApplicationContext();
        Intent intent = new Intent(appContext, PrivacyPolicyActivity.class);
        // Reads the URL with getString directly, which gives the same text as the
        // getResources().getString call used for the title.
        intent.putExtra("PageUrl", localActivity.getString(R.string.privacy_url));
        intent.putExtra("pageTitle", localActivity.getResources().getString(R.string.privacy_policy));
        localActivity.startActivity(intent);
        // Called right after startActivity, so the slide animation replaces the default transition
        // for this launch.
        localActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
