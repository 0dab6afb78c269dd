package app.shop.handlers;

import android.content.Intent;
import android.view.View;

import com.bravalia.allinone.onlineshopping.activity.FlipLiveSaleActivity;

import app.news.model.SiteRecord;

/**
 * Handles click on a product's share button in {@link FlipLiveSaleActivity}.
 *
 * <p>Opens the Android share chooser with text taken from the product
 * record so the user can share the product to any app.</p>
 */
public final class ShareProductClickListener implements View.OnClickListener {

    public final FlipLiveSaleActivity.ProductAdapter adapter;
    public final SiteRecord product;

    public ShareProductClickListener(FlipLiveSaleActivity.ProductAdapter adapter, SiteRecord product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Share this product");
        // The shared text is product.date; the subject line is always the same fixed string.
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, product.date);
        // createChooser shows the app picker every time, even when the user has set a default app
        // for plain-text sharing.
        adapter.activity.startActivity(Intent.createChooser(shareIntent, "Share with"));
    }
}
