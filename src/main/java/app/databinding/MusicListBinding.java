/*
 * Abstract binding for the music_list_frag layout, exposing its list and the noMusicText view.
 * Callers create it through inflate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravalia.allinone.onlineshopping.R;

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

  /**
   * Inflates music_list_frag with a null binding component and casts the result to this type.
   */
  public static MusicListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Passes a null binding component and casts whatever binding inflateInternal returns to this
    // type.
    return ((MusicListBinding)inflateInternal(inflater, R.layout.music_list_frag, root, attachToRoot, null));
  }
}
