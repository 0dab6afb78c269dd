/*
 * Callback interface that receives the tapped view and its position.
 */
package e.f.a.a.ui;

import android.view.View;

public interface ItemClickCallback {
    void onItemClick(View view, int i);
}
