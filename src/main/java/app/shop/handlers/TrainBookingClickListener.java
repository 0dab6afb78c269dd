/*
 * Opens the activity's common page titled with the reservation-ticket string for a fixed train
 * booking address, on every click.
 */
package app.shop.handlers;

import android.view.View;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.TrainActivity;

public final class TrainBookingClickListener implements View.OnClickListener {

    public final TrainActivity activity;

    public TrainBookingClickListener(TrainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.openCommonPage(activity.getString(R.string.book_reservation_ticket), "https://www.confirmtkt.com/rbooking/");
    }
}
