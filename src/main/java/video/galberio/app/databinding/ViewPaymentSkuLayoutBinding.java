/*
 * Binds a checkbox and three text views from a layout that is inflated directly into a
 * caller-supplied parent. inflate attaches the layout's children to that parent and binds the
 * parent, so getRoot returns it. bind can also be used on an existing view tree containing the
 * four ids, and throws naming the first missing one.
 */
package video.galberio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import video.galberio.app.R;

public final class ViewPaymentSkuLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final AppCompatTextView price1;

  @NonNull
  public final AppCompatTextView price2;

  @NonNull
  public final AppCompatTextView skuName;

  private ViewPaymentSkuLayoutBinding(@NonNull View rootView, @NonNull AppCompatCheckBox checkbox,
      @NonNull AppCompatTextView price1, @NonNull AppCompatTextView price2,
      @NonNull AppCompatTextView skuName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.price1 = price1;
    this.price2 = price2;
    this.skuName = skuName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentSkuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Needed because the children go straight into parent; this layout has no detached form.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent; its return value is not kept, since parent is
    // what bind needs.
    inflater.inflate(R.layout.view_payment_sku_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPaymentSkuLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its own id.
    int id;
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.price1;
      AppCompatTextView price1 = ViewBindings.findChildViewById(rootView, id);
      if (price1 == null) {
        break missingId;
      }

      id = R.id.price2;
      AppCompatTextView price2 = ViewBindings.findChildViewById(rootView, id);
      if (price2 == null) {
        break missingId;
      }

      id = R.id.skuName;
      AppCompatTextView skuName = ViewBindings.findChildViewById(rootView, id);
      if (skuName == null) {
        break missingId;
      }

      // rootView is kept as a plain View, so no cast can fail; the four lookups alone decide
      // success.
      return new ViewPaymentSkuLayoutBinding(rootView, checkbox, price1, price2, skuName);
    }
    // If price1 and skuName are both absent, price1's name is reported, as it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
