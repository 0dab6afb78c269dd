package audio.list.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.bravalia.allinone.onlineshopping.files.storage.activity.PlayVideoActivity;

import java.util.List;
import java.util.Objects;

public final class VideoClickListener implements AdapterView.OnItemClickListener {
    public final AudioListFragment fragment;

    public VideoClickListener(AudioListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        List<Uri> songs = this.fragment.viewModel.songs.getValue();
        // Throws NullPointerException if the list is null, which loadMessengerAudio returns when
        // no scanned folder holds a file.
        Objects.requireNonNull(songs);
        Uri uri = songs.get(position);
        // The file URI's own decoded path
        String s1 = uri.getPath();
        Intent intent = new Intent(fragment.getActivity(), PlayVideoActivity.class);
        intent.putExtra("video_url", s1);
        fragment.startActivity(intent);
    }
}
