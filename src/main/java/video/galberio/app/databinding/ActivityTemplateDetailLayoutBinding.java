/*
 * Holds typed references to the template-detail screen's views, built with AndroidX view binding.
 * inflate creates the view tree from activity_template_detail_layout and delegates to bind. bind
 * looks up each required child by id in a fixed order and fails on the first one it cannot find. A
 * binding never changes once made, and getRoot returns the ConstraintLayout the lookups started
 * from.
 */
package video.galberio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galberio.module_framework.widget.LSExoplayer;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import video.galberio.app.R;

public final class ActivityTemplateDetailLayoutBinding implements ViewBinding {
  /**
   * The root is private and exposed through getRoot, unlike the child views, which are public
   * fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final FrameLayout chooseImageLayout;

  @NonNull
  public final AppCompatTextView costUploads;

  @NonNull
  public final LSExoplayer detailPlayer;

  @NonNull
  public final ShapeableImageView detailPreviewImage;

  @NonNull
  public final AppCompatImageView faceImage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatTextView swapDescription;

  @NonNull
  public final AppCompatTextView swapFace;

  @NonNull
  public final LinearLayout uploadDescriptionLL;

  @NonNull
  public final AppCompatTextView uploadDuration;

  @NonNull
  public final View viewImageMask;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityTemplateDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull FrameLayout chooseImageLayout,
      @NonNull AppCompatTextView costUploads, @NonNull LSExoplayer detailPlayer,
      @NonNull ShapeableImageView detailPreviewImage, @NonNull AppCompatImageView faceImage,
      @NonNull ImageView ivBack, @NonNull AppCompatTextView swapDescription,
      @NonNull AppCompatTextView swapFace, @NonNull LinearLayout uploadDescriptionLL,
      @NonNull AppCompatTextView uploadDuration, @NonNull View viewImageMask) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.chooseImageLayout = chooseImageLayout;
    this.costUploads = costUploads;
    this.detailPlayer = detailPlayer;
    this.detailPreviewImage = detailPreviewImage;
    this.faceImage = faceImage;
    this.ivBack = ivBack;
    this.swapDescription = swapDescription;
    this.swapFace = swapFace;
    this.uploadDescriptionLL = uploadDescriptionLL;
    this.uploadDuration = uploadDuration;
    this.viewImageMask = viewImageMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false while still passing the parent lets the parent generate
    // LayoutParams for the root, and leaves attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_template_detail_layout, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true; a null parent makes this call
      // throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateDetailLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the first missing view.
    int id;
    // Each lookup leaves this labelled block on null and skips the constructor call. The checks
    // run top to bottom, so once an earlier view is missing, no later view is examined.
    missingId: {
      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.chooseImageLayout;
      FrameLayout chooseImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseImageLayout == null) {
        break missingId;
      }

      id = R.id.costUploads;
      AppCompatTextView costUploads = ViewBindings.findChildViewById(rootView, id);
      if (costUploads == null) {
        break missingId;
      }

      id = R.id.detailPlayer;
      LSExoplayer detailPlayer = ViewBindings.findChildViewById(rootView, id);
      if (detailPlayer == null) {
        break missingId;
      }

      id = R.id.detailPreviewImage;
      ShapeableImageView detailPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (detailPreviewImage == null) {
        break missingId;
      }

      id = R.id.faceImage;
      AppCompatImageView faceImage = ViewBindings.findChildViewById(rootView, id);
      if (faceImage == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.swapDescription;
      AppCompatTextView swapDescription = ViewBindings.findChildViewById(rootView, id);
      if (swapDescription == null) {
        break missingId;
      }

      id = R.id.swapFace;
      AppCompatTextView swapFace = ViewBindings.findChildViewById(rootView, id);
      if (swapFace == null) {
        break missingId;
      }

      id = R.id.uploadDescriptionLL;
      LinearLayout uploadDescriptionLL = ViewBindings.findChildViewById(rootView, id);
      if (uploadDescriptionLL == null) {
        break missingId;
      }

      id = R.id.uploadDuration;
      AppCompatTextView uploadDuration = ViewBindings.findChildViewById(rootView, id);
      if (uploadDuration == null) {
        break missingId;
      }

      // The resource name view_image_mask differs from the field name viewImageMask; lookups
      // always go by resource id.
      id = R.id.view_image_mask;
      View viewImageMask = ViewBindings.findChildViewById(rootView, id);
      if (viewImageMask == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityTemplateDetailLayoutBinding((ConstraintLayout) rootView, bottomLayout,
          chooseImageLayout, costUploads, detailPlayer, detailPreviewImage, faceImage, ivBack,
          swapDescription, swapFace, uploadDescriptionLL, uploadDuration, viewImageMask);
    }
    // Example: if bottomLayout and chooseImageLayout are found but costUploads is not, id still
    // holds R.id.costUploads, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
