/*
 * Closes the video player screen by popping the back stack immediately and playing a slide-out
 * animation.
 */
package app.media.ui;

import android.view.View;

public final class VideoBackClickListener implements View.OnClickListener {
    public final VideoPlayerFragment fragment;

    public VideoBackClickListener(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        var host = fragment;
        // Uses the manager that VideoPlayerFragment stored in onCreateView.
        host.fragmentManager.popBackStackImmediate();
        host.requireActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
