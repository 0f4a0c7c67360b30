/*
 * Binds the views of the make_activity_check_image_face_layout layout: a face-check preview and
 * two text views. inflate creates the root, detached or added to a parent, and passes it to bind,
 * which finds ivPreview, tvChangePhoto and tvConfirm in that order and throws naming the first one
 * it cannot find. The content field is not looked up as a child but is the root itself, so content
 * and getRoot return the same ConstraintLayout.
 */
package video.galberio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import video.galberio.app.R;
import video.galberio.make.widget.FaceCheckView;

public final class MakeActivityCheckImageFaceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FaceCheckView ivPreview;

  @NonNull
  public final TextView tvChangePhoto;

  @NonNull
  public final TextView tvConfirm;

  private MakeActivityCheckImageFaceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull FaceCheckView ivPreview,
      @NonNull TextView tvChangePhoto, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.content = content;
    this.ivPreview = ivPreview;
    this.tvChangePhoto = tvChangePhoto;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MakeActivityCheckImageFaceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MakeActivityCheckImageFaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is done separately below, so bind
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.make_activity_check_image_face_layout, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MakeActivityCheckImageFaceLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the exception can name whichever view was absent.
    int id;
    missingId: {
      // Taken from the root rather than searched for, so it needs no null check and cannot be the
      // missing view; the cast fails if the root is not a ConstraintLayout.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.ivPreview;
      FaceCheckView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.tvChangePhoto;
      TextView tvChangePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePhoto == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new MakeActivityCheckImageFaceLayoutBinding((ConstraintLayout) rootView, content,
          ivPreview, tvChangePhoto, tvConfirm);
    }
    // Reached only through a break, with id left at the failed lookup, e.g. R.id.tvConfirm when
    // the first two views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
