/*
 * When clicked, asks the train activity to show its input dialog in "PNR" mode, with "Train PNR
 * Number" as the prompt.
 */
package app.shop.handlers;

import android.view.View;

import com.bravalia.allinone.onlineshopping.activity.TrainActivity;

/**
 * Click listener that asks for a PNR number.
 */
public final class TrainPnrClickListener implements View.OnClickListener {

    public final TrainActivity activity;

    public TrainPnrClickListener(TrainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showPnrDialog("PNR", "Train PNR Number");
    }
}
