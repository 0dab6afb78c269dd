/*
 * Turns a JSON response holding a result array into one promotional dialog, and moves through the
 * array across calls by keeping a position in preferences. The position is read from checkPrefs
 * under dialogKey and used as an index. It is then incremented and written to settingsPrefs under
 * the same key. An in-range index shows that item; any other index restarts at item 0. Both paths
 * load the image with Picasso, play zoom_in on the image and the close button, show launchDialog
 * and attach click listeners.
 */
package app.shop.handlers;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses the banner dialog JSON response and shows the current dialog.
 *
 * <p>Reads the {@code result} array, picks the dialog at the stored
 * {@code dialogKey} index, loads the image, plays the zoom-in animation,
 * and wires the offer click and dismiss button. Resets to item 0
 * when the list is exhausted. Silently catches all parsing errors.</p>
 */
public final class BannerDialogResponseListener implements com.android.volley.Response.Listener {

    public final MainActivity activity;

    public BannerDialogResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object rawResponse) {
        MainActivity act = activity;
        String responseStr = (String) rawResponse;

        try {
            JSONObject dialogJson = new JSONObject(responseStr);
            JSONArray results = dialogJson.getJSONArray("result");
            int arrayLength = results.length();

            // The stored value replaces whatever dialogKey held in memory; a missing key gives 0,
            // the first item.
            act.dialogKey = act.checkPrefs.getInt("dialogKey", 0);

            // Example: with 3 results and a stored index of 1, this branch shows item 1 and stores
            // 2; with a stored index of 3, the else branch shows item 0.
            if (act.dialogKey < arrayLength) {
                JSONObject monthState = results.getJSONObject(act.dialogKey);
                String offerLink = monthState.getString("link");
                String imageUrl  = monthState.getString("image");
                // Keeps only the text after the last slash; with no slash, lastIndexOf gives -1,
                // so the whole URL is kept.
                String imageName = imageUrl.substring(imageUrl.lastIndexOf("/") + 1);

                // An item whose link is empty shows no dialog and does not advance the index, so
                // the same item is picked on the next response.
                if (!offerLink.equals("")) {
                    act.dialogKey++;
                    act.settingsPrefs.edit().putInt("dialogKey", act.dialogKey).apply();

                    com.squareup.picasso.Picasso.get().load(imageUrl).into(act.homeImage, null);
                    Animation popAnim = AnimationUtils.loadAnimation(
                            act.getApplicationContext(), R.anim.zoom_in);
                    act.homeImage.startAnimation(popAnim);
                    act.cancelButton.startAnimation(popAnim);

                    act.launchDialog.show();
                    act.homeImage.setOnClickListener(new OfferDialogClickListener(act, offerLink, imageName));
                    act.cancelButton.setOnClickListener(new DismissDialogListener(act));
                }
            } else {
                // Unlike the in-range branch, this path shows item 0 without testing its link for
                // emptiness and leaves the index at 1. An empty array makes getJSONObject(0)
                // throw, so nothing is shown.
                act.dialogKey = 0;
                JSONObject monthState = results.getJSONObject(0);
                String offerLink = monthState.getString("link");
                String imageUrl  = monthState.getString("image");
                String imageName = imageUrl.substring(imageUrl.lastIndexOf("/") + 1);
                act.dialogKey++;

                com.squareup.picasso.Picasso.get().load(imageUrl).into(act.homeImage, null);
                Animation popAnim = AnimationUtils.loadAnimation(
                        act.getApplicationContext(), R.anim.zoom_in);
                act.homeImage.startAnimation(popAnim);
                act.cancelButton.startAnimation(popAnim);

                act.launchDialog.show();
                act.homeImage.setOnClickListener(new NewOffersClickListener(act, offerLink, imageName));
                act.cancelButton.setOnClickListener(new MainDialogDismissClickListener(act));

                // Here the index is saved only after the dialog is shown; if an earlier step
                // throws, the reset is not stored.
                act.settingsPrefs.edit().putInt("dialogKey", act.dialogKey).apply();
            }
        } catch (Exception ex) {
            // Any JSON or cast error ends the method here; steps that ran before the throw, such
            // as a saved index, are kept.
            ex.toString();
        }
    }
}
