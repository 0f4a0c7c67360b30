/*
 * Concrete binding for the face directory selector layout, which has no variables or expressions;
 * it only finds the views and hands them to the parent. ViewDataBinding.mapBindings fills an array
 * of slots, and sViewsWithIds says which view id goes into which slot; the root MotionLayout takes
 * slot 0. The only dirty state is one flag, which invalidateAll sets and executeBindings clears,
 * so a rebind changes no view.
 */
package video.galberio.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import video.galberio.app.R;

public class GalleryFaceDirSelectorViewBindingImpl extends GalleryFaceDirSelectorViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers index the array from mapBindings, and the private constructor reads
        // the same numbers, so a change here must be matched there.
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

    /**
     * Starts at -1L, with every bit set, until the constructor's invalidateAll narrows it to 0x1L;
     * it is read and written only under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public GalleryFaceDirSelectorViewBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // 10 is the array size: slot 0 for the root plus slots 1 through 9 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private GalleryFaceDirSelectorViewBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // 0 local fields, because nothing observable is watched. Slot 0 is cast to MotionLayout
        // because the root itself is motionDir.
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
        // Clears the plain tag on the root view. setRootTag then attaches this binding to root, so
        // a later bind on the same view can find it.
        this.motionDir.setTag(null);
        setRootTag(root);
        // Leaves hasPendingBindings true until the first executeBindings.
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

    /**
     * Reports every id as set while storing nothing, since this binding has no variable fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a change never triggers a rebind.
        return false;
    }

    /**
     * Only clears the flag; with no expressions there is nothing to write into the views.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
