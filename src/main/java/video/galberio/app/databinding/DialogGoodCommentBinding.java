package video.galberio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import d.n0_2;
import d.p0_2;

import e4.b_2;
import e4.c_2;

import video.galberio.app.R;

/**
 * Binding for dialog_good_comment. The root is a ConstraintLayout, and container is a separate
 * nested ConstraintLayout.
 */
public final class DialogGoodCommentBinding implements b_2 {
  @n0_2
  private final ConstraintLayout rootView;

  @n0_2
  public final AppCompatImageView close;

  @n0_2
  public final ConstraintLayout container;

  @n0_2
  public final TextView tvNegative;

  @n0_2
  public final TextView tvPositive;

  @n0_2
  public final TextView tvText;

  @n0_2
  public final TextView tvTitle;

  @n0_2
  public final View viewOutSide;

  private DialogGoodCommentBinding(@n0_2 ConstraintLayout rootView,
      @n0_2 AppCompatImageView close, @n0_2 ConstraintLayout container,
      @n0_2 TextView tvNegative, @n0_2 TextView tvPositive, @n0_2 TextView tvText,
      @n0_2 TextView tvTitle, @n0_2 View viewOutSide) {
    this.rootView = rootView;
    this.close = close;
    this.container = container;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.viewOutSide = viewOutSide;
  }

  @Override
  @n0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static DialogGoodCommentBinding inflate(@n0_2 LayoutInflater inflater) {
    // No parent is given, so no LayoutParams are built from the root's layout_* attributes and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @n0_2
  public static DialogGoodCommentBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. If attachToParent is true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_good_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static DialogGoodCommentBinding bind(@n0_2 View rootView) {
    // id is updated before each lookup, so the exception names the first view, in this order, that
    // was not found.
    int id;
    missingId: {
      id = R.Id.close;
      AppCompatImageView close = (AppCompatImageView) c_2.a(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.Id.container;
      ConstraintLayout container = (ConstraintLayout) c_2.a(rootView, id);
      if (container == null) {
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

      id = R.Id.tv_text;
      TextView tvText = (TextView) c_2.a(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.Id.tv_title;
      TextView tvTitle = (TextView) c_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.Id.viewOutSide;
      // Kept as a plain View with no cast, so any view type under this id is accepted.
      View viewOutSide = c_2.a(rootView, id);
      if (viewOutSide == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogGoodCommentBinding((ConstraintLayout) rootView, close, container, tvNegative,
          tvPositive, tvText, tvTitle, viewOutSide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName needs a known id and throws Resources.NotFoundException otherwise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
