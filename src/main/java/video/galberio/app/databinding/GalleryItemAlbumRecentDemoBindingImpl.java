/*
 * Passes a RecentDemoPhotoCollect straight to the RecentDemoView at the layout's root through
 * setCollect. setItem sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings takes the
 * flags and clears them under the lock, then calls setCollect if either bit is set. A full
 * invalidate therefore resends the current item, even when it is null.
 */
package video.galberio.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import video.galberio.app.LocalIds;
import video.galberio.gallery.mvvm.widget.RecentDemoPhotoCollect;
import video.galberio.gallery.mvvm.widget.RecentDemoView;

public class GalleryItemAlbumRecentDemoBindingImpl extends GalleryItemAlbumRecentDemoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RecentDemoView mboundView0;

    /**
     * Bit 0x1 means the item changed and bit 0x2 means a full invalidate; -1L lasts only until the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public GalleryItemAlbumRecentDemoBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // One slot, for the root RecentDemoView; sViewsWithIds is null, so no ids are looked up.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private GalleryItemAlbumRecentDemoBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (video.galberio.gallery.mvvm.widget.RecentDemoView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings push the current item, even if it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning overwrites a pending item bit, but the 0x3 mask in executeBindings
                // still covers the item.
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
        // Any other id returns false; a value of the wrong type fails the cast with
        // ClassCastException.
        if (LocalIds.idItem == variableId) {
            setItem((RecentDemoPhotoCollect) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable RecentDemoPhotoCollect Item) {
        this.mItem = Item;
        // ORing keeps an earlier invalidate bit. The view gets the new collect only when
        // executeBindings runs.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(LocalIds.idItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a setItem made during this pass set new flags
        // for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecentDemoPhotoCollect item = mItem;

        // Example: setItem(c) makes the flags 0x1, and 0x1 & 0x3 = 0x1, so setCollect(c) runs
        // once; a later pass with no change sees 0 and skips it.
        if ((dirtyFlags & 0x3L) != 0) {

                this.mboundView0.setCollect(item);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
