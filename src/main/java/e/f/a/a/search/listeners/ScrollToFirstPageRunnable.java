/*
 * Moves the item-search pager back to its first page.
 */
package e.f.a.a.search.listeners;

import com.bravalia.allinone.onlineshopping.itemcompare.activity.ItemSearchActivity;

public final class ScrollToFirstPageRunnable implements Runnable {
    public final ItemSearchActivity activity;

    public ScrollToFirstPageRunnable(ItemSearchActivity itemSearchActivity) {
        this.activity = itemSearchActivity;
    }

    @Override
    public final void run() {
        // Page 0 is the first page. Posting this runnable defers the jump until the posting thread
        // runs it.
        this.activity.viewPager.setCurrentItem(0);
    }
}
