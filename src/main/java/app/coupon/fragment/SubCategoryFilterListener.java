/*
 * Builds the shop fragment's item list from a response object whose "records" array holds entries.
 * The whole object is cached under TAB_JSON_DATA, each record whose category equals the one given
 * at construction becomes a NewsItem, and the adapter is then refreshed.
 */
package app.coupon.fragment;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import app.news.model.NewsItem;

public final class SubCategoryFilterListener implements Response.Listener {
    public final ShopFragment shopFragment;
    public final String category;

    public SubCategoryFilterListener(final ShopFragment shopFragment, final String category) {
        this.shopFragment = shopFragment;
        this.category = category;
    }


    @Override
    public final void onResponse(final Object object) {
        final ShopFragment shopFragment = this.shopFragment;
        final String selectedCategory = this.category;
        String s = (String) object;
        try {
            JSONObject root = new JSONObject(s);
            JSONArray jsonArray = root.getJSONArray("records");
            int length = jsonArray.length();

            // The cache is written before filtering, so it holds every record of every category.
            shopFragment.tabPrefs.edit().putString("TAB_JSON_DATA", root.toString()).apply();
            for (int i = 0; i < length; i++) {
                JSONObject object1 = jsonArray.getJSONObject(i);

                String title = object1.getString("name");
                String imgURL = object1.getString("image");
                String link = object1.getString("url");
                String colorStr = object1.getString("colorcode");
                String category1 = object1.getString("category");
                String subcategory = object1.getString("subcategory");
                // All seven keys are required; getString throws on any missing one, which ends the
                // loop with the items added so far kept.
                String extraInfo = object1.getString("extrainfo");

                // The match is exact and case-sensitive: for category "Shoes", a record with
                // "shoes" is skipped. A null category throws inside the try, so nothing is added.
                if (selectedCategory.equals(category1)) {
                    NewsItem newsItem = new NewsItem(title, subcategory, link, colorStr, category1, imgURL, extraInfo);
                    shopFragment.newsItems.add(newsItem);
                }
            }
        } catch (Exception ignored) {
            ignored.toString();
        }
        // The refresh runs whether parsing succeeded or not, so the adapter always reflects the
        // list's current contents.
        shopFragment.adapterHolder.notifyDataSetChanged();

    }
}
