/*
 * Concrete binding for the directory selector layout. The public constructor has mapBindings
 * collect ten views into an array: the MotionLayout root at index 0, and the nine id'd views at
 * the indices sViewsWithIds assigns. The private constructor casts each slot into the parent's
 * fields. No separate root field exists, because the root is already public as motionDir. The
 * dirty flag only records whether invalidateAll has run since executeBindings last cleared it.
 */
package video.galberio.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import video.galberio.app.R;

public class GalleryVideoDirSelectorViewBindingImpl extends GalleryVideoDirSelectorViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The private constructor reads these indices back, for example conFaceDir at 3 and close at
    // 9, so each entry must match the slot cast there.
    sViewsWithIds.put(R.id.baClick, 1);
    sViewsWithIds.put(R.id.baColor, 2);
    sViewsWithIds.put(R.id.conFaceDir, 3);
    sViewsWithIds.put(R.id.rvFaceDir, 4);
    sViewsWithIds.put(R.id.conTitle, 5);
    sViewsWithIds.put(R.id.llTitle, 6);
    sViewsWithIds.put(R.id.tvCurrentDir, 7);
    sViewsWithIds.put(R.id.ivDirTab, 8);
    sViewsWithIds.put(R.id.close, 9);
  }
  private long mDirtyFlags = -1L;
  public GalleryVideoDirSelectorViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is one slot for the root plus one for each of the nine ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private GalleryVideoDirSelectorViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[2]
        , (android.widget.ImageView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[7]
        );
    // The root's tag is cleared through motionDir, because that field holds the same view as
    // bindings[0].
    this.motionDir.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
        mDirtyFlags = 0;
    }
  }
}
