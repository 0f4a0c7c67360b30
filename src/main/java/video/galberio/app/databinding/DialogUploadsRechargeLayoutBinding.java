/*
 * Wraps the recharge dialog layout, whose root is a FrameLayout. No child views are bound, so the
 * binding holds only the root returned by getRoot.
 */
package video.galberio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import video.galberio.app.R;

public final class DialogUploadsRechargeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DialogUploadsRechargeLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadsRechargeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadsRechargeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so bind gets the FrameLayout itself. When attachToParent is true, a
    // non-null parent receives the view afterwards.
    View root = inflater.inflate(R.layout.dialog_uploads_recharge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadsRechargeLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation. The cast below throws
    // ClassCastException if the root is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogUploadsRechargeLayoutBinding((FrameLayout) rootView);
  }
}
