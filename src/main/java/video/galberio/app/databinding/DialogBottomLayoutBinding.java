package video.galberio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import d.n0_2;
import d.p0_2;

import e4.b_2;
import e4.c_2;

import video.galberio.app.R;

/**
 * Binding for dialog_bottom_layout. The root must be a LinearLayout holding the icon and four text
 * views.
 */
public final class DialogBottomLayoutBinding implements b_2 {
  @n0_2
  private final LinearLayout rootView;

  @n0_2
  public final ImageView ivIcon;

  @n0_2
  public final TextView tvContent;

  @n0_2
  public final TextView tvNegative;

  @n0_2
  public final TextView tvPositive;

  @n0_2
  public final TextView tvTitle;

  private DialogBottomLayoutBinding(@n0_2 LinearLayout rootView, @n0_2 ImageView ivIcon,
      @n0_2 TextView tvContent, @n0_2 TextView tvNegative, @n0_2 TextView tvPositive,
      @n0_2 TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  @Override
  @n0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static DialogBottomLayoutBinding inflate(@n0_2 LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @n0_2
  public static DialogBottomLayoutBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach. When attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.dialog_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static DialogBottomLayoutBinding bind(@n0_2 View rootView) {
    // Each lookup overwrites id before its null check, so a failure reports the first missing view
    // in this order.
    int id;
    missingId: {
      id = R.Id.iv_icon;
      ImageView ivIcon = (ImageView) c_2.a(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.Id.tv_content;
      TextView tvContent = (TextView) c_2.a(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.Id.tv_negative;
      TextView tvNegative = (TextView) c_2.a(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.Id.tv_positive;
      TextView tvPositive = (TextView) c_2.a(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.Id.tv_title;
      TextView tvTitle = (TextView) c_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogBottomLayoutBinding((LinearLayout) rootView, ivIcon, tvContent, tvNegative,
          tvPositive, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message carries the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
