/*
 * Supplies the concrete binding for the face album layout. Its public constructor maps the
 * inflated tree into a two-slot array: slot 0 is the root ConstraintLayout and slot 1 is rvAlbum,
 * which is passed up to the superclass field. With no variables or observable fields, rebinding
 * only sets and clears a single dirty flag.
 */
package video.galberio.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import video.galberio.app.R;

public class GalleryFaceAlbumLayoutBindingImpl extends GalleryFaceAlbumLayoutBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // rvAlbum takes slot 1 because slot 0 is reserved for the root. That is why mapBindings is
    // asked for two slots.
    sViewsWithIds.put(R.id.rvAlbum, 1);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public GalleryFaceAlbumLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private GalleryFaceAlbumLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's layout tag after mapping. setRootTag then attaches this binding to root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // With no variables, the single bit 0x1 stands for the whole binding being dirty.
        mDirtyFlags = 0x1L;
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
    // No variables are declared for this layout, so every variableId is accepted and true is
    // returned.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flags is all a rebind does here, so hasPendingBindings reports false
        // afterwards.
        mDirtyFlags = 0;
    }
  }
  /**
   * All bits start set, so the binding reports pending work before the constructor's invalidateAll
   * reduces the value to 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
