/*
 * Click handler that leaves the video player: it pops the top back-stack entry through the
 * fragment's stored fragment manager right away, then sets a slide-left, slide-right transition on
 * the host activity.
 */
package app.video.ui;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {

    public final VideoPlayerFragment fragment;

    @Override
    public final void onClick(View v) {
        VideoPlayerFragment fragment = this.fragment;
        fragment.fragmentManager.popBackStackImmediate();
        fragment.requireActivity().overridePendingTransition(android.R.anim.
                slide_in_left, android.R.anim.slide_out_right);
    }

    public BackClickListener(VideoPlayerFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
