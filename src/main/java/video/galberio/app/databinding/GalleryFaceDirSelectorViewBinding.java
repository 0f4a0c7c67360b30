/*
 * Abstract binding for the gallery_face_dir_selector_view layout that holds final references to
 * ten of its views and offers static bind and inflate entry points. Each overload without a
 * component fills in DataBindingUtil.getDefaultComponent() and forwards to the overload that takes
 * one. That overload passes R.layout.gallery_face_dir_selector_view to ViewDataBinding.bind or
 * inflateInternal and casts the result to this type. The view fields are set once in the
 * constructor and stay fixed for the life of the binding.
 */
package video.galberio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import video.galberio.app.R;

public abstract class GalleryFaceDirSelectorViewBinding extends ViewDataBinding {
  @NonNull
  public final View baClick;

  @NonNull
  public final View baColor;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout conFaceDir;

  @NonNull
  public final ConstraintLayout conTitle;

  @NonNull
  public final ImageView ivDirTab;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final MotionLayout motionDir;

  @NonNull
  public final RecyclerView rvFaceDir;

  @NonNull
  public final TextView tvCurrentDir;

  /**
   * Only stores the views it is given. Finding them in the inflated layout is the subclass's job,
   * so the subclass must pass its arguments in exactly this order.
   */
  public GalleryFaceDirSelectorViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View baClick, View baColor, ImageView close,
      ConstraintLayout conFaceDir, ConstraintLayout conTitle, ImageView ivDirTab,
      LinearLayout llTitle, MotionLayout motionDir, RecyclerView rvFaceDir, TextView tvCurrentDir) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baClick = baClick;
    this.baColor = baColor;
    this.close = close;
    this.conFaceDir = conFaceDir;
    this.conTitle = conTitle;
    this.ivDirTab = ivDirTab;
    this.llTitle = llTitle;
    this.motionDir = motionDir;
    this.rvFaceDir = rvFaceDir;
    this.tvCurrentDir = tvCurrentDir;
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static GalleryFaceDirSelectorViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GalleryFaceDirSelectorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast only holds when the view was inflated from gallery_face_dir_selector_view.
   */
  @Deprecated
  public static GalleryFaceDirSelectorViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (GalleryFaceDirSelectorViewBinding)bind(component, view, R.layout.gallery_face_dir_selector_view);
  }

  /**
   * Follows LayoutInflater rules: root supplies layout params, and when attachToRoot is true the
   * inflated view is also added to root.
   */
  @Deprecated
  @NonNull
  public static GalleryFaceDirSelectorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (GalleryFaceDirSelectorViewBinding)inflateInternal(inflater, R.layout.gallery_face_dir_selector_view, root, attachToRoot, component);
  }

  @NonNull
  public static GalleryFaceDirSelectorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the view is neither attached nor given parent layout
   * params.
   */
  @Deprecated
  @NonNull
  public static GalleryFaceDirSelectorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (GalleryFaceDirSelectorViewBinding)inflateInternal(inflater, R.layout.gallery_face_dir_selector_view, null, false, component);
  }
}
