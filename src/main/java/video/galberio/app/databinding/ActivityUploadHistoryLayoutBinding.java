/*
 * Binds the upload-history screen: a FrameLayout root holding an included empty-state layout, a
 * back ImageView and the history RecyclerView. bind finds the include's root view by id and wraps
 * it with ViewNetEmptyLayoutBinding.bind, so the field exposes the nested binding rather than the
 * raw view. A missing id ends in a NullPointerException naming the first one absent.
 */
package video.galberio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import video.galberio.app.R;

public final class ActivityUploadHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewNetEmptyLayoutBinding emptyLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvHistory;

  private ActivityUploadHistoryLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ViewNetEmptyLayoutBinding emptyLayout, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvHistory) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.ivBack = ivBack;
    this.rvHistory = rvHistory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_upload_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadHistoryLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyLayout;
      // The include is first found as a plain View, whatever its root type.
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The include is bound before iv_back and rv_history are checked, so any failure from the
      // nested bind surfaces ahead of those lookups.
      ViewNetEmptyLayoutBinding binding_emptyLayout = ViewNetEmptyLayoutBinding.bind(emptyLayout);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      return new ActivityUploadHistoryLayoutBinding((FrameLayout) rootView, binding_emptyLayout,
          ivBack, rvHistory);
    }
    // id is emptyLayout, iv_back or rv_history, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
