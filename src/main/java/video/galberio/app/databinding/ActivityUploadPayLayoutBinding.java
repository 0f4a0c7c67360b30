/*
 * Wraps the root LinearLayout of the upload pay screen and gives typed references to its nine
 * id-bearing children, including the title bar, seven text views and the top info
 * ConstraintLayout. Callers either inflate the layout through an inflate overload, which ends in
 * bind, or pass an already inflated root to bind directly. bind looks each child up once and
 * stores it in a final field, so later access is a field read instead of a view search.
 */
package video.galberio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import video.galberio.app.R;
import video.galberio.widget.TitleBar;

public final class ActivityUploadPayLayoutBinding implements ViewBinding {
  /**
   * The root view returned by getRoot. It is private, so callers reach it only through the
   * ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView noAd;

  @NonNull
  public final AppCompatTextView noAd1;

  @NonNull
  public final AppCompatTextView noAd2;

  @NonNull
  public final AppCompatTextView proTitle;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView toJoin;

  @NonNull
  public final AppCompatTextView topDes;

  @NonNull
  public final ConstraintLayout topInfoCl;

  @NonNull
  public final AppCompatTextView unlimited;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityUploadPayLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView noAd, @NonNull AppCompatTextView noAd1,
      @NonNull AppCompatTextView noAd2, @NonNull AppCompatTextView proTitle,
      @NonNull TitleBar titleBar, @NonNull AppCompatTextView toJoin,
      @NonNull AppCompatTextView topDes, @NonNull ConstraintLayout topInfoCl,
      @NonNull AppCompatTextView unlimited) {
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
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadPayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityUploadPayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards lets the parent supply layout params. bind
    // still receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_upload_pay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadPayLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being searched. After any break it still names the view that was not found, and
    // the error message reports that name.
    int id;
    // The block exits on the first missing view, so the lookup order decides which id is reported.
    // For example, if noAd1 and proTitle are both missing, only noAd1 is named.
    missingId: {
      id = R.id.noAd;
      AppCompatTextView noAd = ViewBindings.findChildViewById(rootView, id);
      if (noAd == null) {
        break missingId;
      }

      id = R.id.noAd1;
      AppCompatTextView noAd1 = ViewBindings.findChildViewById(rootView, id);
      if (noAd1 == null) {
        break missingId;
      }

      id = R.id.noAd2;
      AppCompatTextView noAd2 = ViewBindings.findChildViewById(rootView, id);
      if (noAd2 == null) {
        break missingId;
      }

      id = R.id.proTitle;
      AppCompatTextView proTitle = ViewBindings.findChildViewById(rootView, id);
      if (proTitle == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.toJoin;
      AppCompatTextView toJoin = ViewBindings.findChildViewById(rootView, id);
      if (toJoin == null) {
        break missingId;
      }

      id = R.id.topDes;
      AppCompatTextView topDes = ViewBindings.findChildViewById(rootView, id);
      if (topDes == null) {
        break missingId;
      }

      id = R.id.topInfoCl;
      ConstraintLayout topInfoCl = ViewBindings.findChildViewById(rootView, id);
      if (topInfoCl == null) {
        break missingId;
      }

      id = R.id.unlimited;
      AppCompatTextView unlimited = ViewBindings.findChildViewById(rootView, id);
      if (unlimited == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a LinearLayout.
      return new ActivityUploadPayLayoutBinding((LinearLayout) rootView, noAd, noAd1, noAd2,
          proTitle, titleBar, toJoin, topDes, topInfoCl, unlimited);
    }
    // getResourceName gives the id's package:type/entry name, so the message points at the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
