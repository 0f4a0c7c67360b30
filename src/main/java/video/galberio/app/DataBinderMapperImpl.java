/*
 * Routes data binding requests for seventeen layouts to their generated binding classes, and
 * answers the reverse lookups from tag to id and from id to name. getDataBinder turns a resource
 * id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then requires the root view's tag
 * to equal that layout's "layout/<name>_0" string before it builds the binding. A resource id
 * absent from the table yields null. getLayoutId maps such a tag string back to a resource id
 * through LayoutTags, and convertBrIdToString turns a small int into a name through LocalIdNames.
 * Static initializers fill all three tables when their class loads, and the code here only reads
 * them afterwards.
 */
package video.galberio.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import video.galberio.app.databinding.ActivitySplashLayoutGuideFirstBindingImpl;
import video.galberio.app.databinding.ActivitySplashProGuideLayoutBindingImpl;
import video.galberio.app.databinding.ActivityVideoAlbumLayoutBindingImpl;
import video.galberio.app.databinding.GalleryActivityGalleryBindingImpl;
import video.galberio.app.databinding.GalleryFaceAlbumLayoutBindingImpl;
import video.galberio.app.databinding.GalleryFaceDirSelectorViewBindingImpl;
import video.galberio.app.databinding.GalleryItemAlbumHeadBindingImpl;
import video.galberio.app.databinding.GalleryItemAlbumRecentDemoBindingImpl;
import video.galberio.app.databinding.GalleryItemDialogAlbumItemsEasyPhotosBindingImpl;
import video.galberio.app.databinding.GalleryItemImageViewBindingImpl;
import video.galberio.app.databinding.GalleryItemImageViewDemoBindingImpl;
import video.galberio.app.databinding.GalleryItemVideoViewBindingImpl;
import video.galberio.app.databinding.GalleryLayoutAlbumRecentDemoBindingImpl;
import video.galberio.app.databinding.GalleryVideoAlbumLayoutBindingImpl;
import video.galberio.app.databinding.GalleryVideoDirSelectorViewBindingImpl;
import video.galberio.app.databinding.GalleryVideoItemAlbumHeadBindingImpl;
import video.galberio.app.databinding.MakeGalleryViewFaceCheckLayoutBindingImpl;

