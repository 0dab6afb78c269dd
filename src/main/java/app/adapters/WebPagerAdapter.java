/*
 * Serves a fixed list of WebFragment pages to a ViewPager, with each page titled by its fragment's
 * name. navigateBack walks back through one page's WebView history, and setSearchQuery sends a
 * query to every page and reloads only the visible ones.
 */
package app.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;

import app.coupon.fragment.WebFragment;

import java.util.ArrayList;

public class WebPagerAdapter extends FragmentPagerAdapter
{
    public final ArrayList<WebFragment> pages;

    public WebPagerAdapter(@NonNull FragmentManager fm, ArrayList<WebFragment> pages)
    {
        // Only the page on screen is moved to the resumed state; pages beside it stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pages = pages;
    }

    @Override
    public WebFragment getItem(int position)
    {
        if (pages.size() > 0)
        {
            return pages.get(position);
        }
        else
        {
            return null;
        }
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return pages.get(position).name;
    }

    public boolean navigateBack(int position)
    {
        boolean isLast = false;
        // Returns true when the page's WebView has no history left, so the caller can handle the
        // back press itself.
        WebFragment fr = getItem(position);

        if (fr.webView != null && fr.webView.canGoBack())
        {
            if (fr.webView != null) {
                fr.webView.goBack();
            }
        }
        else
        {
            isLast = true;
        }

        return isLast;
    }

    public void setSearchQuery(String query)
    {
        // Every page stores the query, so a page not on screen can use it later; only visible
        // pages reload now. With the query "shoes", the URL is searchUrl, then "shoes", then
        // trafficId. A null or empty query loads the page's base url instead.
        for (int f = 0; f < getCount(); f++)
        {
            WebFragment fr = getItem(f);
            fr.searchQuery = query;

            if (fr.isVisible()) {
                if (query != null && !query.isEmpty()) {
                    fr.webView.loadUrl(fr.searchUrl + query + fr.trafficId);
                } else {
                    fr.webView.loadUrl(fr.url);
                }
            }
        }
    }
}
