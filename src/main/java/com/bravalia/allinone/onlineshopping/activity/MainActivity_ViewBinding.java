/*
 * Binds three MainActivity view fields to views found by id under the given source view.
 * findRequiredViewAsType fails when any view is missing or has the wrong type. unbind clears the
 * fields and the activity reference. A second unbind throws IllegalStateException.
 */
package com.bravalia.allinone.onlineshopping.activity;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravalia.allinone.onlineshopping.R;

public class MainActivity_ViewBinding implements Unbinder {

  public MainActivity activity;

  public MainActivity_ViewBinding(final MainActivity activity, final View source) {
    this.activity = activity;

    activity.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    activity.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    activity.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.navList, "field 'mExpandableListView'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    final MainActivity target = this.activity;
    if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
    }

    // Clearing the reference first is what makes any later unbind call throw.
    this.activity = null;

    target.viewPager = null;
    target.mDrawerLayout = null;
    target.mExpandableListView = null;
  }
}
