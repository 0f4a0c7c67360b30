/*
 * Concrete binding for the face-check gallery layout that has no variables and observes no fields,
 * so its binding work is only setting and clearing a dirty flag. The constructor maps the root
 * into two view slots, stores them, then marks the binding dirty and requests a rebind;
 * executeBindings just resets the flag.
 */
package video.galberio.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MakeGalleryViewFaceCheckLayoutBindingImpl extends MakeGalleryViewFaceCheckLayoutBinding {

    /**
     * Null tables tell mapBindings there are no included layouts and no extra ID-to-slot entries.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public MakeGalleryViewFaceCheckLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings fills an array of 2 slots from the root views; slot 0 becomes ivPhoto and
        // slot 1 lavLoading in the private constructor.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private MakeGalleryViewFaceCheckLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[0]
            , (video.galberio.make.widget.ScanView) bindings[1]
            );
        this.ivPhoto.setTag(null);
        this.lavLoading.setTag(null);
        setRootTag(roots);
        // Sets the dirty flag so the first binding pass is scheduled, even though that pass has
        // nothing to assign.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit this class uses; any non-zero value makes
                // hasPendingBindings return true.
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
        // Reports every variable ID as set while storing nothing.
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
            // Cleared under the same lock as invalidateAll so the two see a consistent flag; there
            // are no view values to update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
