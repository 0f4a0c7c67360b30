/*
 * Typed handle on the album head item layout. It exposes no views and one item variable of type
 * TitleItem, kept in mItem. The concrete subclass's setItem writes the field and getItem reads it.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.gallery_video_item_album_head, and each bind overload ends in ViewDataBinding.bind with
 * that id. The overloads without a component supply DataBindingUtil.getDefaultComponent().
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
import video.galberio.app.upload.album.widget.TitleItem;

public abstract class GalleryVideoItemAlbumHeadBinding extends ViewDataBinding {

  /**
   * Protected so the subclass can write it directly before marking itself dirty and notifying
   * listeners.
   */
  @Bindable
  protected TitleItem mItem;

  public GalleryVideoItemAlbumHeadBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the subclass, which also sets a dirty bit and requests a rebind so the new
   * title is drawn.
   */
  public abstract void setItem(@Nullable TitleItem item);

  @Nullable
  public TitleItem getItem() {
    return mItem;
  }

  @NonNull
  public static GalleryVideoItemAlbumHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GalleryVideoItemAlbumHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GalleryVideoItemAlbumHeadBinding>inflateInternal(inflater, R.layout.gallery_video_item_album_head, root, attachToRoot, component);
  }

  @NonNull
  public static GalleryVideoItemAlbumHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GalleryVideoItemAlbumHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GalleryVideoItemAlbumHeadBinding>inflateInternal(inflater, R.layout.gallery_video_item_album_head, null, false, component);
  }

  public static GalleryVideoItemAlbumHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GalleryVideoItemAlbumHeadBinding bind(@NonNull View view, @Nullable Object component) {
    return (GalleryVideoItemAlbumHeadBinding)bind(component, view, R.layout.gallery_video_item_album_head);
  }
}
