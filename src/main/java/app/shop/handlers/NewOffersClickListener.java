/*
 * When clicked, opens a deal link in the main activity from the type and value given at
 * construction, titled "New Offers", and then dismisses the launch dialog that showed the offer.
 */
package app.shop.handlers;

import android.view.View;

import com.bravalia.allinone.onlineshopping.activity.MainActivity;

/**
 * Click listener that opens a new-offers link and dismisses the launch dialog.
 */
public final class NewOffersClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final String type;
    public final String value;

    public NewOffersClickListener(MainActivity activity, String type, String value) {
        this.activity = activity;
        this.type = type;
        this.value = value;
    }

    @Override
    public void onClick(View view) {
        activity.openDealLink(type, "New Offers", value);
        activity.launchDialog.dismiss();
    }
}
