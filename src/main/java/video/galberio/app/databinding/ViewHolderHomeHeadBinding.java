/*
 * Binds the view_holder_home_head layout: two title text views and a LinearLayout under a
 * ConstraintLayout root. inflate creates the root, detached or added to a given parent, and passes
 * it to bind, which looks up title_first, title_second and uploadLl in order and constructs the
 * binding only when all three exist. Otherwise it throws with the resource name of the first
 * missing ID.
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

public final class ViewHolderHomeHeadBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleFirst;

  @NonNull
  public final AppCompatTextView titleSecond;

  @NonNull
  public final LinearLayout uploadLl;

  private ViewHolderHomeHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleFirst, @NonNull AppCompatTextView titleSecond,
      @NonNull LinearLayout uploadLl) {
    this.rootView = rootView;
    this.titleFirst = titleFirst;
    this.titleSecond = titleSecond;
    this.uploadLl = uploadLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderHomeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are generated, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderHomeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params here; attachment happens below, so bind receives
    // the new root and not the parent.
    View root = inflater.inflate(R.layout.view_holder_home_head, parent, false);
    // A null parent with attachToParent true fails at addView, so callers must pass both together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderHomeHeadBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup and read after the block to name the failure.
    int id;
    missingId: {
      id = R.id.title_first;
      AppCompatTextView titleFirst = ViewBindings.findChildViewById(rootView, id);
      if (titleFirst == null) {
        break missingId;
      }

      id = R.id.title_second;
      AppCompatTextView titleSecond = ViewBindings.findChildViewById(rootView, id);
      if (titleSecond == null) {
        break missingId;
      }

      id = R.id.uploadLl;
      LinearLayout uploadLl = ViewBindings.findChildViewById(rootView, id);
      if (uploadLl == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires a ConstraintLayout root.
      return new ViewHolderHomeHeadBinding((ConstraintLayout) rootView, titleFirst, titleSecond,
          uploadLl);
    }
    // For example, if only uploadLl is absent, the first two lookups succeed and the message ends
    // with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
