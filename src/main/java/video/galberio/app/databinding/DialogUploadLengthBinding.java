package video.galberio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import d.n0_2;
import d.p0_2;

import e4.b_2;
import e4.c_2;

import video.galberio.app.R;

/**
 * Binding for dialog_upload_length. The root must be a ConstraintLayout, and tableLayout is its
 * TableLayout.
 */
public final class DialogUploadLengthBinding implements b_2 {
  @n0_2
  private final ConstraintLayout rootView;

  @n0_2
  public final ImageView ivClose;

  @n0_2
  public final TableLayout tableLayout;

  @n0_2
  public final TextView tvDec;

  @n0_2
  public final TextView tvTitle;

  private DialogUploadLengthBinding(@n0_2 ConstraintLayout rootView, @n0_2 ImageView ivClose,
      @n0_2 TableLayout tableLayout, @n0_2 TextView tvDec, @n0_2 TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tableLayout = tableLayout;
    this.tvDec = tvDec;
    this.tvTitle = tvTitle;
  }

  @Override
  @n0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static DialogUploadLengthBinding inflate(@n0_2 LayoutInflater inflater) {
    // With a null parent the root is left detached and gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @n0_2
  public static DialogUploadLengthBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_upload_length, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static DialogUploadLengthBinding bind(@n0_2 View rootView) {
    // Holds the id being checked, so a missing view is reported by the name of the first id that
    // failed.
    int id;
    missingId: {
      id = R.Id.iv_close;
      ImageView ivClose = (ImageView) c_2.a(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.Id.tableLayout;
      TableLayout tableLayout = (TableLayout) c_2.a(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.Id.tv_dec;
      TextView tvDec = (TextView) c_2.a(rootView, id);
      if (tvDec == null) {
        break missingId;
      }

      id = R.Id.tv_title;
      TextView tvTitle = (TextView) c_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new DialogUploadLengthBinding((ConstraintLayout) rootView, ivClose, tableLayout, tvDec,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
