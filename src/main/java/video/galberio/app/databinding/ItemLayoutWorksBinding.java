/*
 * Holds direct references to the views of the item_layout_works layout so callers can reach them
 * without repeated lookups. Both inflate overloads hand the new root to bind, which looks up seven
 * child views by ID in a fixed order and builds the binding only when every one is found. If any
 * lookup fails, bind throws with the resource name of the first missing ID, so a returned instance
 * has no null view fields. The root is cast to ConstraintLayout, so the layout's top element must
 * be one.
 */
package video.galberio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import video.galberio.app.R;

public final class ItemLayoutWorksBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and handed out only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomMask;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ShapeableImageView ivImg;

  @NonNull
  public final ShapeableImageView ivMask;

  @NonNull
  public final TextView tvTipFailed;

  @NonNull
  public final TextView tvTipSwapping;

  private ItemLayoutWorksBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomMask,
      @NonNull ImageView ivDelete, @NonNull ImageView ivIcon, @NonNull ShapeableImageView ivImg,
      @NonNull ShapeableImageView ivMask, @NonNull TextView tvTipFailed,
      @NonNull TextView tvTipSwapping) {
    this.rootView = rootView;
    this.bottomMask = bottomMask;
    this.ivDelete = ivDelete;
    this.ivIcon = ivIcon;
    this.ivImg = ivImg;
    this.ivMask = ivMask;
    this.tvTipFailed = tvTipFailed;
    this.tvTipSwapping = tvTipSwapping;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are generated from one and the root stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root; with attach set to true
    // the inflater would return the parent instead, and bind would then cast and search the wrong
    // view.
    View root = inflater.inflate(R.layout.item_layout_works, parent, false);
    // A non-null parent is required whenever attachToParent is true, since addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutWorksBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still holds the ID that was not found.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor; for example, if
    // iv_icon is absent, id still equals R.id.iv_icon when control reaches the exception below.
    missingId: {
      id = R.id.bottom_mask;
      View bottomMask = ViewBindings.findChildViewById(rootView, id);
      if (bottomMask == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ShapeableImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_mask;
      ShapeableImageView ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.tv_tip_failed;
      TextView tvTipFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvTipFailed == null) {
        break missingId;
      }

      id = R.id.tv_tip_swapping;
      TextView tvTipSwapping = ViewBindings.findChildViewById(rootView, id);
      if (tvTipSwapping == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemLayoutWorksBinding((ConstraintLayout) rootView, bottomMask, ivDelete, ivIcon,
          ivImg, ivMask, tvTipFailed, tvTipSwapping);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
