/*
 * Shares the viewed image with another app through an ACTION_SEND intent that carries the image
 * URI as EXTRA_STREAM and grants read access to it. If no app can take the intent, the tap does
 * nothing.
 */
package app.viewer.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bravalia.allinone.onlineshopping.files.telegramfiles.activity.ImageViewActivity;

public final class ImageShareListener implements View.OnClickListener {
    public final ImageViewActivity activity;
    public final Uri imageUri;

    public ImageShareListener(ImageViewActivity activity, Uri imageUri) {
        this.activity = activity;
        this.imageUri = imageUri;
    }

    @Override
    public void onClick(View v) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        // setFlags replaces any flags already set and leaves only the read grant.
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Starting an intent that nothing resolves would throw, so the check turns that case into
        // a silent no-op.
        if (shareIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(shareIntent);
        }
    }
}
