/*
 * Binds one Album to a list row that shows a cover image, a name, a count and a check icon that no
 * expression touches. setAlbum or setVariable stores the album, sets dirty bit 0x1 and asks the
 * base class for a rebind. invalidateAll instead sets bit 0x2 to force a full refresh.
 * executeBindings takes and clears the bits under the object lock, then writes the cover, the name
 * and the count as text into the views.
 */
package video.galberio.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;

import video.galberio.app.LocalIds;
import video.galberio.app.R;
import video.galberio.gallery.mvvm.ablum.Album;

public class GalleryItemDialogAlbumItemsEasyPhotosBindingImpl extends GalleryItemDialogAlbumItemsEasyPhotosBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only ivAlbumCheck is found by its id. mapBindings puts it in slot 4, after the four
        // tagged views in slots 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivAlbumCheck, 4);
    }

    public GalleryItemDialogAlbumItemsEasyPhotosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots. Slot 0 is the root ConstraintLayout, 1 is the cover, 2 is the name
        // text and 3 is the count text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GalleryItemDialogAlbumItemsEasyPhotosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views. setRootTag then ties this
        // binding to root.
        this.ivAlbumCover.setTag(null);
        this.mRootView.setTag(null);
        this.tvAlbumCount.setTag(null);
        this.tvAlbumName.setTag(null);
        setRootTag(root);
        // Forces a first bind, so the views are filled even if setAlbum is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1 bit. That loses nothing, because 0x2
                // alone passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed. For example, after setAlbum the value is
            // 0x1 and this returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller can try elsewhere. A value that is not an Album
        // throws ClassCastException at the cast.
        if (LocalIds.idAlbum == variableId) {
            setAlbum((Album) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAlbum(@Nullable Album Album) {
        this.mAlbum = Album;
        synchronized(this) {
            // OR keeps a pending 0x2 bit. Listeners then hear of the change before the rebind is
            // requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(LocalIds.idAlbum);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked. The local field count passed to
        // super is 0.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and reset under the same lock the setters use. A setter that runs
        // after this point sets a fresh bit and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String albumName = null;
        long album_count = 0;
        java.lang.String countJavaLangStringAlbumCount = null;
        android.net.Uri albumCover = null;
        video.galberio.gallery.mvvm.ablum.Album album = mAlbum;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null album, the name and cover stay null and the count stays 0, so the
                // count text becomes "0". With count 12 it shows "12".
                if (album != null) {
                    // read album.name
                    albumName = album.name;
                    // read album.count
                    album_count = album.count;
                    // read album.cover
                    albumCover = album.cover;
                }


                // read String.valueOf(album.count)
                countJavaLangStringAlbumCount = java.lang.String.valueOf(album_count);
        }
        // Every bound view is written together whenever either bit is set.
        if ((dirtyFlags & 0x3L) != 0) {

            com.galberio.module_framework.ext.ImageViewExt.loadImage(this.ivAlbumCover, albumCover, null, null, null);
            TextViewBindingAdapter.setText(this.tvAlbumCount, countJavaLangStringAlbumCount);
            TextViewBindingAdapter.setText(this.tvAlbumName, albumName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): album
        flag 1 (0x2L): null
    flag mapping end*/
}
