/*
 * When clicked, opens the railway enquiry web page in the train activity, with a title from string
 * resources and a fixed address.
 */
package app.shop.handlers;

import android.view.View;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.TrainActivity;

/**
 * Click listener that opens the railway enquiry site.
 */
public final class RailwaySiteClickListener implements View.OnClickListener {

    public final TrainActivity activity;

    public RailwaySiteClickListener(TrainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openCommonPage(activity.getString(R.string.railway_site_cris),
                "https://enquiry.indianrail.gov.in/ntes/index.html");
    }
}
