/*
 * Declares the typed view fields for the splash guide layout under the data-binding framework. A
 * concrete subclass fills these fields through the constructor. The static factories route through
 * ViewDataBinding helpers keyed by this layout's id. The overloads without a component argument
 * pass DataBindingUtil's default component, and the ones with a component are marked deprecated.
 */
package video.galberio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galberio.module_framework.widget.LSExoplayer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import video.galberio.app.R;

public abstract class ActivitySplashLayoutGuideFirstBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final AppCompatTextView guideNotice;

  @NonNull
  public final LSExoplayer guidePlayer;

  @NonNull
  public final FrameLayout next;

  /**
   * Subclasses pass the views they mapped from the layout; _localFieldCount tells the superclass
   * how many observable fields it should track.
   */
  public ActivitySplashLayoutGuideFirstBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomContainer, AppCompatTextView guideNotice,
      LSExoplayer guidePlayer, FrameLayout next) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.guideNotice = guideNotice;
    this.guidePlayer = guidePlayer;
    this.next = next;
  }

  public static ActivitySplashLayoutGuideFirstBinding bind(@NonNull View view) {
    // Uses the default component, so it behaves like the deprecated overload with
    // DataBindingUtil.getDefaultComponent() supplied.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySplashLayoutGuideFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashLayoutGuideFirstBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding the framework creates for this layout id is of this type; it
    // fails if the view does not belong to this layout.
    return (ActivitySplashLayoutGuideFirstBinding)bind(component, view, R.layout.activity_splash_layout_guide_first);
  }

  @Deprecated
  @NonNull
  public static ActivitySplashLayoutGuideFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates this layout and creates its binding; root and attachToRoot are
    // forwarded unchanged.
    return (ActivitySplashLayoutGuideFirstBinding)inflateInternal(inflater, R.layout.activity_splash_layout_guide_first, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashLayoutGuideFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashLayoutGuideFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the returned binding's root is detached.
    return (ActivitySplashLayoutGuideFirstBinding)inflateInternal(inflater, R.layout.activity_splash_layout_guide_first, null, false, component);
  }
}
