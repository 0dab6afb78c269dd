package app.shop.handlers;

import android.view.View;

import com.bravalia.allinone.onlineshopping.activity.MainActivity;

/**
 * Handles click on the offer banner image in the promotional offer dialog.
 *
 * <p>Opens the offer link via {@link MainActivity#openDealLink} and then
 * dismisses the dialog.</p>
 */
public final class OfferDialogClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final String link;
    public final String imageName;

    public OfferDialogClickListener(MainActivity activity, String link, String imageName) {
        this.activity = activity;
        this.link = link;
        this.imageName = imageName;
    }

    @Override
    public final void onClick(View view) {
        MainActivity act = activity;
        // The link is opened before the dialog is dismissed. "New Offers" and the image name are
        // passed to openDealLink unchanged.
        act.openDealLink(link, "New Offers", imageName);
        act.launchDialog.dismiss();
    }
}
