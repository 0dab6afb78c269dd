/*
 * When clicked, opens the order-food-in-train web page in the train activity, with a localized
 * title from string resources and a fixed address.
 */
package app.shop.handlers;

import android.view.View;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.TrainActivity;

/**
 * Click listener that opens the order-food-in-train page.
 */
public final class OrderFoodClickListener implements View.OnClickListener {

    public final TrainActivity activity;

    public OrderFoodClickListener(TrainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openCommonPage(activity.getString(R.string.order_food_in_train),
                "https://www.ecatering.irctc.co.in/");
    }
}
