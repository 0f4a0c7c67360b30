/*
 * Holds typed references to the loader layout: a retry button, a Lottie progress animation, and
 * the root ConstraintLayout, which is exposed both as the root and as mlLoader. inflate builds the
 * view tree and hands it to bind. bind looks up each child by id and throws as soon as one is
 * missing. Nothing is kept beyond these view references.
 */
package video.galberio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import video.galberio.app.R;

public final class GalleryItemImageLoaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final ConstraintLayout mlLoader;

  @NonNull
  public final LottieAnimationView pbLoader;

  private GalleryItemImageLoaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRetry, @NonNull ConstraintLayout mlLoader,
      @NonNull LottieAnimationView pbLoader) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.mlLoader = mlLoader;
    this.pbLoader = pbLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryItemImageLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryItemImageLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent's layout params still apply. The view is then added
    // by hand, so bind always gets the inflated layout and not the parent.
    View root = inflater.inflate(R.layout.gallery_item_image_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryItemImageLoaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so leaving the labelled block keeps the id of the first missing
    // view for the error message.
    missingId: {
      id = R.id.btnRetry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // mlLoader is the root itself, so no lookup is needed. The cast throws ClassCastException if
      // root is not a ConstraintLayout.
      ConstraintLayout mlLoader = (ConstraintLayout) rootView;

      id = R.id.pbLoader;
      LottieAnimationView pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      return new GalleryItemImageLoaderBinding((ConstraintLayout) rootView, btnRetry, mlLoader,
          pbLoader);
    }
    // Turns the id into its resource name, in the form package:id/pbLoader, for the message of the
    // thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
