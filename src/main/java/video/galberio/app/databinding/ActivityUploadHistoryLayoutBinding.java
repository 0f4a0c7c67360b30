package video.galberio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import d.n0_2;
import d.p0_2;

import e4.b_2;
import e4.c_2;

import video.galberio.app.R;

/**
 * View holder for activity_upload_history_layout. Its emptyLayout field is a nested binding rather
 * than a view.
 */
public final class ActivityUploadHistoryLayoutBinding implements b_2 {
  @n0_2
  private final FrameLayout rootView;

  @n0_2
  public final ViewNetEmptyLayoutBinding emptyLayout;

  @n0_2
  public final ImageView ivBack;

  @n0_2
  public final RecyclerView rvHistory;

  private ActivityUploadHistoryLayoutBinding(@n0_2 FrameLayout rootView,
      @n0_2 ViewNetEmptyLayoutBinding emptyLayout, @n0_2 ImageView ivBack,
      @n0_2 RecyclerView rvHistory) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.ivBack = ivBack;
    this.rvHistory = rvHistory;
  }

  @Override
  @n0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static ActivityUploadHistoryLayoutBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static ActivityUploadHistoryLayoutBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand. A null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_upload_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static ActivityUploadHistoryLayoutBinding bind(@n0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.emptyLayout;
      // The included layout is fetched as a plain View and wrapped in its own binding. Its inner
      // views are reached through emptyLayout, not through fields here.
      View emptyLayout = c_2.a(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      ViewNetEmptyLayoutBinding binding_emptyLayout = ViewNetEmptyLayoutBinding.bind(emptyLayout);

      id = R.id.iv_back;
      ImageView ivBack = c_2.a(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = c_2.a(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new ActivityUploadHistoryLayoutBinding((FrameLayout) rootView, binding_emptyLayout,
          ivBack, rvHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
