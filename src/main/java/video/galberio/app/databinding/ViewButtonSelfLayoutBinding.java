/*
 * Binds the view_button_self_layout layout, which is inflated straight into an existing parent
 * instead of getting its own root. inflate adds the layout's contents to the parent and then binds
 * against the parent itself, so getRoot returns that parent. bind finds contentImage, contentStr
 * and endImage in order and throws naming the first one absent.
 */
package video.galberio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import video.galberio.app.R;

public final class ViewButtonSelfLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever view was passed to bind, usually the parent
   * given to inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView contentImage;

  @NonNull
  public final AppCompatTextView contentStr;

  @NonNull
  public final AppCompatImageView endImage;

  private ViewButtonSelfLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView contentImage, @NonNull AppCompatTextView contentStr,
      @NonNull AppCompatImageView endImage) {
    this.rootView = rootView;
    this.contentImage = contentImage;
    this.contentStr = contentStr;
    this.endImage = endImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonSelfLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Makes the non-null parent a checked precondition, failing with the message parent before any
    // inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the contents to parent, so the views land under it and
    // there is no separate root to add.
    inflater.inflate(R.layout.view_button_self_layout, parent);
    // Binding the parent works because the views were just added beneath it, where the lookups
    // search.
    return bind(parent);
  }

  @NonNull
  public static ViewButtonSelfLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentImage;
      AppCompatImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.contentStr;
      AppCompatTextView contentStr = ViewBindings.findChildViewById(rootView, id);
      if (contentStr == null) {
        break missingId;
      }

      id = R.id.endImage;
      AppCompatImageView endImage = ViewBindings.findChildViewById(rootView, id);
      if (endImage == null) {
        break missingId;
      }

      // No cast is needed, since the root is kept as a View of any type.
      return new ViewButtonSelfLayoutBinding(rootView, contentImage, contentStr, endImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
