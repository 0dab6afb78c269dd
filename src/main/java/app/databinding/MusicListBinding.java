package app.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the music grid list and the noMusicText view, both assigned once in the constructor.
 */
public abstract class MusicListBinding extends ViewDataBinding {

  public static final int defaultIncludeId = 0;
  public final ListView musicList;
  public final TextView noMusicText;

  public MusicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView musicList, TextView noMusicText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.musicList = musicList;
    this.noMusicText = noMusicText;
  }
}
