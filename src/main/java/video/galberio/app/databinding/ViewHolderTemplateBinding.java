/*
 * Binds the view_holder_template layout: a CardView plus two image views inside a ConstraintLayout
 * root. Both inflate overloads end in bind, which searches the root for cardContainer,
 * templateImage and templateLabel in that order, stopping at the first one that is absent and
 * throwing with its resource name. A returned binding therefore has all three fields set and its
 * root cast to ConstraintLayout.
 */
package video.galberio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import video.galberio.app.R;

public final class ViewHolderTemplateBinding implements ViewBinding {
  /**
   * The inflated root, exposed through getRoot and not as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final AppCompatImageView templateImage;

  @NonNull
  public final ImageView templateLabel;

  private ViewHolderTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardContainer, @NonNull AppCompatImageView templateImage,
      @NonNull ImageView templateLabel) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.templateImage = templateImage;
    this.templateLabel = templateLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout's own root; with attach true it would
    // return the parent, which bind would then cast and search instead.
    View root = inflater.inflate(R.layout.view_holder_template, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderTemplateBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here, skipping the constructor and leaving id at the ID that
    // failed.
    missingId: {
      id = R.id.cardContainer;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.templateImage;
      AppCompatImageView templateImage = ViewBindings.findChildViewById(rootView, id);
      if (templateImage == null) {
        break missingId;
      }

      id = R.id.templateLabel;
      ImageView templateLabel = ViewBindings.findChildViewById(rootView, id);
      if (templateLabel == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views.
      return new ViewHolderTemplateBinding((ConstraintLayout) rootView, cardContainer, templateImage,
          templateLabel);
    }
    // getResourceName gives the readable form of the failed ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
