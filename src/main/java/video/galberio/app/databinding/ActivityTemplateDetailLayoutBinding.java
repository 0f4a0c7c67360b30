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

import d.n0_2;
import d.p0_2;

import e4.b_2;
import e4.c_2;

import video.galberio.app.R;

/**
 * View holder for activity_template_detail_layout. Every field is non-null once bind returns,
 * because bind throws rather than leave a view unset.
 */
public final class ActivityTemplateDetailLayoutBinding implements b_2 {
  @n0_2
  private final ConstraintLayout rootView;

  @n0_2
  public final ConstraintLayout bottomLayout;

  @n0_2
  public final FrameLayout chooseImageLayout;

  @n0_2
  public final AppCompatTextView costUploads;

  @n0_2
  public final LSExoplayer detailPlayer;

  @n0_2
  public final ShapeableImageView detailPreviewImage;

  @n0_2
  public final AppCompatImageView faceImage;

  @n0_2
  public final ImageView ivBack;

  @n0_2
  public final AppCompatTextView swapDescription;

  @n0_2
  public final AppCompatTextView swapFace;

  @n0_2
  public final LinearLayout uploadDescriptionLL;

  @n0_2
  public final AppCompatTextView uploadDuration;

  @n0_2
  public final View viewImageMask;

  private ActivityTemplateDetailLayoutBinding(@n0_2 ConstraintLayout rootView,
      @n0_2 ConstraintLayout bottomLayout, @n0_2 FrameLayout chooseImageLayout,
      @n0_2 AppCompatTextView costUploads, @n0_2 LSExoplayer detailPlayer,
      @n0_2 ShapeableImageView detailPreviewImage, @n0_2 AppCompatImageView faceImage,
      @n0_2 ImageView ivBack, @n0_2 AppCompatTextView swapDescription,
      @n0_2 AppCompatTextView swapFace, @n0_2 LinearLayout uploadDescriptionLL,
      @n0_2 AppCompatTextView uploadDuration, @n0_2 View viewImageMask) {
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
  @n0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static ActivityTemplateDetailLayoutBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is optional only while attachToParent is false.
   */
  @n0_2
  public static ActivityTemplateDetailLayoutBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that parent can still supply layout params, then added by
    // hand. Passing attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_template_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static ActivityTemplateDetailLayoutBinding bind(@n0_2 View rootView) {
    // id is assigned before each lookup, so after a break it names the first view not found. Views
    // after that one are never checked.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = c_2.a(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.chooseImageLayout;
      FrameLayout chooseImageLayout = c_2.a(rootView, id);
      if (chooseImageLayout == null) {
        break missingId;
      }

      id = R.id.costUploads;
      AppCompatTextView costUploads = c_2.a(rootView, id);
      if (costUploads == null) {
        break missingId;
      }

      id = R.id.detailPlayer;
      LSExoplayer detailPlayer = c_2.a(rootView, id);
      if (detailPlayer == null) {
        break missingId;
      }

      id = R.id.detailPreviewImage;
      ShapeableImageView detailPreviewImage = c_2.a(rootView, id);
      if (detailPreviewImage == null) {
        break missingId;
      }

      id = R.id.faceImage;
      AppCompatImageView faceImage = c_2.a(rootView, id);
      if (faceImage == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = c_2.a(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.swapDescription;
      AppCompatTextView swapDescription = c_2.a(rootView, id);
      if (swapDescription == null) {
        break missingId;
      }

      id = R.id.swapFace;
      AppCompatTextView swapFace = c_2.a(rootView, id);
      if (swapFace == null) {
        break missingId;
      }

      id = R.id.uploadDescriptionLL;
      LinearLayout uploadDescriptionLL = c_2.a(rootView, id);
      if (uploadDescriptionLL == null) {
        break missingId;
      }

      id = R.id.uploadDuration;
      AppCompatTextView uploadDuration = c_2.a(rootView, id);
      if (uploadDuration == null) {
        break missingId;
      }

      id = R.id.view_image_mask;
      View viewImageMask = c_2.a(rootView, id);
      if (viewImageMask == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ActivityTemplateDetailLayoutBinding((ConstraintLayout) rootView, bottomLayout,
          chooseImageLayout, costUploads, detailPlayer, detailPreviewImage, faceImage, ivBack,
          swapDescription, swapFace, uploadDescriptionLL, uploadDuration, viewImageMask);
    }
    // getResourceName gives the "package:id/name" form. For example, a missing swapFace yields
    // "Missing required view with ID: <package>:id/swapFace".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
