/*
 * Binds a settings layout rooted in a LinearLayout with thirteen required children, including
 * image views, a CheckBox, containers, a SelfButton and several IconTextViews. inflate builds the
 * view tree and delegates to bind. bind resolves each child by ID in a fixed order and fails on
 * the first one that is absent. The instance is immutable after construction, and every public
 * field is guaranteed non-null.
 */
package video.galberio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import video.galberio.app.R;
import video.galberio.widget.IconTextView;
import video.galberio.widget.SelfButton;

public final class FragmentSettingsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView bgImage;

  @NonNull
  public final SelfButton buttonLayout;

  @NonNull
  public final ImageView icAlreadyPro;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPro;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final IconTextView payment;

  @NonNull
  public final IconTextView privacy;

  @NonNull
  public final CheckBox qaCheck;

  @NonNull
  public final LinearLayout qaLl;

  @NonNull
  public final IconTextView rate;

  @NonNull
  public final IconTextView terms;

  @NonNull
  public final IconTextView version;

  /**
   * Every argument is assigned to the field of the same name. Several parameters share a type:
   * three ImageViews, two LinearLayouts and five IconTextViews. Swapping two of them in the call
   * from bind would compile and bind the wrong views without any error.
   */
  private FragmentSettingsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView bgImage, @NonNull SelfButton buttonLayout,
      @NonNull ImageView icAlreadyPro, @NonNull ImageView ivBack, @NonNull ImageView ivPro,
      @NonNull LinearLayout llContainer, @NonNull IconTextView payment,
      @NonNull IconTextView privacy, @NonNull CheckBox qaCheck, @NonNull LinearLayout qaLl,
      @NonNull IconTextView rate, @NonNull IconTextView terms, @NonNull IconTextView version) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.buttonLayout = buttonLayout;
    this.icAlreadyPro = icAlreadyPro;
    this.ivBack = ivBack;
    this.ivPro = ivPro;
    this.llContainer = llContainer;
    this.payment = payment;
    this.privacy = privacy;
    this.qaCheck = qaCheck;
    this.qaLl = qaLl;
    this.rate = rate;
    this.terms = terms;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the attach and no-attach paths
    // identical up to bind. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The thirteen lookups share one exit. id is reassigned before each lookup, so it always holds
    // the ID that failed. For example, if both iv_back and terms are missing, the message names
    // iv_back, because iv_back is checked first.
    missingId: {
      id = R.id.bg_image;
      // findChildViewById searches for the ID among the root's children and returns null when
      // nothing matches. Assigning the result to a typed local casts it, so a view of a different
      // class with this ID throws ClassCastException rather than taking the missing-view path.
      AppCompatImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      SelfButton buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.ic_already_pro;
      ImageView icAlreadyPro = ViewBindings.findChildViewById(rootView, id);
      if (icAlreadyPro == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_pro;
      ImageView ivPro = ViewBindings.findChildViewById(rootView, id);
      if (ivPro == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.payment;
      IconTextView payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.privacy;
      IconTextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.qaCheck;
      CheckBox qaCheck = ViewBindings.findChildViewById(rootView, id);
      if (qaCheck == null) {
        break missingId;
      }

      id = R.id.qaLl;
      LinearLayout qaLl = ViewBindings.findChildViewById(rootView, id);
      if (qaLl == null) {
        break missingId;
      }

      id = R.id.rate;
      IconTextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.terms;
      IconTextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.version;
      IconTextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Reached only after all thirteen checks pass. The root cast requires rootView to be a
      // LinearLayout.
      return new FragmentSettingsLayoutBinding((LinearLayout) rootView, bgImage, buttonLayout,
          icAlreadyPro, ivBack, ivPro, llContainer, payment, privacy, qaCheck, qaLl, rate, terms,
          version);
    }
    // Converts the failing numeric ID to its resource name, so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
