/*
 * Closes SocialGroupActivity on click, using the platform slide-left-in and slide-right-out
 * animations instead of the default transition.
 */
package app.shop.handlers;

import android.view.View;

import com.bravalia.allinone.onlineshopping.activity.SocialGroupActivity;

/**
 * Finishes {@link SocialGroupActivity} with a slide-in-left transition.
 */
public final class SocialGroupBackClickListener implements View.OnClickListener {

    public final SocialGroupActivity activity;

    public SocialGroupBackClickListener(SocialGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SocialGroupActivity act = activity;
        act.finish();
        // Called right after finish so the override applies to this exit.
        act.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
