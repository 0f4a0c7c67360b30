package video.galberio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import d.n0_2;
import d.p0_2;

import video.galberio.app.R;
import video.galberio.app.upload.album.widget.VideoAlbumView;
import video.galberio.app.upload.album.widget.VideoDirSelectorView;

/**
 * Abstract base for activity_video_album_layout. The Impl subclass supplies the three views from
 * its mapped bindings.
 */
public abstract class ActivityVideoAlbumLayoutBinding extends ViewDataBinding {
  @n0_2
  public final Space SPaceHead;

  @n0_2
  public final VideoAlbumView faceAlbumVIew;

  @n0_2
  public final VideoDirSelectorView faceDirSelectorView;

  public ActivityVideoAlbumLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Space SPaceHead, VideoAlbumView faceAlbumVIew,
      VideoDirSelectorView faceDirSelectorView) {
    // _localFieldCount is the number of observable fields the binding tracks. The Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.SPaceHead = SPaceHead;
    this.faceAlbumVIew = faceAlbumVIew;
    this.faceDirSelectorView = faceDirSelectorView;
  }

  @n0_2
  public static ActivityVideoAlbumLayoutBinding inflate(@n0_2 LayoutInflater inflater) {
    // Uses the default component set through DataBindingUtil, which is null when none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @n0_2
  public static ActivityVideoAlbumLayoutBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @n0_2
  @Deprecated
  public static ActivityVideoAlbumLayoutBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup root, boolean attachToRoot, @p0_2 Object component) {
    // inflateInternal inflates the layout, attaches it only when attachToRoot is true, and creates
    // the binding registered for this layout id.
    return ViewDataBinding.<ActivityVideoAlbumLayoutBinding>inflateInternal(inflater, R.layout.activity_video_album_layout, root, attachToRoot, component);
  }

  @n0_2
  @Deprecated
  public static ActivityVideoAlbumLayoutBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 Object component) {
    return ViewDataBinding.<ActivityVideoAlbumLayoutBinding>inflateInternal(inflater, R.layout.activity_video_album_layout, null, false, component);
  }

  public static ActivityVideoAlbumLayoutBinding bind(@n0_2 View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoAlbumLayoutBinding bind(@n0_2 View view,
      @p0_2 Object component) {
    // The cast assumes the view came from activity_video_album_layout. A view from another layout
    // would not bind to this type.
    return (ActivityVideoAlbumLayoutBinding)bind(component, view, R.layout.activity_video_album_layout);
  }
}
