/*
 * Declares the typed binding for the video cell in layout gallery_item_video_view. It holds
 * ivPhoto, the tvDuration text and the bindable AlbumEntry. The static inflate and bind overloads
 * without a component forward to the deprecated ones with DataBindingUtil's default component,
 * which ask ViewDataBinding to build the binding. The shown subclass implements setItem by storing
 * mItem and scheduling a rebind that fills both views.
 */
package video.galberio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import video.galberio.app.R;
import video.galberio.app.upload.album.widget.AlbumEntry;

public abstract class GalleryItemVideoViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageFilterView ivPhoto;

  @NonNull
  public final TextView tvDuration;

  @Bindable
  protected AlbumEntry mItem;

  public GalleryItemVideoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageFilterView ivPhoto, TextView tvDuration) {
    // The base class gets the observable field count, and the shown subclass passes 0. The two
    // views are then stored as final references.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
    this.tvDuration = tvDuration;
  }

  public abstract void setItem(@Nullable AlbumEntry item);

  @Nullable
  public AlbumEntry getItem() {
    return mItem;
  }

  @NonNull
  public static GalleryItemVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component decides which binding adapters are used. It can be null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GalleryItemVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static GalleryItemVideoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GalleryItemVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class is built. The result is returned as this abstract
    // type.
    return ViewDataBinding.<GalleryItemVideoViewBinding>inflateInternal(inflater, R.layout.gallery_item_video_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GalleryItemVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<GalleryItemVideoViewBinding>inflateInternal(inflater, R.layout.gallery_item_video_view, null, false, component);
  }

  @Deprecated
  public static GalleryItemVideoViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The library binds view against this layout id, and the general binding it returns is cast to
    // this class.
    return (GalleryItemVideoViewBinding)bind(component, view, R.layout.gallery_item_video_view);
  }
}
