/*
 * Binds the view_upload_buy_layout resource to typed fields. inflate() builds the view tree and
 * hands its root to bind(), which looks up ten child views by id and passes them, with the
 * ConstraintLayout root, to the private constructor. Callers then hold direct references instead
 * of repeating findViewById calls, and getRoot() returns the root for attaching or for setting as
 * content. bind() either returns a complete binding or throws, so every public field is non-null
 * once an instance exists.
 */
package video.galberio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import video.galberio.app.R;
import video.galberio.widget.SelfButton;

public final class ViewUploadBuyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelfButton Continue;

  @NonNull
  public final AppCompatTextView PrivacyPolicy;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatTextView history;

  @NonNull
  public final TextView moreDetail;

  @NonNull
  public final RecyclerView skuList;

  @NonNull
  public final AppCompatTextView termOfUser;

  @NonNull
  public final AppCompatTextView uploadCount;

  @NonNull
  public final AppCompatTextView uploadDescription;

  @NonNull
  public final AppCompatTextView uploadTitle;

  private ViewUploadBuyLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull SelfButton Continue,
      @NonNull AppCompatTextView PrivacyPolicy, @NonNull AppCompatImageView close,
      @NonNull AppCompatTextView history, @NonNull TextView moreDetail,
      @NonNull RecyclerView skuList, @NonNull AppCompatTextView termOfUser,
      @NonNull AppCompatTextView uploadCount, @NonNull AppCompatTextView uploadDescription,
      @NonNull AppCompatTextView uploadTitle) {
    this.rootView = rootView;
    this.Continue = Continue;
    this.PrivacyPolicy = PrivacyPolicy;
    this.close = close;
    this.history = history;
    this.moreDetail = moreDetail;
    this.skuList = skuList;
    this.termOfUser = termOfUser;
    this.uploadCount = uploadCount;
    this.uploadDescription = uploadDescription;
    this.uploadTitle = uploadTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUploadBuyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout_ attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUploadBuyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, which is what bind() needs. Passing parent still lets the root's layout_
    // attributes produce matching LayoutParams; any attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_upload_buy_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUploadBuyLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the exception below can name the missing view.
    int id;
    // On success the labelled block ends in a return. Any break skips that return and falls
    // through to the error path, with id holding the first view not found in the order below.
    missingId: {
      id = R.id.Continue;
      SelfButton Continue = ViewBindings.findChildViewById(rootView, id);
      if (Continue == null) {
        break missingId;
      }

      id = R.id.PrivacyPolicy;
      AppCompatTextView PrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (PrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.history;
      AppCompatTextView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.moreDetail;
      TextView moreDetail = ViewBindings.findChildViewById(rootView, id);
      if (moreDetail == null) {
        break missingId;
      }

      id = R.id.skuList;
      RecyclerView skuList = ViewBindings.findChildViewById(rootView, id);
      if (skuList == null) {
        break missingId;
      }

      id = R.id.termOfUser;
      AppCompatTextView termOfUser = ViewBindings.findChildViewById(rootView, id);
      if (termOfUser == null) {
        break missingId;
      }

      id = R.id.uploadCount;
      AppCompatTextView uploadCount = ViewBindings.findChildViewById(rootView, id);
      if (uploadCount == null) {
        break missingId;
      }

      id = R.id.uploadDescription;
      AppCompatTextView uploadDescription = ViewBindings.findChildViewById(rootView, id);
      if (uploadDescription == null) {
        break missingId;
      }

      id = R.id.uploadTitle;
      AppCompatTextView uploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (uploadTitle == null) {
        break missingId;
      }

      // The cast assumes the bound view is the layout's ConstraintLayout root; binding a view of
      // another type throws ClassCastException.
      return new ViewUploadBuyLayoutBinding((ConstraintLayout) rootView, Continue, PrivacyPolicy,
          close, history, moreDetail, skuList, termOfUser, uploadCount, uploadDescription,
          uploadTitle);
    }
    // Turns the numeric id into its full resource name, of the form package:id/name, so the
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
