/*
 * Typed handle on the video album layout. It exposes the close icon, notice text and album
 * RecyclerView as final fields, set once by the concrete subclass's constructor. Both inflate
 * paths end in ViewDataBinding.inflateInternal with R.layout.gallery_video_album_layout, and bind
 * goes through ViewDataBinding.bind with the same id. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). No variables are declared, so the binding only holds
 * views.
 */
package video.galberio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import video.galberio.app.R;

public abstract class GalleryVideoAlbumLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ImageView closeNotice;

  @NonNull
  public final TextView notice;

  @NonNull
  public final RecyclerView rvAlbum;

  /**
   * The subclass passes the three views in this order after pulling them from its bindings array;
   * _localFieldCount is how many observable fields it tracks.
   */
  public GalleryVideoAlbumLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeNotice, TextView notice, RecyclerView rvAlbum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeNotice = closeNotice;
    this.notice = notice;
    this.rvAlbum = rvAlbum;
  }

  @NonNull
  public static GalleryVideoAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GalleryVideoAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GalleryVideoAlbumLayoutBinding>inflateInternal(inflater, R.layout.gallery_video_album_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root into
   * a container itself.
   */
  @NonNull
  public static GalleryVideoAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GalleryVideoAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GalleryVideoAlbumLayoutBinding>inflateInternal(inflater, R.layout.gallery_video_album_layout, null, false, component);
  }

  public static GalleryVideoAlbumLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GalleryVideoAlbumLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (GalleryVideoAlbumLayoutBinding)bind(component, view, R.layout.gallery_video_album_layout);
  }
}
