/*
 * Abstract binding for gallery_item_album_recent_demo that holds one RecentDemoPhotoCollect
 * variable. Each overload without a component uses DataBindingUtil.getDefaultComponent() and
 * forwards to the overload that hands R.layout.gallery_item_album_recent_demo to ViewDataBinding
 * and casts the result. The item is changed through setItem, which a subclass implements, and read
 * back by getItem.
 */
package video.galberio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import video.galberio.app.R;
import video.galberio.gallery.mvvm.widget.RecentDemoPhotoCollect;

public abstract class GalleryItemAlbumRecentDemoBinding extends ViewDataBinding {
  /**
   * This class never writes the field; getItem returns it as is, and null is allowed.
   */
  @Bindable
  protected RecentDemoPhotoCollect mItem;

  public GalleryItemAlbumRecentDemoBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static GalleryItemAlbumRecentDemoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GalleryItemAlbumRecentDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public RecentDemoPhotoCollect getItem() {
    return mItem;
  }

  /**
   * In the subclass this stores the collect and schedules a rebind, so the view receives it on the
   * next executeBindings.
   */
  public abstract void setItem(@Nullable RecentDemoPhotoCollect Item);

  @Deprecated
  public static GalleryItemAlbumRecentDemoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from gallery_item_album_recent_demo.
    return (GalleryItemAlbumRecentDemoBinding)bind(component, view, R.layout.gallery_item_album_recent_demo);
  }

  @Deprecated
  @NonNull
  public static GalleryItemAlbumRecentDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (GalleryItemAlbumRecentDemoBinding)inflateInternal(inflater, R.layout.gallery_item_album_recent_demo, root, attachToRoot, component);
  }

  @NonNull
  public static GalleryItemAlbumRecentDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GalleryItemAlbumRecentDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view stays detached and gets no parent layout params.
    return (GalleryItemAlbumRecentDemoBinding)inflateInternal(inflater, R.layout.gallery_item_album_recent_demo, null, false, component);
  }
}
