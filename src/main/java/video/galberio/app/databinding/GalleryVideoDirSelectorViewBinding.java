/*
 * Typed handle on the directory selector layout, whose root is the MotionLayout exposed as
 * motionDir. The other fields hold the plain Views baClick and baColor, the close and ivDirTab
 * icons, the conTitle and llTitle containers, the tvCurrentDir text, and the rvFaceDir list inside
 * conFaceDir. All fields are final and set once by the concrete subclass's constructor. Every
 * inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.gallery_video_dir_selector_view, and bind goes through ViewDataBinding.bind with that
 * id. The overloads without a component pass DataBindingUtil.getDefaultComponent(). No variables
 * are declared.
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

public abstract class GalleryVideoDirSelectorViewBinding extends ViewDataBinding {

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

  /**
   * Holds the root view itself rather than a child, since the subclass passes bindings[0] here.
   */
  @NonNull
  public final MotionLayout motionDir;

  @NonNull
  public final RecyclerView rvFaceDir;

  @NonNull
  public final TextView tvCurrentDir;

  /**
   * Parameters follow field order, which is alphabetical by id and differs from the subclass's
   * index order. Swapping the two View or the two ConstraintLayout arguments would still compile
   * but bind the wrong views.
   */
  public GalleryVideoDirSelectorViewBinding(Object _bindingComponent, View _root,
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

  @NonNull
  public static GalleryVideoDirSelectorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GalleryVideoDirSelectorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GalleryVideoDirSelectorViewBinding>inflateInternal(inflater, R.layout.gallery_video_dir_selector_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the caller adds the returned root to a container
   * itself.
   */
  @NonNull
  public static GalleryVideoDirSelectorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GalleryVideoDirSelectorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GalleryVideoDirSelectorViewBinding>inflateInternal(inflater, R.layout.gallery_video_dir_selector_view, null, false, component);
  }

  public static GalleryVideoDirSelectorViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GalleryVideoDirSelectorViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (GalleryVideoDirSelectorViewBinding)bind(component, view, R.layout.gallery_video_dir_selector_view);
  }
}
