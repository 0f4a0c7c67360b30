/*
 * Concrete binding for the album head item, whose root is a single TextView showing the item's
 * title. setItem stores the item, sets dirty bit 0x1, notifies under LocalIds.idItem and requests
 * a rebind; invalidateAll sets bit 0x2 instead. executeBindings takes and clears the flags under
 * the lock. If either bit is set, it reads the title from the current item and writes it to the
 * TextView.
 */
package video.galberio.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;

import video.galberio.app.LocalIds;

public class GalleryVideoItemAlbumHeadBindingImpl extends GalleryVideoItemAlbumHeadBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No view has an id, so the root TextView is the only slot mapBindings fills.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final TextView mboundView0;
  private long mDirtyFlags = -1L;
  public GalleryVideoItemAlbumHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private GalleryVideoItemAlbumHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
    // 2 is the variable id of item
    if (LocalIds.idItem == variableId) {
      setItem((video.galberio.app.upload.album.widget.TitleItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable video.galberio.app.upload.album.widget.TitleItem Item) {
    this.mItem = Item;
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
    // Copying and then zeroing inside the lock means a setItem during the rest of this method sets
    // a fresh bit, which triggers another pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Stays null when the item is null, so a null item clears the text instead of leaving the old
    // title.
    java.lang.String itemTitle = null;
    video.galberio.app.upload.album.widget.TitleItem item = mItem;

    // Example: setItem on a fresh binding leaves 0x2 | 0x1 = 0x3, and 0x3 & 0x3 is non-zero, so
    // the title is read and set.
    if ((dirtyFlags & 0x3L) != 0) {



            if (item != null) {
                // read item.title
                itemTitle = item.getTitle();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView0, itemTitle);
    }
  }
}
