/*
 * When clicked, closes the social group screen and replaces the default transition with the
 * platform's slide-in-left and slide-out-right animations.
 */
package app.shop.handlers;

import android.view.View;

import com.bravalia.allinone.onlineshopping.activity.SocialGroupActivity;

/**
 * Click listener that closes the social group screen with a slide animation.
 */
public final class SocialGroupBackClickListener2 implements View.OnClickListener {

    public final SocialGroupActivity activity;

    public SocialGroupBackClickListener2(SocialGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        // This is called right after finish so that the closing of this activity uses these
        // animations.
        activity.overridePendingTransition(android.R.anim.slide_in_left,
                android.R.anim.slide_out_right);
    }
}
