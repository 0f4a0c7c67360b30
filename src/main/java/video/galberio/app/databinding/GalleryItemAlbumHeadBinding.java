/*
 * Abstract binding for gallery_item_album_head that carries one TitleItem variable. Each overload
 * without a component fills in DataBindingUtil.getDefaultComponent() and forwards to the overload
 * that passes R.layout.gallery_item_album_head to ViewDataBinding and casts the result. Callers
 * change the item through setItem, which a subclass implements; getItem only reads the stored
 * field.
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

import video.galberio.app.upload.album.widget.TitleItem;

import video.galberio.app.R;

/**
 * Binding for gallery_item_album_head. It holds one bindable TitleItem and exposes no view
 * fields.
 */
public abstract class GalleryItemAlbumHeadBinding extends ViewDataBinding {
  /**
   * This class never writes the field; getItem returns it as is, and null is allowed.
   */
  @Bindable
  protected TitleItem mItem;

  /**
   * No view references are passed because this binding exposes none.
   */
  public GalleryItemAlbumHeadBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static GalleryItemAlbumHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GalleryItemAlbumHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public TitleItem getItem() {
    return mItem;
  }

  /**
   * In the subclass this stores the item and schedules a rebind, so the view changes on the next
   * executeBindings, not at once.
   */
  public abstract void setItem(@Nullable TitleItem Item);

  @Deprecated
  public static GalleryItemAlbumHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from gallery_item_album_head.
    return (GalleryItemAlbumHeadBinding)bind(component, view, R.layout.gallery_item_album_head);
  }

  @Deprecated
  @NonNull
  public static GalleryItemAlbumHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (GalleryItemAlbumHeadBinding)inflateInternal(inflater, R.layout.gallery_item_album_head, root, attachToRoot, component);
  }

  @NonNull
  public static GalleryItemAlbumHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GalleryItemAlbumHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view stays detached and gets no parent layout params.
    return (GalleryItemAlbumHeadBinding)inflateInternal(inflater, R.layout.gallery_item_album_head, null, false, component);
  }
}
