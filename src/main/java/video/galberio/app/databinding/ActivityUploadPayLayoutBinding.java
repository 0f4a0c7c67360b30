package video.galberio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import d.n0_2;
import d.p0_2;

import e4.b_2;
import e4.c_2;

import video.galberio.app.R;
import video.galberio.widget.TitleBar;

/**
 * Binding for activity_upload_pay_layout. Each field is set once in bind, and the layout's root
 * must be a LinearLayout.
 */
public final class ActivityUploadPayLayoutBinding implements b_2 {
  @n0_2
  private final LinearLayout rootView;

  @n0_2
  public final AppCompatTextView noAd;

  @n0_2
  public final AppCompatTextView noAd1;

  @n0_2
  public final AppCompatTextView noAd2;

  @n0_2
  public final AppCompatTextView proTitle;

  @n0_2
  public final TitleBar titleBar;

  @n0_2
  public final AppCompatTextView toJoin;

  @n0_2
  public final AppCompatTextView topDes;

  @n0_2
  public final ConstraintLayout topInfoCl;

  @n0_2
  public final AppCompatTextView unlimited;

  private ActivityUploadPayLayoutBinding(@n0_2 LinearLayout rootView,
      @n0_2 AppCompatTextView noAd, @n0_2 AppCompatTextView noAd1,
      @n0_2 AppCompatTextView noAd2, @n0_2 AppCompatTextView proTitle,
      @n0_2 TitleBar titleBar, @n0_2 AppCompatTextView toJoin,
      @n0_2 AppCompatTextView topDes, @n0_2 ConstraintLayout topInfoCl,
      @n0_2 AppCompatTextView unlimited) {
    this.rootView = rootView;
    this.noAd = noAd;
    this.noAd1 = noAd1;
    this.noAd2 = noAd2;
    this.proTitle = proTitle;
    this.titleBar = titleBar;
    this.toJoin = toJoin;
    this.topDes = topDes;
    this.topInfoCl = topInfoCl;
    this.unlimited = unlimited;
  }

  @Override
  @n0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static ActivityUploadPayLayoutBinding inflate(@n0_2 LayoutInflater inflater) {
    // A null parent gives the root's layout_* attributes no parent to build LayoutParams from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @n0_2
  public static ActivityUploadPayLayoutBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true the root is added
    // afterwards, so parent must then be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_upload_pay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static ActivityUploadPayLayoutBinding bind(@n0_2 View rootView) {
    // id always holds the last id looked up, so the message after the block names the first view
    // that came back null. The lookup order decides which view is reported.
    int id;
    missingId: {
      id = R.Id.noAd;
      AppCompatTextView noAd = (AppCompatTextView) c_2.a(rootView, id);
      if (noAd == null) {
        break missingId;
      }

      id = R.Id.noAd1;
      AppCompatTextView noAd1 = (AppCompatTextView) c_2.a(rootView, id);
      if (noAd1 == null) {
        break missingId;
      }

      id = R.Id.noAd2;
      AppCompatTextView noAd2 = (AppCompatTextView) c_2.a(rootView, id);
      if (noAd2 == null) {
        break missingId;
      }

      id = R.Id.proTitle;
      AppCompatTextView proTitle = (AppCompatTextView) c_2.a(rootView, id);
      if (proTitle == null) {
        break missingId;
      }

      id = R.Id.titleBar;
      TitleBar titleBar = (TitleBar) c_2.a(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.Id.toJoin;
      AppCompatTextView toJoin = (AppCompatTextView) c_2.a(rootView, id);
      if (toJoin == null) {
        break missingId;
      }

      id = R.Id.topDes;
      AppCompatTextView topDes = (AppCompatTextView) c_2.a(rootView, id);
      if (topDes == null) {
        break missingId;
      }

      id = R.Id.topInfoCl;
      ConstraintLayout topInfoCl = (ConstraintLayout) c_2.a(rootView, id);
      if (topInfoCl == null) {
        break missingId;
      }

      id = R.Id.unlimited;
      AppCompatTextView unlimited = (AppCompatTextView) c_2.a(rootView, id);
      if (unlimited == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityUploadPayLayoutBinding((LinearLayout) rootView, noAd, noAd1, noAd2,
          proTitle, titleBar, toJoin, topDes, topInfoCl, unlimited);
    }
    // getResourceName throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
