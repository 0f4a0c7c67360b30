/*
 * Gives typed access to the recent-demo album layout and its RecyclerView. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.gallery_layout_album_recent_demo, and
 * every bind overload ends in ViewDataBinding.bind with the same id, so the library builds the
 * concrete binding. The overloads without a component pass DataBindingUtil.getDefaultComponent()
 * to their deprecated twins. The item variable is kept in mItem: the subclass's setItem writes it
 * and getItem reads it back.
 */
package video.galberio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import video.galberio.app.upload.album.widget.TitleItem;

import video.galberio.app.R;

/**
 * Binding for gallery_layout_album_recent_demo. It exposes the one view with an id, rvRecentDemo,
 * and holds an item variable of type TitleItem.
 */
public abstract class GalleryLayoutAlbumRecentDemoBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView rvRecentDemo;

  @Bindable
  protected TitleItem mItem;

  /**
   * Called by the concrete subclass with the RecyclerView it already found in the inflated tree;
   * _localFieldCount is how many observable fields that subclass watches.
   */
  public GalleryLayoutAlbumRecentDemoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvRecentDemo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRecentDemo = rvRecentDemo;
  }

  /**
   * Left to the subclass, which decides whether storing a new item also schedules a rebind.
   */
  public abstract void setItem(@Nullable TitleItem item);

  @Nullable
  public TitleItem getItem() {
    return mItem;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller adds the
   * returned root view itself.
   */
  @NonNull
  public static GalleryLayoutAlbumRecentDemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GalleryLayoutAlbumRecentDemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GalleryLayoutAlbumRecentDemoBinding>inflateInternal(inflater, R.layout.gallery_layout_album_recent_demo, root, attachToRoot, component);
  }

  @NonNull
  public static GalleryLayoutAlbumRecentDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GalleryLayoutAlbumRecentDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GalleryLayoutAlbumRecentDemoBinding>inflateInternal(inflater, R.layout.gallery_layout_album_recent_demo, null, false, component);
  }

  /**
   * Looks up or creates the binding for an existing view of this layout through
   * ViewDataBinding.bind, then casts the result to this type.
   */
  public static GalleryLayoutAlbumRecentDemoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GalleryLayoutAlbumRecentDemoBinding bind(@NonNull View view, @Nullable Object component) {
    return (GalleryLayoutAlbumRecentDemoBinding)bind(component, view, R.layout.gallery_layout_album_recent_demo);
  }
}
