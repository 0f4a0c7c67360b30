/*
 * Concrete binding for the recent-demo layout. The public constructor has mapBindings walk the
 * inflated tree into a two-slot array: slot 0 is the ConstraintLayout root, and slot 1 is the view
 * that sViewsWithIds maps to 1, which is handed up as the RecyclerView. mDirtyFlags, guarded by
 * synchronized(this), records pending work. invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero. No view reads
 * the item, so executeBindings writes nothing.
 */
package video.galberio.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import video.galberio.app.upload.album.widget.TitleItem;

import video.galberio.app.LocalIds;
import video.galberio.app.R;

public class GalleryLayoutAlbumRecentDemoBindingImpl extends GalleryLayoutAlbumRecentDemoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Index 1 is where mapBindings stores the RecyclerView; the private constructor reads it back
    // as bindings[1].
    sViewsWithIds.put(R.id.rvRecentDemo, 1);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * Starts with every bit set, until invalidateAll in the constructor replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;
  public GalleryLayoutAlbumRecentDemoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private GalleryLayoutAlbumRecentDemoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
      setItem((TitleItem) variable);
    }
    else {
      // Any id other than LocalIds.idItem is reported as not handled by returning false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable TitleItem Item) {
    this.mItem = Item;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
