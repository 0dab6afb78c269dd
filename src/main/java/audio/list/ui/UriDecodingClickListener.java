package audio.list.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.bravalia.allinone.onlineshopping.files.storage.activity.PlayVideoActivity;

import java.io.File;
import java.util.List;
import java.util.Objects;

public final class UriDecodingClickListener implements AdapterView.OnItemClickListener {
    public final MusicListFragment fragment;

    public UriDecodingClickListener(MusicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        List<Uri> recordings = this.fragment.viewModel.recordings.getValue();
        // Throws NullPointerException if the list is null. position must index the same list the
        // adapter shows.
        Objects.requireNonNull(recordings);
        Uri uri = recordings.get(position);
        // Turns the file URI back into a plain path, decoding all escaped characters
        String s1 = Uri.decode((new File(uri.toString()))
                .getPath().replace("file:", ""));

        Intent intent = new Intent(fragment.getActivity(), PlayVideoActivity.class);
        intent.putExtra("video_url", s1);
        fragment.startActivity(intent);
    }
}
