/*
 * Declares the typed binding for the square image cell. It holds the ivPhoto view and the bindable
 * AlbumEntry that a subclass pushes into it. The short inflate and bind overloads forward to the
 * deprecated ones with DataBindingUtil's default component. Those ask ViewDataBinding to inflate
 * or bind layout gallery_item_image_view. The shown subclass implements setItem by storing mItem
 * and scheduling a rebind.
 */
package video.galberio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import video.galberio.app.upload.album.widget.AlbumEntry;

import video.galberio.app.R;

public abstract class GalleryItemImageViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageFilterView ivPhoto;

  @Bindable
  protected AlbumEntry mItem;

  public GalleryItemImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageFilterView ivPhoto) {
    // _localFieldCount is the number of observable fields the base class tracks. The shown
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
  }

  public abstract void setItem(@Nullable AlbumEntry item);

  @Nullable
  public AlbumEntry getItem() {
    return mItem;
  }

  @NonNull
  public static GalleryItemImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing null for root with attachToRoot true has nothing to attach to, so callers pass a
    // parent whenever they want it attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GalleryItemImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static GalleryItemImageViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GalleryItemImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class the library builds. The result is returned as this
    // abstract type.
    return ViewDataBinding.<GalleryItemImageViewBinding>inflateInternal(inflater, R.layout.gallery_item_image_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GalleryItemImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GalleryItemImageViewBinding>inflateInternal(inflater, R.layout.gallery_item_image_view, null, false, component);
  }

  @Deprecated
  public static GalleryItemImageViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The library binds view against this layout id, and the general binding it returns is cast to
    // this class.
    return (GalleryItemImageViewBinding)bind(component, view, R.layout.gallery_item_image_view);
  }
}
