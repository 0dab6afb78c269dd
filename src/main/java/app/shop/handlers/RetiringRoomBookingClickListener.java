/*
 * When clicked, opens the retiring room booking web page in the train activity. The title comes
 * from string resources and the address is fixed.
 */
package app.shop.handlers;

import android.view.View;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.TrainActivity;

/**
 * Click listener that opens the retiring room booking page.
 */
public final class RetiringRoomBookingClickListener implements View.OnClickListener {

    public final TrainActivity activity;

    public RetiringRoomBookingClickListener(TrainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openCommonPage(activity.getString(R.string.retiring_room_booking),
                "https://www.rr.irctctourism.com/#/accommodation/in/ACBooklogin/");
    }
}
