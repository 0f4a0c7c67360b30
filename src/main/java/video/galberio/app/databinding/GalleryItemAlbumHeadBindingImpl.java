/*
 * Binds a TitleItem's title to the single TextView that is the layout's root. Two dirty bits drive
 * this: setItem sets 0x1 when the item changes, and invalidateAll sets 0x2 for a full refresh.
 * executeBindings takes the flags and clears them under the lock. If either bit is set, it reads
 * the title and writes it into the TextView. The item is read once per pass, so a setItem during a
 * pass sets a fresh bit for the next pass.
 */
package video.galberio.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;

import video.galberio.app.LocalIds;
import video.galberio.app.upload.album.widget.TitleItem;

public class GalleryItemAlbumHeadBindingImpl extends GalleryItemAlbumHeadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final TextView mboundView0;

    /**
     * Bit 0x1 means the item changed and bit 0x2 means a full invalidate. The starting value of
     * -1L lasts only until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public GalleryItemAlbumHeadBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // One slot, for the root TextView only. No ids are looked up because sViewsWithIds is
        // null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private GalleryItemAlbumHeadBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning overwrites any pending item bit, but executeBindings tests with the
                // mask 0x3, so the item is still rebound.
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
        // Only idItem is accepted, and any other id returns false. A value that is not a TitleItem
        // fails the cast with ClassCastException.
        if (LocalIds.idItem == variableId) {
            setItem((TitleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable TitleItem Item) {
        this.mItem = Item;
        // The field is written first, then the flag is ORed in, so an earlier invalidate bit
        // survives.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of idItem are told before the rebind is scheduled; the TextView itself changes
        // only when executeBindings runs.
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
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh flags for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        TitleItem item = mItem;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2 is non-zero, so the
        // title is read even if setItem was never called.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves itemTitle null, and that null is what gets set as the text.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        // Same mask as above, so the text is written on every pass that recomputed the title.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView0, itemTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
