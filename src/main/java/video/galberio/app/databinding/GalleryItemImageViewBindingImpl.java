/*
 * Keeps one AlbumEntry and refreshes the cell when it changes or when everything is invalidated.
 * setItem and setVariable record the entry and bit 0x1, and invalidateAll records bit 0x2. Each
 * then asks the base class for a rebind. executeBindings takes and clears the bits under the
 * object lock, then hands the entry's payload and the placeholder resource to the image loader.
 * Both views are found by tag alone, since no view is mapped by id.
 */
package video.galberio.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import video.galberio.app.upload.album.widget.AlbumEntry;

import video.galberio.app.LocalIds;
import video.galberio.app.R;

/**
 * Loads an AlbumEntry's source into ivPhoto, which sits in a SquareFrameLayout root.
 */
public class GalleryItemImageViewBindingImpl extends GalleryItemImageViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final video.galberio.gallery.mvvm.widget.SquareFrameLayout mboundView0;

    public GalleryItemImageViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the SquareFrameLayout root and 1 is ivPhoto.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private GalleryItemImageViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1]
            );
        this.ivPhoto.setTag(null);
        this.mboundView0 = (video.galberio.gallery.mvvm.widget.SquareFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings loads an image even before any setItem.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because 0x2 by itself forces every view to refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller can route the value elsewhere. A value that is
        // not an AlbumEntry throws ClassCastException at the cast.
        if (LocalIds.idItem == variableId) {
            setItem((AlbumEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable AlbumEntry Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2 refresh. Listeners on the item property are told before the
            // rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(LocalIds.idItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the local field count is 0, so no field change can trigger a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the setters' lock means a setItem during binding sets a new
        // bit and is bound on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AlbumEntry item = mItem;
        java.lang.Object item_source = null;
        int gallery_placeholder = 0;

        // With a null item the payload stays null, while the placeholder id is still read.
        if ((dirtyFlags & 0x3L) != 0) {


            // read @mipmap/gallery_placeholder
            gallery_placeholder = R.mipmap.gallery_placeholder;
            // read item.getPayload()
            if (item != null) {
                // read item.getPayload()
                item_source = item.getPayload();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs when either bit is set. For example, invalidateAll gives 0x2, and 0x2 & 0x3 =
            // 0x2, which is not 0, so the loader gets the payload and the placeholder id for both
            // of the next two arguments.
            com.galberio.module_framework.ext.ImageViewExt.loadImage(this.ivPhoto, item_source, gallery_placeholder, gallery_placeholder, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
