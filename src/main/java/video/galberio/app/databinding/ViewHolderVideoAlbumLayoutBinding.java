/*
 * Holds typed references to a ConstraintLayout item with a cover image and a time label, so
 * callers skip repeated id lookups. Both inflate overloads build the layout detached, add it to
 * the parent only on request, then pass the root to bind. bind resolves each child by id and
 * either returns a filled instance or throws naming the first id it could not find.
 */
package video.galberio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import video.galberio.app.R;

public final class ViewHolderVideoAlbumLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView videoCover;

  @NonNull
  public final AppCompatTextView videoTime;

  private ViewHolderVideoAlbumLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView videoCover, @NonNull AppCompatTextView videoTime) {
    this.rootView = rootView;
    this.videoCover = videoCover;
    this.videoTime = videoTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderVideoAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderVideoAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach false so the inflater can use the parent's layout params,
    // while attaching is left to the check below.
    View root = inflater.inflate(R.layout.view_holder_video_album_layout, parent, false);
    // When attachToParent is true, parent must be non-null; the no-parent overload always passes
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderVideoAlbumLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its own id.
    int id;
    // A break from this block skips the return and lands on the throw below, so a partly bound
    // instance is never built.
    missingId: {
      id = R.id.videoCover;
      AppCompatImageView videoCover = ViewBindings.findChildViewById(rootView, id);
      if (videoCover == null) {
        break missingId;
      }

      id = R.id.videoTime;
      AppCompatTextView videoTime = ViewBindings.findChildViewById(rootView, id);
      if (videoTime == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ViewHolderVideoAlbumLayoutBinding((ConstraintLayout) rootView, videoCover,
          videoTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
