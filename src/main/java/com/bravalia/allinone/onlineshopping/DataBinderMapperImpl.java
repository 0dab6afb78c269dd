/*
 * Lets Android data binding create the binding object for each layout in this module. A layout
 * resource id is turned into a local number from 1 to 22 by layoutIds, and getDataBinder then
 * checks the root view's tag and builds the matching binding class. getLayoutId goes the other
 * way, from a tag string to the resource id, through InnerLayoutIdLookup. The three tables must
 * agree: a new layout needs an entry in layoutIds, a switch case with its tag, and a key in
 * InnerLayoutIdLookup. collectDependencies hands over one more mapper for layouts that this one
 * does not know.
 */
package com.bravalia.allinone.onlineshopping;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.AppUtils;
import app.databinding.ArchiveListBindingImpl;
import app.databinding.ImageBindingImpl;
import app.databinding.MainBindingImpl;
import app.databinding.DocumentListBindingImpl;
import app.databinding.VideoPagerFabBindingImpl;
import app.databinding.ImageAlbumBindingImpl;
import app.databinding.AlbumGridBindingImpl;
import app.databinding.DocumentListBindingImpl2;
import app.databinding.FabMenuItemsBindingImpl;
import app.databinding.MusicListBindingImpl;
import app.databinding.ImagePagerFabBindingImpl;
import app.databinding.StatusSubmenuBindingImpl;
import app.databinding.VideoAlbumBindingImpl;
import app.databinding.VideoFragBindingImpl;
import app.databinding.DocumentItemBindingImpl;
import app.databinding.VideoItemBindingImpl;
import app.databinding.VideoListFragBindingImpl;
import app.databinding.ImageFragBindingImpl;
import app.databinding.ImageItemBindingImpl;
import app.databinding.ImageListFragBindingImpl;
import app.databinding.ZoomItemBindingImpl;
import app.databinding.MusicItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps R.layout ids to the local numbers used as case labels below. SparseIntArray.get returns 0
   * for a missing key, and 0 is never stored, so 0 means "not one of these layouts"; the capacity
   * matches the 22 entries.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(22);
  static {
      // Example: R.layout.activity_archives maps to 1, case 1 checks for the tag
      // "layout/activity_archives_0", and the result is an ArchiveListBindingImpl.
      layoutIds.put(R.layout.activity_archives, 1);
      layoutIds.put(R.layout.activity_status, 2);
      layoutIds.put(R.layout.activity_storage, 3);
      layoutIds.put(R.layout.album_image_list, 4);
      layoutIds.put(R.layout.albums_list_frag, 5);
      layoutIds.put(R.layout.document_list_frag, 6);
      layoutIds.put(R.layout.document_list_item, 7);
      layoutIds.put(R.layout.fab_menu_items, 8);
      layoutIds.put(R.layout.image_frag, 9);
      layoutIds.put(R.layout.image_grid_item, 10);
      layoutIds.put(R.layout.image_list_frag, 11);
      layoutIds.put(R.layout.image_pager_item, 12);
      layoutIds.put(R.layout.music_grid_item, 13);
      layoutIds.put(R.layout.music_list_frag, 14);
      layoutIds.put(R.layout.pager_item, 15);
      layoutIds.put(R.layout.status_image_frag, 16);
      layoutIds.put(R.layout.status_submenu, 17);
      layoutIds.put(R.layout.status_video_frag, 18);
      layoutIds.put(R.layout.video_album_list, 19);
      layoutIds.put(R.layout.video_frag, 20);
      layoutIds.put(R.layout.video_grid_item, 21);
      layoutIds.put(R.layout.video_list_frag, 22);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds a single extra mapper, from the base adapters library, so layouts and ids
    // that library registers can be resolved alongside this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unknown layoutId this is 0, the if is skipped, and the method returns null without
    // reading the view's tag.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails with a RuntimeException, not the
      // IllegalArgumentException thrown for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string; any other tag throws. Binding class names do not
      // always follow the layout name, for example activity_storage builds DocumentListBindingImpl
      // while document_list_frag builds DocumentListBindingImpl2.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_archives_0".equals(tag)) {
            return new ArchiveListBindingImpl(component, view);
          }
          // The message is built by AppUtils.concat from the fixed text and the tag that was
          // received.
          throw new IllegalArgumentException(AppUtils.concat("The tag for activity_archives is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/activity_status_0".equals(tag)) {
            return new MainBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for activity_status is invalid. Received: ", tag));
        }
        case  3: {
          if ("layout/activity_storage_0".equals(tag)) {
            return new DocumentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for activity_storage is invalid. Received: ", tag));
        }
        case  4: {
          if ("layout/album_image_list_0".equals(tag)) {
            return new ImageAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for album_image_list is invalid. Received: ", tag));
        }
        case  5: {
          if ("layout/albums_list_frag_0".equals(tag)) {
            return new AlbumGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for albums_list_frag is invalid. Received: ", tag));
        }
        case  6: {
          if ("layout/document_list_frag_0".equals(tag)) {
            return new DocumentListBindingImpl2(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for document_list_frag is invalid. Received: ", tag));
        }
        case  7: {
          if ("layout/document_list_item_0".equals(tag)) {
            return new DocumentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for document_list_item is invalid. Received: ", tag));
        }
        case  8: {
          if ("layout/fab_menu_items_0".equals(tag)) {
            return new FabMenuItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for fab_menu_items is invalid. Received: ", tag));
        }
        case  9: {
          if ("layout/image_frag_0".equals(tag)) {
            return new ImageFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for image_frag is invalid. Received: ", tag));
        }
        case  10: {
          if ("layout/image_grid_item_0".equals(tag)) {
            return new ImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for image_grid_item is invalid. Received: ", tag));
        }
        case  11: {
          if ("layout/image_list_frag_0".equals(tag)) {
            return new ImageListFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for image_list_frag is invalid. Received: ", tag));
        }
        case  12: {
          if ("layout/image_pager_item_0".equals(tag)) {
            return new ZoomItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for image_pager_item is invalid. Received: ", tag));
        }
        // This case constructs MusicItemBinding directly, with no Impl suffix, unlike the other
        // cases.
        case  13: {
          if ("layout/music_grid_item_0".equals(tag)) {
            return new MusicItemBinding(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for music_grid_item is invalid. Received: ", tag));
        }
        case  14: {
          if ("layout/music_list_frag_0".equals(tag)) {
            return new MusicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for music_list_frag is invalid. Received: ", tag));
        }
        case  15: {
          if ("layout/pager_item_0".equals(tag)) {
            return new ImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for pager_item is invalid. Received: ", tag));
        }
        case  16: {
          if ("layout/status_image_frag_0".equals(tag)) {
            return new ImagePagerFabBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for status_image_frag is invalid. Received: ", tag));
        }
        case  17: {
          if ("layout/status_submenu_0".equals(tag)) {
            return new StatusSubmenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for status_submenu is invalid. Received: ", tag));
        }
        case  18: {
          if ("layout/status_video_frag_0".equals(tag)) {
            return new VideoPagerFabBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for status_video_frag is invalid. Received: ", tag));
        }
        case  19: {
          if ("layout/video_album_list_0".equals(tag)) {
            return new VideoAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for video_album_list is invalid. Received: ", tag));
        }
        case  20: {
          if ("layout/video_frag_0".equals(tag)) {
            return new VideoFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for video_frag is invalid. Received: ", tag));
        }
        case  21: {
          if ("layout/video_grid_item_0".equals(tag)) {
            return new VideoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for video_grid_item is invalid. Received: ", tag));
        }
        case  22: {
          if ("layout/video_list_frag_0".equals(tag)) {
            return new VideoListFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AppUtils.concat("The tag for video_list_frag is invalid. Received: ", tag));
        }
      }
    }
    // A null result means this mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An array that is null or empty gives null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so after the tag check every path reaches return null, and a
      // known layout with an untagged first view still throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * The layout id for a root tag such as "layout/image_grid_item_0", or 0 for an unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/image_grid_item_0" yields R.layout.image_grid_item, while "layout/other_0"
    // is missing, gives null and becomes 0; the null check keeps the unboxing in the return from
    // throwing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The name of a BR id; only the "_all" id 0 is known by name here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holding the table in a nested class means it is filled when convertBrIdToString first touches
   * it, not when the mapper is loaded.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * With initial capacity 22, HashMap uses a table of 32 slots with a resize threshold of 24 at
     * the default load factor of 0.75, so the 22 entries fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Each key must equal the tag string that getDataBinder checks, and each value must be a key
      // of layoutIds, so the resource id returned by getLayoutId leads getDataBinder to the
      // matching case.
      sKeys.put("layout/activity_archives_0", R.layout.activity_archives);
      sKeys.put("layout/activity_status_0", R.layout.activity_status);
      sKeys.put("layout/activity_storage_0", R.layout.activity_storage);
      sKeys.put("layout/album_image_list_0", R.layout.album_image_list);
      sKeys.put("layout/albums_list_frag_0", R.layout.albums_list_frag);
      sKeys.put("layout/document_list_frag_0", R.layout.document_list_frag);
      sKeys.put("layout/document_list_item_0", R.layout.document_list_item);
      sKeys.put("layout/fab_menu_items_0", R.layout.fab_menu_items);
      sKeys.put("layout/image_frag_0", R.layout.image_frag);
      sKeys.put("layout/image_grid_item_0", R.layout.image_grid_item);
      sKeys.put("layout/image_list_frag_0", R.layout.image_list_frag);
      sKeys.put("layout/image_pager_item_0", R.layout.image_pager_item);
      sKeys.put("layout/music_grid_item_0", R.layout.music_grid_item);
      sKeys.put("layout/music_list_frag_0", R.layout.music_list_frag);
      sKeys.put("layout/pager_item_0", R.layout.pager_item);
      sKeys.put("layout/status_image_frag_0", R.layout.status_image_frag);
      sKeys.put("layout/status_submenu_0", R.layout.status_submenu);
      sKeys.put("layout/status_video_frag_0", R.layout.status_video_frag);
      sKeys.put("layout/video_album_list_0", R.layout.video_album_list);
      sKeys.put("layout/video_frag_0", R.layout.video_frag);
      sKeys.put("layout/video_grid_item_0", R.layout.video_grid_item);
      sKeys.put("layout/video_list_frag_0", R.layout.video_list_frag);
    }
  }
}
