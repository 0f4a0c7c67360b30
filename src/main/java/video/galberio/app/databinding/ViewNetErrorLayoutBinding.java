/*
 * Binds a ConstraintLayout with a Lottie animation view and a retry text view, using the same two
 * ids as ViewNetEmptyLayoutBinding but its own layout resource. Callers inflate it detached or
 * attached, and bind resolves both children or throws with the name of the missing id.
 */
package video.galberio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import video.galberio.app.R;

public final class ViewNetErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView errorLa;

  @NonNull
  public final TextView tvRetry;

  private ViewNetErrorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView errorLa, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.errorLa = errorLa;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNetErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the result is unattached and its root gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNetErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; it only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.view_net_error_layout, parent, false);
    if (attachToParent) {
      // Would fail on a null parent, so attachToParent true needs one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNetErrorLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its own id.
    int id;
    missingId: {
      id = R.id.errorLa;
      LottieAnimationView errorLa = ViewBindings.findChildViewById(rootView, id);
      if (errorLa == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // Only reached when both lookups succeed; the root must be a ConstraintLayout for the cast
      // to pass.
      return new ViewNetErrorLayoutBinding((ConstraintLayout) rootView, errorLa, tvRetry);
    }
    // For example, if tv_retry alone is missing, id was set to it before the failed lookup, so the
    // message names tv_retry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
