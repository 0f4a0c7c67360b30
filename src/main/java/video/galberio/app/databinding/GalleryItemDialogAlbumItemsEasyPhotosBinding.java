/*
 * Abstract binding for gallery_item_dialog_album_items_easy_photos that keeps final references to
 * five views of one album row and one bindable Album variable. Each overload without a component
 * uses DataBindingUtil.getDefaultComponent() and forwards to the overload that passes
 * R.layout.gallery_item_dialog_album_items_easy_photos to ViewDataBinding and casts the result.
 * setAlbum is abstract, so putting an album's data into these views is left to a subclass.
 */
package video.galberio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import video.galberio.app.R;
import video.galberio.gallery.mvvm.ablum.Album;

public abstract class GalleryItemDialogAlbumItemsEasyPhotosBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAlbumCheck;

  @NonNull
  public final ImageFilterView ivAlbumCover;

  /**
   * A view field of the row, kept apart from the _root that the constructor hands to
   * ViewDataBinding.
   */
  @NonNull
  public final ConstraintLayout mRootView;

  @NonNull
  public final TextView tvAlbumCount;

  @NonNull
  public final TextView tvAlbumName;

  /**
   * This class never writes the field; getAlbum returns it as is, and it may be null.
   */
  @Bindable
  protected Album mAlbum;

  /**
   * Only stores the views. Finding them in the inflated layout is the subclass's job, and it must
   * pass them in this order.
   */
  public GalleryItemDialogAlbumItemsEasyPhotosBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAlbumCheck, ImageFilterView ivAlbumCover,
      ConstraintLayout mRootView, TextView tvAlbumCount, TextView tvAlbumName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAlbumCheck = ivAlbumCheck;
    this.ivAlbumCover = ivAlbumCover;
    this.mRootView = mRootView;
    this.tvAlbumCount = tvAlbumCount;
    this.tvAlbumName = tvAlbumName;
  }

  public static GalleryItemDialogAlbumItemsEasyPhotosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GalleryItemDialogAlbumItemsEasyPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public Album getAlbum() {
    return mAlbum;
  }

  /**
   * Abstract: storing the album and refreshing the views depend entirely on the subclass.
   */
  public abstract void setAlbum(@Nullable Album Album);

  @Deprecated
  public static GalleryItemDialogAlbumItemsEasyPhotosBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds for a view inflated from gallery_item_dialog_album_items_easy_photos.
    return (GalleryItemDialogAlbumItemsEasyPhotosBinding)bind(component, view, R.layout.gallery_item_dialog_album_items_easy_photos);
  }

  @Deprecated
  @NonNull
  public static GalleryItemDialogAlbumItemsEasyPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: root supplies layout params, and when attachToRoot is true the
    // inflated view is also added to root.
    return (GalleryItemDialogAlbumItemsEasyPhotosBinding)inflateInternal(inflater, R.layout.gallery_item_dialog_album_items_easy_photos, root, attachToRoot, component);
  }

  @NonNull
  public static GalleryItemDialogAlbumItemsEasyPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GalleryItemDialogAlbumItemsEasyPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the row is inflated detached and gets no parent layout params.
    return (GalleryItemDialogAlbumItemsEasyPhotosBinding)inflateInternal(inflater, R.layout.gallery_item_dialog_album_items_easy_photos, null, false, component);
  }
}
