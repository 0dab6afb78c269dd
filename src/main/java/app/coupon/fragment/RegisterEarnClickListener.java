/*
 * Handles the "Register & Earn" entry. It asks for the accounts and contacts permissions, then
 * sends the user to LuckyWinnersActivity if the user-details flag in userPrefs is set, or to
 * UserDetailsActivity if not.
 */
package app.coupon.fragment;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.LuckyWinnersActivity;
import com.bravalia.allinone.onlineshopping.activity.UserDetailsActivity;

public final class RegisterEarnClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    @Override
    public final void onClick(View v) {
        HomeFragment fragment = this.fragment;
        String[] permissions = {Manifest.permission.GET_ACCOUNTS, Manifest.permission.READ_CONTACTS};
        // The permission request is asynchronous, and the navigation below does not wait for the
        // answer. Request code 1 identifies the result in the activity's permission callback.
        androidx.core.app.ActivityCompat.requestPermissions(fragment.requireActivity(), permissions, 1);
        // A missing key reads as false, so a user with no saved flag is sent to the details form.
        boolean value = fragment.userPrefs.getBoolean("CHECK_USER_DETAILS", false);
        if (value) {
            Intent signInIntent = new Intent(fragment.getActivity(), LuckyWinnersActivity.class);
            signInIntent.putExtra("page_title", "Register & Earn");
            fragment.startActivity(signInIntent);
            fragment.requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } else {
            Intent signInIntent = new Intent(fragment.getActivity(), UserDetailsActivity.class);
            signInIntent.putExtra("page_title", "Register & Earn");
            // This branch starts without overriding the transition, so the default animation
            // plays.
            fragment.startActivity(signInIntent);
        }
    }

    public RegisterEarnClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
