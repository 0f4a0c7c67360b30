/*
 * Keeps one AlbumEntry for the demo cell and reloads ivPhoto when it changes. Setters mark dirty
 * bit 0x1, and invalidateAll marks 0x2. Both request a rebind from the base class. executeBindings
 * swaps the bits out under the object lock and, for either bit, calls the image loader with the
 * payload and the placeholder resource. There is no id map, so the root and ivPhoto are found
 * through their tags in two slots.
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
 * Demo variant of the image cell. It loads item.getPayload() into ivPhoto inside a
 * SquareFrameLayout root.
 */
public class GalleryItemImageViewDemoBindingImpl extends GalleryItemImageViewDemoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final video.galberio.gallery.mvvm.widget.SquareFrameLayout mboundView0;

    public GalleryItemImageViewDemoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root SquareFrameLayout and 1 is ivPhoto.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private GalleryItemImageViewDemoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1]
            );
        // Clearing the tags mapBindings used keeps them out of later tag reads. setRootTag then
        // attaches this binding to root.
        this.ivPhoto.setTag(null);
        this.mboundView0 = (video.galberio.gallery.mvvm.widget.SquareFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The initial 0x2 bit makes sure the first pass loads an image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True while any bit is set. For example, right after construction the value is
                // 0x2.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 maps to item. Any other id returns false. A non-AlbumEntry value makes the
        // cast throw ClassCastException.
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
            // OR keeps any 0x2 refresh that is still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(LocalIds.idItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the field count is 0, so no watched field exists.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The swap happens under the same lock as the setters, so a setItem running during binding
        // leaves a bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AlbumEntry item = mItem;
        int gallery_placeholder = 0;
        java.lang.Object item_source = null;

        // A null item leaves the payload null, while the placeholder id is still read.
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

            // The placeholder id goes into both of the next two arguments, and the last argument
            // is null.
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
