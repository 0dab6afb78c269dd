/*
 * When clicked, opens the general ticket booking web page inside the train activity, with a
 * localized title from string resources and a fixed address.
 */
package app.shop.handlers;

import android.view.View;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.TrainActivity;

/**
 * Click listener that opens the general ticket booking page.
 */
public final class GeneralTicketClickListener implements View.OnClickListener {

    public final TrainActivity activity;

    public GeneralTicketClickListener(TrainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openCommonPage(activity.getString(R.string.general_ticket_booking),
                "https://www.utsonmobile.indianrail.gov.in/");
    }
}
