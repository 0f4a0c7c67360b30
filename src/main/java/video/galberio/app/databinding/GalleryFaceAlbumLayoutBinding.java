/*
 * Exposes the album RecyclerView of the face album layout through a ViewDataBinding subclass, with
 * static bind and inflate helpers. Each helper resolves to ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal using this layout's ID. The helpers without a component use
 * DataBindingUtil.getDefaultComponent(), and every result is cast to this abstract type.
 */
package video.galberio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import video.galberio.app.R;

public abstract class GalleryFaceAlbumLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvAlbum;

  /**
   * The local field count goes to ViewDataBinding unchanged. The shown subclass passes 0 because
   * nothing observable is bound.
   */
  public GalleryFaceAlbumLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvAlbum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAlbum = rvAlbum;
  }

  public static GalleryFaceAlbumLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GalleryFaceAlbumLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the binding registered for this layout ID extends this class.
    return (GalleryFaceAlbumLayoutBinding)bind(component, view, R.layout.gallery_face_album_layout);
  }

  @NonNull
  public static GalleryFaceAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component and forwards the other arguments unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GalleryFaceAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GalleryFaceAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, respecting attachToRoot, and creates its
    // binding in one step.
    return (GalleryFaceAlbumLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.gallery_face_album_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GalleryFaceAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false leaves the inflated view parentless, so the caller must place
    // it.
    return (GalleryFaceAlbumLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.gallery_face_album_layout, null, false, component);
  }
}
