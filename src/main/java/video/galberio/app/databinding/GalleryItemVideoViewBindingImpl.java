/*
 * Keeps one AlbumEntry for the video cell and refreshes both its image and its label. setItem and
 * setVariable record bit 0x1, and invalidateAll records bit 0x2. Each asks the base class for a
 * rebind. executeBindings swaps the bits out under the object lock, reads the payload and label
 * from the entry, then loads the image and sets tvDuration. Three slots come from tags: the
 * SquareFrameLayout root, ivPhoto and tvDuration.
 */
package video.galberio.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;

import video.galberio.app.LocalIds;
import video.galberio.app.R;

public class GalleryItemVideoViewBindingImpl extends GalleryItemVideoViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final video.galberio.gallery.mvvm.widget.SquareFrameLayout mboundView0;

    public GalleryItemVideoViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 is ivPhoto and 2 is tvDuration.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GalleryItemVideoViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find the views. setRootTag then ties this
        // binding to root.
        this.ivPhoto.setTag(null);
        this.mboundView0 = (video.galberio.gallery.mvvm.widget.SquareFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDuration.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass fills both views even before setItem.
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
            // True while any bit is set. For example, after setItem and before the pass runs the
            // value is 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false. A value that is not an AlbumEntry throws ClassCastException
        // at the cast.
        if (LocalIds.idItem == variableId) {
            setItem((video.galberio.app.upload.album.widget.AlbumEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable video.galberio.app.upload.album.widget.AlbumEntry Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps any pending 0x2 refresh. Listeners hear of the change before the rebind is
            // requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(LocalIds.idItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed, since the field count is 0.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The swap happens under the setters' lock, so a setItem arriving during binding leaves a
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemGetDuration = null;
        video.galberio.app.upload.album.widget.AlbumEntry item = mItem;
        java.lang.Object item_payload = null;
        int gallery_placeholder = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                    // read @mipmap/gallery_placeholder
                    gallery_placeholder = R.mipmap.gallery_placeholder;
                // The duration text comes from getLabel. With a null item both label and payload
                // stay null, and only the placeholder id is set.
                if (item != null) {
                    // read item.getLabel()
                    itemGetDuration = item.getLabel();
                    // read item.getPayload()
                    item_payload = item.getPayload();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs when either bit is set. For example, 0x1 & 0x3 = 0x1, which is not 0, so the
            // image and label are written together in one pass.
            com.galberio.module_framework.ext.ImageViewExt.loadImage(this.ivPhoto, item_payload, gallery_placeholder, gallery_placeholder, null);
            // The label read above is passed as it is, and it is null when no item is set.
            TextViewBindingAdapter.setText(this.tvDuration, itemGetDuration);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
