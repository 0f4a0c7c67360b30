/*
 * Binds view_video_upload_list_layout to typed references for its ConstraintLayout root and three
 * children: a PullRefreshLayout, a title text view and a RecyclerView. inflate() builds the tree,
 * optionally attaches it, and delegates to bind(). bind() looks up the children in a fixed order
 * and throws on the first one that is absent, so a returned binding never has a null field.
 */
package video.galberio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.yan.pullrefreshlayout.PullRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import video.galberio.app.R;

public final class ViewVideoUploadListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PullRefreshLayout pullLayout;

  @NonNull
  public final AppCompatTextView uploadTitle;

  @NonNull
  public final RecyclerView uploadVideoRv;

  private ViewVideoUploadListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull PullRefreshLayout pullLayout, @NonNull AppCompatTextView uploadTitle,
      @NonNull RecyclerView uploadVideoRv) {
    this.rootView = rootView;
    this.pullLayout = pullLayout;
    this.uploadTitle = uploadTitle;
    this.uploadVideoRv = uploadVideoRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoUploadListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: nothing is attached and the root's layout_
    // attributes are not applied to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoUploadListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_video_upload_list_layout, parent, false);
    // If attachToParent is true and parent is null, addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoUploadListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the exception below can name the missing view.
    int id;
    // A break from any failed lookup skips the return below, and id then names that view. For
    // example, if pullLayout is found but uploadTitle is missing, the message reports uploadTitle.
    missingId: {
      id = R.id.pullLayout;
      PullRefreshLayout pullLayout = ViewBindings.findChildViewById(rootView, id);
      if (pullLayout == null) {
        break missingId;
      }

      id = R.id.uploadTitle;
      AppCompatTextView uploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (uploadTitle == null) {
        break missingId;
      }

      id = R.id.uploadVideoRv;
      RecyclerView uploadVideoRv = ViewBindings.findChildViewById(rootView, id);
      if (uploadVideoRv == null) {
        break missingId;
      }

      return new ViewVideoUploadListLayoutBinding((ConstraintLayout) rootView, pullLayout,
          uploadTitle, uploadVideoRv);
    }
    // Resolves the id to its resource entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
