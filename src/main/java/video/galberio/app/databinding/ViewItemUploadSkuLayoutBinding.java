/*
 * Gives typed access to six views of a ConstraintLayout item: a nested ConstraintLayout and five
 * text views. The inflate overloads build the layout detached, attach it only on request, and pass
 * the root to bind. bind resolves the six ids in a fixed order and throws on the first one that is
 * absent, so it never returns an instance with missing fields.
 */
package video.galberio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import video.galberio.app.R;

public final class ViewItemUploadSkuLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView buyDiscount;

  @NonNull
  public final AppCompatTextView originalPrice;

  /**
   * A nested ConstraintLayout found by id below the root, so it is a different object from
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout skuContainer;

  @NonNull
  public final AppCompatTextView skuPrice;

  @NonNull
  public final AppCompatTextView uploadCount;

  @NonNull
  public final AppCompatTextView uploadUnit;

  private ViewItemUploadSkuLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView buyDiscount, @NonNull AppCompatTextView originalPrice,
      @NonNull ConstraintLayout skuContainer, @NonNull AppCompatTextView skuPrice,
      @NonNull AppCompatTextView uploadCount, @NonNull AppCompatTextView uploadUnit) {
    this.rootView = rootView;
    this.buyDiscount = buyDiscount;
    this.originalPrice = originalPrice;
    this.skuContainer = skuContainer;
    this.skuPrice = skuPrice;
    this.uploadCount = uploadCount;
    this.uploadUnit = uploadUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemUploadSkuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent LayoutParams to build for the root, so the
    // container that later adds it must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemUploadSkuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_item_upload_sku_layout, parent, false);
    // attachToParent true needs a non-null parent; the inflate above used parent only for layout
    // params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemUploadSkuLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its own id.
    int id;
    missingId: {
      id = R.id.buyDiscount;
      AppCompatTextView buyDiscount = ViewBindings.findChildViewById(rootView, id);
      if (buyDiscount == null) {
        break missingId;
      }

      id = R.id.originalPrice;
      AppCompatTextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.skuContainer;
      // findChildViewById searches below rootView, so this matches the nested container and never
      // the root itself.
      ConstraintLayout skuContainer = ViewBindings.findChildViewById(rootView, id);
      if (skuContainer == null) {
        break missingId;
      }

      id = R.id.skuPrice;
      AppCompatTextView skuPrice = ViewBindings.findChildViewById(rootView, id);
      if (skuPrice == null) {
        break missingId;
      }

      id = R.id.uploadCount;
      AppCompatTextView uploadCount = ViewBindings.findChildViewById(rootView, id);
      if (uploadCount == null) {
        break missingId;
      }

      id = R.id.uploadUnit;
      AppCompatTextView uploadUnit = ViewBindings.findChildViewById(rootView, id);
      if (uploadUnit == null) {
        break missingId;
      }

      // Reaching here means all six lookups succeeded; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new ViewItemUploadSkuLayoutBinding((ConstraintLayout) rootView, buyDiscount,
          originalPrice, skuContainer, skuPrice, uploadCount, uploadUnit);
    }
    // Only reached through a break, with id still holding the lookup that failed; getResourceName
    // turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
