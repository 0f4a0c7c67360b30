/*
 * Supplies the concrete binding for the gallery activity layout. The public constructor has
 * mapBindings collect views into a four-slot array keyed by sViewsWithIds. Slots 1 to 3 go to the
 * superclass fields, and slot 0 is kept as the root ConstraintLayout. The layout declares no
 * variables or observable fields. So the dirty-flag cycle only records whether a rebind was
 * requested, and executeBindings just clears that record.
 */
package video.galberio.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import video.galberio.app.R;

public class GalleryActivityGalleryBindingImpl extends GalleryActivityGalleryBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each ID maps to a slot in the bindings array, with slot 0 reserved for the root. That is why
    // mapBindings is asked for four slots: the root plus three IDs.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.SPaceHead, 1);
    sViewsWithIds.put(R.id.faceAlbumVIew, 2);
    sViewsWithIds.put(R.id.faceDirSelectorView, 3);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public GalleryActivityGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private GalleryActivityGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Space) bindings[1]
        , (video.galberio.gallery.mvvm.widget.FaceAlbumView) bindings[2]
        , (video.galberio.gallery.mvvm.widget.FaceDirSelectorView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag the root carries from the layout, now that mapBindings has consumed it.
    // setRootTag then associates this binding with root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind as the last constructor step, after every
    // field is assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough because there is nothing to track separately. Setting 0x1 means
        // "everything needs rebinding".
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero flag value counts as pending, including the all-ones starting value.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // This layout has no variables, so variableId is not checked. The method still reports true
    // for every call.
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
        // Executing bindings only clears the flags, because there are no expressions to evaluate.
        mDirtyFlags = 0;
    }
  }
  /**
   * Starts with all bits set, so a binding is pending from the moment fields initialize. The
   * constructor's invalidateAll then narrows this to 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
