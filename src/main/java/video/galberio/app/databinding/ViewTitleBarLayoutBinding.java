/*
 * Binds the single close image of a layout that is inflated into, and rooted at, a caller's parent
 * view; bind finds that one child or throws naming its id.
 */
package video.galberio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import video.galberio.app.R;

public final class ViewTitleBarLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView titleBarClose;

  private ViewTitleBarLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView titleBarClose) {
    this.rootView = rootView;
    this.titleBarClose = titleBarClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent is mandatory, since the layout's children are attached into it and it becomes the
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_title_bar_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTitleBarLayoutBinding bind(@NonNull View rootView) {
    // With one view there is nothing to break out of, so the id check is inline instead of in a
    // labelled block.
    int id = R.id.titleBarClose;
    AppCompatImageView titleBarClose = ViewBindings.findChildViewById(rootView, id);
    if (titleBarClose == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ViewTitleBarLayoutBinding(rootView, titleBarClose);
  }
}
