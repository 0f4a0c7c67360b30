/*
 * Declares the typed binding for layout gallery_item_image_view_demo, holding ivPhoto and the
 * bindable AlbumEntry. Callers inflate or bind through the static methods. Those without a
 * component argument pass DataBindingUtil's default component on to the deprecated overloads,
 * which ask ViewDataBinding to build the concrete binding. setItem is left abstract, and getItem
 * returns the stored entry.
 */
package video.galberio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import video.galberio.app.upload.album.widget.AlbumEntry;

import video.galberio.app.R;

public abstract class GalleryItemImageViewDemoBinding extends ViewDataBinding {

    @NonNull
    public final ImageFilterView ivPhoto;

    @Bindable
    protected AlbumEntry mItem;

    public GalleryItemImageViewDemoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageFilterView ivPhoto) {
        // The base class gets the component, the root and the observable field count before
        // ivPhoto is stored.
        super(_bindingComponent, _root, _localFieldCount);
         this.ivPhoto = ivPhoto;
    }

    public abstract void setItem(@Nullable AlbumEntry item);
    @Nullable
    public AlbumEntry getItem() {
        return mItem;
    }

    @NonNull
    public static GalleryItemImageViewDemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component decides which binding adapters are used. It can be null if none
        // was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GalleryItemImageViewDemoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static GalleryItemImageViewDemoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GalleryItemImageViewDemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root. The binding for the layout is
        // returned either way.
        return ViewDataBinding.<GalleryItemImageViewDemoBinding>inflateInternal(inflater, R.layout.gallery_item_image_view_demo, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static GalleryItemImageViewDemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller adds the root view itself.
        return ViewDataBinding.<GalleryItemImageViewDemoBinding>inflateInternal(inflater, R.layout.gallery_item_image_view_demo, null, false, component);
    }
    @Deprecated
    public static GalleryItemImageViewDemoBinding bind(@NonNull View view, @Nullable Object component) {
        // The library binds view against this layout id, and the general binding it returns is
        // cast to this class.
        return (GalleryItemImageViewDemoBinding)bind(component, view, R.layout.gallery_item_image_view_demo);
    }
}
