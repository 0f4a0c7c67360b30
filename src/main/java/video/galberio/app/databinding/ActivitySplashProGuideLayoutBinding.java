/*
 * Holds typed references to nine views of the splash pro-guide layout, obtained through the
 * AndroidX data binding library rather than by lookups in calling code. Callers get an instance
 * from the static bind or inflate entry points. The overloads without a component argument pass
 * DataBindingUtil's default component. The overloads that take a component hand the view or
 * inflater, plus the layout resource, to ViewDataBinding and cast the result. The shown subclass
 * resolves the views and passes them to the constructor, after which the fields never change.
 */
package video.galberio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galberio.module_framework.widget.LSExoplayer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import video.galberio.app.R;
import video.galberio.widget.SelfButton;

/**
 * Every view field is final and non-null and is set once by the constructor; the class declares no
 * binding variables, so a subclass only has to supply the views.
 */
public abstract class ActivitySplashProGuideLayoutBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView PrivacyPolicy;

  @NonNull
  public final AppCompatTextView autoRenewed;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LSExoplayer player;

  @NonNull
  public final AppCompatTextView restore;

  @NonNull
  public final SelfButton subscribeBtn;

  @NonNull
  public final AppCompatTextView subscribePrice;

  @NonNull
  public final AppCompatTextView termOfUser;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed fields; the shown subclass passes
   * 0.
   */
  public ActivitySplashProGuideLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView PrivacyPolicy, AppCompatTextView autoRenewed,
      AppCompatImageView close, LinearLayout container, LSExoplayer player,
      AppCompatTextView restore, SelfButton subscribeBtn, AppCompatTextView subscribePrice,
      AppCompatTextView termOfUser) {
    // Java requires the super call first, so the fields are assigned only after ViewDataBinding
    // has registered the root view.
    super(_bindingComponent, _root, _localFieldCount);
    this.PrivacyPolicy = PrivacyPolicy;
    this.autoRenewed = autoRenewed;
    this.close = close;
    this.container = container;
    this.player = player;
    this.restore = restore;
    this.subscribeBtn = subscribeBtn;
    this.subscribePrice = subscribePrice;
    this.termOfUser = termOfUser;
  }

  public static ActivitySplashProGuideLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySplashProGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashProGuideLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses the given component instead of the default one and casts the generic binding returned
    // for this layout resource to this type.
    return (ActivitySplashProGuideLayoutBinding)bind(component, view, R.layout.activity_splash_pro_guide_layout);
  }

  @Deprecated
  @NonNull
  public static ActivitySplashProGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the two-argument overload, root and attachToRoot reach the inflater, so the parent
    // supplies layout params and may receive the view.
    return (ActivitySplashProGuideLayoutBinding)inflateInternal(inflater, R.layout.activity_splash_pro_guide_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashProGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashProGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is inflated detached, with no layout params from a
    // parent.
    return (ActivitySplashProGuideLayoutBinding)inflateInternal(inflater, R.layout.activity_splash_pro_guide_layout, null, false, component);
  }
}
