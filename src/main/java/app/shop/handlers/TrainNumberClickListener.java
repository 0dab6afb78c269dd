/*
 * When clicked, asks the train activity to show its input dialog in "Train" mode, with "Train
 * Number" as the prompt.
 */
package app.shop.handlers;

import android.view.View;

import com.bravalia.allinone.onlineshopping.activity.TrainActivity;

/**
 * Click listener that asks for a train number.
 */
public final class TrainNumberClickListener implements View.OnClickListener {

    public final TrainActivity activity;

    public TrainNumberClickListener(TrainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showPnrDialog("Train", "Train Number");
    }
}
