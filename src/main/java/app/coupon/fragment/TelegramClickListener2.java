/*
 * Opens a fixed channel URL with a VIEW intent that is restricted to a single messaging app
 * package.
 */
package app.coupon.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Objects;

public final class TelegramClickListener2 implements View.OnClickListener {
    public final HomeFragment fragment;

    public TelegramClickListener2(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment2 = fragment;
        Objects.requireNonNull(fragment2);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://telegram.me/example_channel"));
        // With the package set, startActivity throws ActivityNotFoundException if that package is
        // not installed.
        intent.setPackage("org.telegram.messenger");
        fragment2.startActivity(intent);
    }
}
