/*
 * Holds references to thirteen views under a SquareFrameLayout root: seven text views, a progress
 * bar, two LinearLayouts, a delete image, an ImageFilterButton and the root itself as container.
 * The inflate overloads create the layout detached, add it to the parent only when asked, and pass
 * the root to bind. bind takes the root as the container, then resolves twelve ids in order. It
 * returns an instance only if all twelve exist and otherwise throws with the name of the first
 * missing id.
 */
package video.galberio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import video.galberio.app.R;
import video.galberio.gallery.mvvm.widget.SquareFrameLayout;

public final class ViewItemVideoUploadLayoutBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  /**
   * Same object as rootView: bind assigns it from the root by cast, not by an id lookup, so
   * container and getRoot() return one view.
   */
  @NonNull
  public final SquareFrameLayout container;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final LinearLayout processLl;

  @NonNull
  public final AppCompatTextView processTxt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout reUploadLl;

  @NonNull
  public final TextView reUploadTv;

  @NonNull
  public final TextView reviewFailTv;

  @NonNull
  public final AppCompatTextView swap;

  @NonNull
  public final AppCompatTextView uploadingText;

  @NonNull
  public final AppCompatTextView videoDuration;

  @NonNull
  public final ImageFilterButton videoThumb;

  private ViewItemVideoUploadLayoutBinding(@NonNull SquareFrameLayout rootView,
      @NonNull SquareFrameLayout container, @NonNull TextView errorTv,
      @NonNull AppCompatImageView ivDelete, @NonNull LinearLayout processLl,
      @NonNull AppCompatTextView processTxt, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout reUploadLl, @NonNull TextView reUploadTv,
      @NonNull TextView reviewFailTv, @NonNull AppCompatTextView swap,
      @NonNull AppCompatTextView uploadingText, @NonNull AppCompatTextView videoDuration,
      @NonNull ImageFilterButton videoThumb) {
    this.rootView = rootView;
    this.container = container;
    this.errorTv = errorTv;
    this.ivDelete = ivDelete;
    this.processLl = processLl;
    this.processTxt = processTxt;
    this.progressBar = progressBar;
    this.reUploadLl = reUploadLl;
    this.reUploadTv = reUploadTv;
    this.reviewFailTv = reviewFailTv;
    this.swap = swap;
    this.uploadingText = uploadingText;
    this.videoDuration = videoDuration;
    this.videoThumb = videoThumb;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemVideoUploadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, for callers that add the view to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemVideoUploadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the next step.
    View root = inflater.inflate(R.layout.view_item_video_upload_layout, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemVideoUploadLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its own id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a SquareFrameLayout fails with
      // ClassCastException rather than with the missing-id error.
      SquareFrameLayout container_ = (SquareFrameLayout) rootView;

      id = R.id.errorTv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.processLl;
      LinearLayout processLl = ViewBindings.findChildViewById(rootView, id);
      if (processLl == null) {
        break missingId;
      }

      id = R.id.processTxt;
      AppCompatTextView processTxt = ViewBindings.findChildViewById(rootView, id);
      if (processTxt == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reUploadLl;
      LinearLayout reUploadLl = ViewBindings.findChildViewById(rootView, id);
      if (reUploadLl == null) {
        break missingId;
      }

      id = R.id.reUploadTv;
      TextView reUploadTv = ViewBindings.findChildViewById(rootView, id);
      if (reUploadTv == null) {
        break missingId;
      }

      id = R.id.reviewFailTv;
      TextView reviewFailTv = ViewBindings.findChildViewById(rootView, id);
      if (reviewFailTv == null) {
        break missingId;
      }

      id = R.id.swap;
      AppCompatTextView swap = ViewBindings.findChildViewById(rootView, id);
      if (swap == null) {
        break missingId;
      }

      id = R.id.uploadingText;
      AppCompatTextView uploadingText = ViewBindings.findChildViewById(rootView, id);
      if (uploadingText == null) {
        break missingId;
      }

      id = R.id.videoDuration;
      AppCompatTextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      id = R.id.videoThumb;
      // Last of the twelve lookups; their order fixes which id is reported when several are
      // absent.
      ImageFilterButton videoThumb = ViewBindings.findChildViewById(rootView, id);
      if (videoThumb == null) {
        break missingId;
      }

      // All twelve children were found; the root cast here repeats the one at the start of the
      // block and cannot fail at this point.
      return new ViewItemVideoUploadLayoutBinding((SquareFrameLayout) rootView, container_,
          errorTv, ivDelete, processLl, processTxt, progressBar, reUploadLl, reUploadTv,
          reviewFailTv, swap, uploadingText, videoDuration, videoThumb);
    }
    // Reached only through a break, with id holding the failed lookup; if, say, errorTv and
    // videoThumb are both absent, errorTv's name is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
