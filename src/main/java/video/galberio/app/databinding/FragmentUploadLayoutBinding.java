/*
 * Binds an upload layout rooted in a ConstraintLayout. It holds a SelfButton plus two included
 * sub-layouts, each of which is exposed as its own binding object rather than as a raw view. bind
 * finds each child by ID in order and stops at the first one that is missing. For the included
 * layouts, it then hands the found view to that layout's own bind.
 */
package video.galberio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import video.galberio.app.R;
import video.galberio.widget.SelfButton;

public final class FragmentUploadLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding for the included guide layout, not the included view itself.
   */
  @NonNull
  public final ViewUploadGuideLayoutBinding guideView;

  @NonNull
  public final SelfButton upLoad;

  @NonNull
  public final ViewVideoUploadListLayoutBinding videoList;

  private FragmentUploadLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewUploadGuideLayoutBinding guideView, @NonNull SelfButton upLoad,
      @NonNull ViewVideoUploadListLayoutBinding videoList) {
    this.rootView = rootView;
    this.guideView = guideView;
    this.upLoad = upLoad;
    this.videoList = videoList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then attached explicitly when requested, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_upload_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block gives all three lookups one shared exit, and id keeps the value of
    // whichever lookup failed.
    missingId: {
      id = R.id.guideView;
      View guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }
      // The included view is bound right away, so whatever checks the nested bind performs run
      // here, before upLoad is looked up.
      ViewUploadGuideLayoutBinding binding_guideView = ViewUploadGuideLayoutBinding.bind(guideView);

      id = R.id.upLoad;
      SelfButton upLoad = ViewBindings.findChildViewById(rootView, id);
      if (upLoad == null) {
        break missingId;
      }

      id = R.id.videoList;
      View videoList = ViewBindings.findChildViewById(rootView, id);
      if (videoList == null) {
        break missingId;
      }
      // Same two-step pattern as the guide include: find the included view by ID, then wrap it in
      // its own binding class.
      ViewVideoUploadListLayoutBinding binding_videoList = ViewVideoUploadListLayoutBinding.bind(videoList);

      // The casted root and the two nested bindings go into the private constructor. A root that
      // is not a ConstraintLayout throws ClassCastException.
      return new FragmentUploadLayoutBinding((ConstraintLayout) rootView, binding_guideView,
          upLoad, binding_videoList);
    }
    // Only the three IDs checked in this block can be named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