/**
 * Every field is static, so each overridden method works only from the tables below and any
 * instance of the mapper behaves the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local layout constants run from 1 to 17 and never use 0, because SparseIntArray.get
   * returns 0 for a missing key and getDataBinder reads 0 as a layout this class does not handle.
   */
  public static final int LAYOUT_ACTIVITYSPLASHLAYOUTGUIDEFIRST = 1;

  public static final int LAYOUT_ACTIVITYSPLASHPROGUIDELAYOUT = 2;

  public static final int LAYOUT_ACTIVITYVIDEOALBUMLAYOUT = 3;

  public static final int LAYOUT_GALLERYACTIVITYGALLERY = 4;

  public static final int LAYOUT_GALLERYFACEALBUMLAYOUT = 5;

  public static final int LAYOUT_GALLERYFACEDIRSELECTORVIEW = 6;

  public static final int LAYOUT_GALLERYITEMALBUMHEAD = 7;

  public static final int LAYOUT_GALLERYITEMALBUMRECENTDEMO = 8;

  public static final int LAYOUT_GALLERYITEMDIALOGALBUMITEMSEASYPHOTOS = 9;

  public static final int LAYOUT_GALLERYITEMIMAGEVIEW = 10;

  public static final int LAYOUT_GALLERYITEMIMAGEVIEWDEMO = 11;

  public static final int LAYOUT_GALLERYITEMVIDEOVIEW = 12;

  public static final int LAYOUT_GALLERYLAYOUTALBUMRECENTDEMO = 13;

  public static final int LAYOUT_GALLERYVIDEOALBUMLAYOUT = 14;

  public static final int LAYOUT_GALLERYVIDEODIRSELECTORVIEW = 15;

  public static final int LAYOUT_GALLERYVIDEOITEMALBUMHEAD = 16;

  public static final int LAYOUT_MAKEGALLERYVIEWFACECHECKLAYOUT = 17;

  /**
   * Keyed by R.layout resource id, with a local constant as the value; the initial capacity of 17
   * equals the number of entries put below. A new layout needs an entry here, a constant, a switch
   * case in getDataBinder and a matching tag in LayoutTags, or the lookups stop agreeing.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Runs once at class load, before any getDataBinder call can read the table; each R.layout id
    // is distinct, so no put overwrites another.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_layout_guide_first, LAYOUT_ACTIVITYSPLASHLAYOUTGUIDEFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_pro_guide_layout, LAYOUT_ACTIVITYSPLASHPROGUIDELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_album_layout, LAYOUT_ACTIVITYVIDEOALBUMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gallery_activity_gallery, LAYOUT_GALLERYACTIVITYGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gallery_face_album_layout, LAYOUT_GALLERYFACEALBUMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gallery_face_dir_selector_view, LAYOUT_GALLERYFACEDIRSELECTORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gallery_item_album_head, LAYOUT_GALLERYITEMALBUMHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gallery_item_album_recent_demo, LAYOUT_GALLERYITEMALBUMRECENTDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gallery_item_dialog_album_items_easy_photos, LAYOUT_GALLERYITEMDIALOGALBUMITEMSEASYPHOTOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gallery_item_image_view, LAYOUT_GALLERYITEMIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gallery_item_image_view_demo, LAYOUT_GALLERYITEMIMAGEVIEWDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gallery_item_video_view, LAYOUT_GALLERYITEMVIDEOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gallery_layout_album_recent_demo, LAYOUT_GALLERYLAYOUTALBUMRECENTDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gallery_video_album_layout, LAYOUT_GALLERYVIDEOALBUMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gallery_video_dir_selector_view, LAYOUT_GALLERYVIDEODIRSELECTORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gallery_video_item_album_head, LAYOUT_GALLERYVIDEOITEMALBUMHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.make_gallery_view_face_check_layout, LAYOUT_MAKEGALLERYVIEWFACECHECKLAYOUT);
  }

  /**
   * Returns a new two-element list on every call, naming the base-adapters mapper and a second
   * module's mapper as dependencies of this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.longshi.module_framework.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an id it does not hold, so only 0, 1 and 2 produce a name;
    // for example, 2 returns "item".
    return LocalIdNames.localIdNames.get(localId);
  }

  /**
   * Builds the binding for one inflated root view. It returns null when layoutId is not registered
   * here. It throws when the layout is registered but the view's tag is missing or differs from
   * the expected string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A missing key reads as 0, so a layout from another module skips the whole block and reaches
    // the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // The tag check comes before the switch, so a registered layout whose root view has no tag
      // fails here with a RuntimeException rather than the IllegalArgumentException of a wrong
      // tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag string. For example, R.layout.gallery_item_image_view
      // looks up to 10, and the view's tag must then equal "layout/gallery_item_image_view_0";
      // otherwise an IllegalArgumentException that names the received tag is thrown.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSPLASHLAYOUTGUIDEFIRST: {
          if("layout/activity_splash_layout_guide_first_0".equals(tag)) {
            return new ActivitySplashLayoutGuideFirstBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_layout_guide_first is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHPROGUIDELAYOUT: {
          if("layout/activity_splash_pro_guide_layout_0".equals(tag)) {
            return new ActivitySplashProGuideLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_pro_guide_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOALBUMLAYOUT: {
          if("layout/activity_video_album_layout_0".equals(tag)) {
            return new ActivityVideoAlbumLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_album_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_GALLERYACTIVITYGALLERY: {
          if("layout/gallery_activity_gallery_0".equals(tag)) {
            return new GalleryActivityGalleryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for gallery_activity_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_GALLERYFACEALBUMLAYOUT: {
          if("layout/gallery_face_album_layout_0".equals(tag)) {
            return new GalleryFaceAlbumLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for gallery_face_album_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_GALLERYFACEDIRSELECTORVIEW: {
          if("layout/gallery_face_dir_selector_view_0".equals(tag)) {
            return new GalleryFaceDirSelectorViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for gallery_face_dir_selector_view is invalid. Received: " + tag);
        }
        case  LAYOUT_GALLERYITEMALBUMHEAD: {
          if("layout/gallery_item_album_head_0".equals(tag)) {
            return new GalleryItemAlbumHeadBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for gallery_item_album_head is invalid. Received: " + tag);
        }
        case  LAYOUT_GALLERYITEMALBUMRECENTDEMO: {
          if("layout/gallery_item_album_recent_demo_0".equals(tag)) {
            return new GalleryItemAlbumRecentDemoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for gallery_item_album_recent_demo is invalid. Received: " + tag);
        }
        case  LAYOUT_GALLERYITEMDIALOGALBUMITEMSEASYPHOTOS: {
          if("layout/gallery_item_dialog_album_items_easy_photos_0".equals(tag)) {
            return new GalleryItemDialogAlbumItemsEasyPhotosBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for gallery_item_dialog_album_items_easy_photos is invalid. Received: " + tag);
        }
        case  LAYOUT_GALLERYITEMIMAGEVIEW: {
          if("layout/gallery_item_image_view_0".equals(tag)) {
            return new GalleryItemImageViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for gallery_item_image_view is invalid. Received: " + tag);
        }
        case  LAYOUT_GALLERYITEMIMAGEVIEWDEMO: {
          if("layout/gallery_item_image_view_demo_0".equals(tag)) {
            return new GalleryItemImageViewDemoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for gallery_item_image_view_demo is invalid. Received: " + tag);
        }
        case  LAYOUT_GALLERYITEMVIDEOVIEW: {
          if("layout/gallery_item_video_view_0".equals(tag)) {
            return new GalleryItemVideoViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for gallery_item_video_view is invalid. Received: " + tag);
        }
        case  LAYOUT_GALLERYLAYOUTALBUMRECENTDEMO: {
          if("layout/gallery_layout_album_recent_demo_0".equals(tag)) {
            return new GalleryLayoutAlbumRecentDemoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for gallery_layout_album_recent_demo is invalid. Received: " + tag);
        }
        case  LAYOUT_GALLERYVIDEOALBUMLAYOUT: {
          if("layout/gallery_video_album_layout_0".equals(tag)) {
            return new GalleryVideoAlbumLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for gallery_video_album_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_GALLERYVIDEODIRSELECTORVIEW: {
          if("layout/gallery_video_dir_selector_view_0".equals(tag)) {
            return new GalleryVideoDirSelectorViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for gallery_video_dir_selector_view is invalid. Received: " + tag);
        }
        case  LAYOUT_GALLERYVIDEOITEMALBUMHEAD: {
          if("layout/gallery_video_item_album_head_0".equals(tag)) {
            return new GalleryVideoItemAlbumHeadBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for gallery_video_item_album_head is invalid. Received: " + tag);
        }
        case  LAYOUT_MAKEGALLERYVIEWFACECHECKLAYOUT: {
          if("layout/make_gallery_view_face_check_layout_0".equals(tag)) {
            // This binding class is constructed from a View array, so the single root view is
            // wrapped in a one-element array; it is also the only layout the View[] overload below
            // builds.
            return new MakeGalleryViewFaceCheckLayoutBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for make_gallery_view_face_check_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0; every registered layout either returns a binding or
    // throws inside its case.
    return null;
  }

  /**
   * Overload for a layout given as several root views, where only views[0] carries the tag that is
   * checked. Only the face check layout is constructed here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked first so that views[0] below cannot fail on an empty array; a null or empty array
    // returns null even for a registered layout.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MAKEGALLERYVIEWFACECHECKLAYOUT: {
          if("layout/make_gallery_view_face_check_layout_0".equals(tag)) {
            return new MakeGalleryViewFaceCheckLayoutBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for make_gallery_view_face_check_layout is invalid. Received: " + tag);
        }
      }
    }
    // Also returned for a registered layout that has no case in this switch, such as local id 4,
    // and for a layoutId that is not registered at all.
    return null;
  }

  /**
   * Reverses the tag check: a tag such as "layout/gallery_item_video_view_0" yields
   * R.layout.gallery_item_video_view, while a null or unknown tag yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTags.layoutIds.get(tag);
    // The null test is needed because unboxing a missing HashMap value would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps each tag string, with its _0 suffix, to its R.layout id, the inverse of the strings
   * hard-coded in getDataBinder's cases. A key that differs from its case string makes getLayoutId
   * and getDataBinder treat the same layout differently.
   */
  public static class LayoutTags {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(17);

    static {
      layoutIds.put("layout/activity_splash_layout_guide_first_0", R.layout.activity_splash_layout_guide_first);
      layoutIds.put("layout/activity_splash_pro_guide_layout_0", R.layout.activity_splash_pro_guide_layout);
      layoutIds.put("layout/activity_video_album_layout_0", R.layout.activity_video_album_layout);
      layoutIds.put("layout/gallery_activity_gallery_0", R.layout.gallery_activity_gallery);
      layoutIds.put("layout/gallery_face_album_layout_0", R.layout.gallery_face_album_layout);
      layoutIds.put("layout/gallery_face_dir_selector_view_0", R.layout.gallery_face_dir_selector_view);
      layoutIds.put("layout/gallery_item_album_head_0", R.layout.gallery_item_album_head);
      layoutIds.put("layout/gallery_item_album_recent_demo_0", R.layout.gallery_item_album_recent_demo);
      layoutIds.put("layout/gallery_item_dialog_album_items_easy_photos_0", R.layout.gallery_item_dialog_album_items_easy_photos);
      layoutIds.put("layout/gallery_item_image_view_0", R.layout.gallery_item_image_view);
      layoutIds.put("layout/gallery_item_image_view_demo_0", R.layout.gallery_item_image_view_demo);
      layoutIds.put("layout/gallery_item_video_view_0", R.layout.gallery_item_video_view);
      layoutIds.put("layout/gallery_layout_album_recent_demo_0", R.layout.gallery_layout_album_recent_demo);
      layoutIds.put("layout/gallery_video_album_layout_0", R.layout.gallery_video_album_layout);
      layoutIds.put("layout/gallery_video_dir_selector_view_0", R.layout.gallery_video_dir_selector_view);
      layoutIds.put("layout/gallery_video_item_album_head_0", R.layout.gallery_video_item_album_head);
      layoutIds.put("layout/make_gallery_view_face_check_layout_0", R.layout.make_gallery_view_face_check_layout);
    }
  }

  /**
   * Names for the local ids 0, 1 and 2 read by convertBrIdToString; the keys equal LocalIds.idAll,
   * idAlbum and idItem.
   */
  public static class LocalIdNames {
    public static final SparseArray<String> localIdNames = new SparseArray<String>(3);

    static {
      localIdNames.put(0, "_all");
      localIdNames.put(1, "album");
      localIdNames.put(2, "item");
    }
  }
}
