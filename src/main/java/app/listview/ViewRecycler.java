package app.listview;

import android.util.SparseArray;
import android.view.View;

public class ViewRecycler {
	public SparseArray<View> currentScrap;

	public View[] activeViews = new View[0];
	public int[] activeViewIds = new int[0];

	/* Other recyclers, if there are different view types */
	public int viewTypeCount;
	public SparseArray<View>[] scrapViewsByType;

	/**
	 * Takes a scrap view of the given type out of the array, or else the last one; null if empty.
	 */
	public static View getScrapView(SparseArray<View> scrapViews, int scrapViewType) {
		// Keys are view types, so each type holds at most one scrap view.
		int size = scrapViews.size();

		// Try first for a clean view, and if not, try for a dirty one
		if (size > 0) {
			// See if we can find a view that matches, if so that's our cleanest scrapview
			for (int index = 0; index < size; ++index) {
				int viewType = scrapViews.keyAt(index);
				View scrapView = scrapViews.get(viewType);

				if (viewType == scrapViewType) {
					// The returned view is removed, so the same view is never handed out twice.
					scrapViews.remove(viewType);
					return scrapView;
				}
			}

			// No clean view
			// Dirty view
			int index = size - 1;
			View view = scrapViews.valueAt(index);
			scrapViews.remove(scrapViews.keyAt(index));
			return view;
		}

		// nothing available
		return null;
	}
}
