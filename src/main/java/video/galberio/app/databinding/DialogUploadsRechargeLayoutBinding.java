package video.galberio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import d.n0_2;
import d.p0_2;

import e4.b_2;

import video.galberio.app.R;

/**
 * Binding for dialog_uploads_recharge_layout. Only its FrameLayout root is exposed.
 */
public final class DialogUploadsRechargeLayoutBinding implements b_2 {
  @n0_2
  private final FrameLayout rootView;

  private DialogUploadsRechargeLayoutBinding(@n0_2 FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @n0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static DialogUploadsRechargeLayoutBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static DialogUploadsRechargeLayoutBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_uploads_recharge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static DialogUploadsRechargeLayoutBinding bind(@n0_2 View rootView) {
    // No child lookups touch rootView and casting null does not throw, so without this check a
    // null root would be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogUploadsRechargeLayoutBinding((FrameLayout) rootView);
  }
}
