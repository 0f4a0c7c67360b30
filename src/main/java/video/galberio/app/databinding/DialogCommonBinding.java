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
 * Binding for dialog_common. It has the same view set as dialog_bottom_layout and also needs a
 * LinearLayout root.
 */
public final class DialogCommonBinding implements b_2 {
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

  private DialogCommonBinding(@n0_2 LinearLayout rootView, @n0_2 ImageView ivIcon,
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
  public static DialogCommonBinding inflate(@n0_2 LayoutInflater inflater) {
    // Passing no parent means the root gets no LayoutParams from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @n0_2
  public static DialogCommonBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done by hand, and that requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static DialogCommonBinding bind(@n0_2 View rootView) {
    // id tracks the current lookup so the exception below can name the view that was missing.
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

      // The root cast fails with ClassCastException for any root type other than LinearLayout.
      return new DialogCommonBinding((LinearLayout) rootView, ivIcon, tvContent, tvNegative,
          tvPositive, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
