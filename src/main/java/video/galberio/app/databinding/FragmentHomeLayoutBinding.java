/*
 * Binds the home screen layout by inflating it, finding a pull-to-refresh container and a
 * RecyclerView by ID, and keeping them in final fields. Both inflate overloads end in bind. bind
 * either returns a binding with every field set or throws, so callers never get a partly filled
 * instance.
 */
package video.galberio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.yan.pullrefreshlayout.PullRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import video.galberio.app.R;

public final class FragmentHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PullRefreshLayout pullRefresh;

  @NonNull
  public final RecyclerView templateRecyclerView;

  private FragmentHomeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull PullRefreshLayout pullRefresh, @NonNull RecyclerView templateRecyclerView) {
    this.rootView = rootView;
    this.pullRefresh = pullRefresh;
    this.templateRecyclerView = templateRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand, so both paths reach bind with
    // the same view. Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block gives every lookup one shared exit. When a lookup fails, id still holds
    // the ID it was searching for, and the error message names that ID.
    missingId: {
      id = R.id.pullRefresh;
      PullRefreshLayout pullRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullRefresh == null) {
        break missingId;
      }

      id = R.id.templateRecyclerView;
      RecyclerView templateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (templateRecyclerView == null) {
        break missingId;
      }

      // The cast means bind only accepts a root that is a ConstraintLayout. Any other root type
      // throws ClassCastException here.
      return new FragmentHomeLayoutBinding((ConstraintLayout) rootView, pullRefresh,
          templateRecyclerView);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
