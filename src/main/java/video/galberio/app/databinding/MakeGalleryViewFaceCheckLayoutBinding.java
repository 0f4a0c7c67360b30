/*
 * Abstract data-binding base for the make_gallery_view_face_check_layout layout, exposing its
 * photo view and scan view as fields. Every inflate path ends in ViewDataBinding.inflateInternal,
 * and every bind path in ViewDataBinding.bind, each with this layout's resource ID and a result
 * cast back to this type. The overloads without a component argument supply DataBindingUtil's
 * default component, while the overloads that take an explicit component are marked deprecated.
 */
package video.galberio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import video.galberio.app.R;
import video.galberio.make.widget.ScanView;

public abstract class MakeGalleryViewFaceCheckLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageFilterView ivPhoto;

  @NonNull
  public final ScanView lavLoading;

  /**
   * _localFieldCount goes straight to the superclass; the subclass in this document passes 0,
   * matching its onFieldChange, which watches nothing.
   */
  public MakeGalleryViewFaceCheckLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageFilterView ivPhoto, ScanView lavLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
    this.lavLoading = lavLoading;
  }

  @NonNull
  public static MakeGalleryViewFaceCheckLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and follows the detached path of the component overload
    // below.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MakeGalleryViewFaceCheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same pattern with a parent: the default component is filled in and the four-argument
    // overload does the work.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MakeGalleryViewFaceCheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal returns a general ViewDataBinding for the layout ID, so the result is cast
    // to this type.
    return (MakeGalleryViewFaceCheckLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.make_gallery_view_face_check_layout, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static MakeGalleryViewFaceCheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument overload with no parent and no attaching.
    return (MakeGalleryViewFaceCheckLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.make_gallery_view_face_check_layout, null, false, bindingComponent);
  }

  public static MakeGalleryViewFaceCheckLayoutBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MakeGalleryViewFaceCheckLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Calls ViewDataBinding's static bind, which binds an already inflated view for this layout ID
    // instead of inflating a new one.
    return (MakeGalleryViewFaceCheckLayoutBinding)bind(bindingComponent, view, R.layout.make_gallery_view_face_check_layout);
  }
}
