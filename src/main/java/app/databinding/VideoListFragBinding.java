/*
 * Declares the views of a video list screen. The constructor stores its noStatusTxt and
 * videoListGrid arguments as noStatusText and videoGrid. inflate loads R.layout.video_list_frag
 * through ViewDataBinding.inflateInternal and casts the resulting binding to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravalia.allinone.onlineshopping.R;

public abstract class VideoListFragBinding extends ViewDataBinding {
    public final TextView noStatusText;
    public final GridView videoGrid;
    
    /**
     * Argument order matches VideoListFragBindingImpl, which passes slots 3, 2 and 1.
     */
    public VideoListFragBinding(Object bindingComponent, View root, int localFieldCount
          , ProgressBar mainProgress
          , TextView noStatusTxt
          , GridView videoListGrid
    ) {
        super(bindingComponent, root, localFieldCount);
        this.noStatusText = noStatusTxt;
        this.videoGrid = videoListGrid;
    }
    public static VideoListFragBinding inflate(LayoutInflater inflater,
          ViewGroup root, boolean attachToRoot) {
        return (VideoListFragBinding) ViewDataBinding.inflateInternal(inflater, R.layout.video_list_frag, root, attachToRoot, null);
    }
}
