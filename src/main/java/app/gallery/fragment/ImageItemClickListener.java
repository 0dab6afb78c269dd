/*
 * Stateless grid tap handler shared through one static instance. On each tap it makes two
 * AppUtils.sendMessage calls in turn to MainModel's handler: the first carries the tapped position
 * and the second carries fixed values.
 */
package app.gallery.fragment;

import android.view.View;
import android.widget.AdapterView;

import app.util.AppUtils;

import app.viewmodel.MainModel;

public final class ImageItemClickListener implements AdapterView.OnItemClickListener {
    public static final ImageItemClickListener INSTANCE = new ImageItemClickListener();

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // forward the tapped position to the shared model
        AppUtils.sendMessage(position, MainModel.handler, 3);
        AppUtils.sendMessage(2, MainModel.handler, 2);
    }
}
