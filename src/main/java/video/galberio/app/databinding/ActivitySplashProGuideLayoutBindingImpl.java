/*
 * Concrete binding for the splash pro-guide layout. It resolves the layout's views into one array,
 * hands them to the abstract parent, and keeps a dirty flag that drives rebinding. The layout has
 * no variables or observed fields, so a rebind only clears that flag. mDirtyFlags starts with all
 * bits set; the constructor's invalidateAll narrows it to 1 and requests a rebind, and
 * executeBindings resets it to 0.
 */
package video.galberio.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import video.galberio.app.R;

public class ActivitySplashProGuideLayoutBindingImpl extends ActivitySplashProGuideLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array built by mapBindings; slot 0 is the root and
        // slots 1 to 9 are the views with ids, hence the array size of 10 below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.subscribePrice, 3);
        sViewsWithIds.put(R.id.autoRenewed, 4);
        sViewsWithIds.put(R.id.subscribeBtn, 5);
        sViewsWithIds.put(R.id.termOfUser, 6);
        sViewsWithIds.put(R.id.PrivacyPolicy, 7);
        sViewsWithIds.put(R.id.restore, 8);
        sViewsWithIds.put(R.id.close, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivitySplashProGuideLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 10-slot array using sViewsWithIds;
        // sIncludes is null, so no included layouts are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySplashProGuideLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not slot order: slot 7
        // goes to PrivacyPolicy, slot 1 to player, and 0 means no observed fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (com.galberio.module_framework.widget.LSExoplayer) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (video.galberio.widget.SelfButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, which mapBindings used to recognise it, before setRootTag
        // attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use; setting it marks the whole binding for a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from an invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId without storing the value and reports it as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, so executing bindings only clears the
            // pending state.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
