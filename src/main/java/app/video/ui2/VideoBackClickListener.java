package app.video.ui2;

import android.view.View;

/**
 * Back button for the player. It calls popBackStackImmediate() on the manager captured in onCreateView, then asks the
 * activity for the left-slide animation pair.
 */
public final class VideoBackClickListener implements View.OnClickListener {
    public final VideoPlayerFragment fragment;

    public VideoBackClickListener(VideoPlayerFragment videoPlayerFragment) {
        this.fragment = videoPlayerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VideoPlayerFragment videoPlayerFragment = this.fragment;
        videoPlayerFragment.fragmentManager.popBackStackImmediate();
        videoPlayerFragment.requireActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
