/*
 * Declares typed fields for three views of the video album layout: a Space, the album view and the
 * directory selector. It also provides static entry points that inflate or bind that layout
 * through the data binding runtime. The class is abstract. The inflate and bind methods delegate
 * to ViewDataBinding by layout id and cast what comes back, while the constructor only stores the
 * views it is handed.
 */
package video.galberio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import video.galberio.app.R;
import video.galberio.app.upload.album.widget.VideoAlbumView;
import video.galberio.app.upload.album.widget.VideoDirSelectorView;

public abstract class ActivityVideoAlbumLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Space SPaceHead;

  @NonNull
  public final VideoAlbumView faceAlbumVIew;

  @NonNull
  public final VideoDirSelectorView faceDirSelectorView;

  /**
   * _localFieldCount tells the superclass how many observable fields this binding tracks. The
   * subclass shown passes zero.
   */
  public ActivityVideoAlbumLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Space SPaceHead, VideoAlbumView faceAlbumVIew,
      VideoDirSelectorView faceDirSelectorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SPaceHead = SPaceHead;
    this.faceAlbumVIew = faceAlbumVIew;
    this.faceDirSelectorView = faceDirSelectorView;
  }

  @NonNull
  public static ActivityVideoAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component from DataBindingUtil, so callers need not supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and creation of the binding happen in inflateInternal, keyed by this layout id.
    // root and attachToRoot have the same meaning as in LayoutInflater.inflate.
    return ViewDataBinding.<ActivityVideoAlbumLayoutBinding>inflateInternal(inflater, R.layout.activity_video_album_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVideoAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoAlbumLayoutBinding>inflateInternal(inflater, R.layout.activity_video_album_layout, null, false, component);
  }

  public static ActivityVideoAlbumLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoAlbumLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass bind returns the general binding type, so the result is cast to this class.
    return (ActivityVideoAlbumLayoutBinding)bind(component, view, R.layout.activity_video_album_layout);
  }
}
