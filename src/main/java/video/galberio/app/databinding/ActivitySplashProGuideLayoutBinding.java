package video.galberio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.galberio.module_framework.widget.LSExoplayer;

import d.n0_2;
import d.p0_2;

import video.galberio.app.R;
import video.galberio.widget.SelfButton;

/**
 * Abstract base for the activity_splash_pro_guide_layout binding. An instance comes from bind or
 * inflate, with the result cast to this type. The view fields are set once in the constructor.
 */
public abstract class ActivitySplashProGuideLayoutBinding extends ViewDataBinding {

  @n0_2
  public final AppCompatTextView PrivacyPolicy;

  @n0_2
  public final AppCompatTextView autoRenewed;

  @n0_2
  public final AppCompatImageView close;

  @n0_2
  public final LinearLayout container;

  @n0_2
  public final LSExoplayer player;

  @n0_2
  public final AppCompatTextView restore;

  @n0_2
  public final SelfButton subscribeBtn;

  @n0_2
  public final AppCompatTextView subscribePrice;

  @n0_2
  public final AppCompatTextView termOfUser;

  /**
   * The view arguments must arrive in this order. The subclass fills each one from a fixed slot
   * index, so reordering the parameters breaks the mapping.
   */
  public ActivitySplashProGuideLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView PrivacyPolicy, AppCompatTextView autoRenewed,
      AppCompatImageView close, LinearLayout container, LSExoplayer player,
      AppCompatTextView restore, SelfButton subscribeBtn, AppCompatTextView subscribePrice,
      AppCompatTextView termOfUser) {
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

  public static ActivitySplashProGuideLayoutBinding bind(@n0_2 View view) {
    return bind(view, androidx.databinding.m_2.i());
  }

  @n0_2
  public static ActivitySplashProGuideLayoutBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.m_2.i());
  }

  @Deprecated
  public static ActivitySplashProGuideLayoutBinding bind(@n0_2 View view,
      @p0_2 Object component) {
    // The cast assumes view was inflated from activity_splash_pro_guide_layout. A binding of any
    // other type fails here with ClassCastException.
    return (ActivitySplashProGuideLayoutBinding)bind(component, view, R.layout.activity_splash_pro_guide_layout);
  }

  @Deprecated
  @n0_2
  public static ActivitySplashProGuideLayoutBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup root, boolean attachToRoot, @p0_2 Object component) {
    return (ActivitySplashProGuideLayoutBinding)inflateInternal(inflater, R.layout.activity_splash_pro_guide_layout, root, attachToRoot, component);
  }

  @n0_2
  public static ActivitySplashProGuideLayoutBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.m_2.i());
  }

  @Deprecated
  @n0_2
  public static ActivitySplashProGuideLayoutBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 Object component) {
    // There is no parent and nothing is attached, so the caller must add getRoot() to a container
    // itself.
    return (ActivitySplashProGuideLayoutBinding)inflateInternal(inflater, R.layout.activity_splash_pro_guide_layout, null, false, component);
  }
}
