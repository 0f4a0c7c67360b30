/*
 * Declares the typed view fields of the gallery activity layout on top of ViewDataBinding and
 * provides static bind and inflate entry points. Every entry point ends in a ViewDataBinding call
 * that takes the gallery layout ID, and its result is cast to this class. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent(). The concrete instance comes
 * from the data binding library for that layout ID, so the casts depend on it being a subclass of
 * this type.
 */
package video.galberio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import video.galberio.app.R;
import video.galberio.gallery.mvvm.widget.FaceAlbumView;
import video.galberio.gallery.mvvm.widget.FaceDirSelectorView;

public abstract class GalleryActivityGalleryBinding extends ViewDataBinding {
  @NonNull
  public final Space SPaceHead;

  @NonNull
  public final FaceAlbumView faceAlbumVIew;

  @NonNull
  public final FaceDirSelectorView faceDirSelectorView;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. The shown subclass passes 0, so no
   * observable local fields are tracked for this layout.
   */
  public GalleryActivityGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space SPaceHead, FaceAlbumView faceAlbumVIew, FaceDirSelectorView faceDirSelectorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SPaceHead = SPaceHead;
    this.faceAlbumVIew = faceAlbumVIew;
    this.faceDirSelectorView = faceDirSelectorView;
  }

  public static GalleryActivityGalleryBinding bind(@NonNull View view) {
    // Delegates to the component overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GalleryActivityGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout ID. The cast assumes the returned
    // binding belongs to the gallery layout.
    return (GalleryActivityGalleryBinding)bind(component, view, R.layout.gallery_activity_gallery);
  }

  @NonNull
  public static GalleryActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GalleryActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GalleryActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates the layout under root and creates the binding for it,
    // honouring attachToRoot.
    return (GalleryActivityGalleryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.gallery_activity_gallery, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GalleryActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no root and attach false, so the returned view has no parent and no layout
    // params from one.
    return (GalleryActivityGalleryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.gallery_activity_gallery, null, false, component);
  }
}
