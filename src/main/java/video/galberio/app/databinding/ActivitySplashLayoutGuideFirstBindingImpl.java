/*
 * Concrete binding for the splash guide layout. It maps the four id-bearing views into the parent
 * class's fields and keeps a dirty flag. The class declares no variables or observed fields, so
 * binding work only clears the flag.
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

public class ActivitySplashLayoutGuideFirstBindingImpl extends ActivitySplashLayoutGuideFirstBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array built by mapBindings; slot 0 is kept for
   * the root view.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guidePlayer, 1);
    sViewsWithIds.put(R.id.bottomContainer, 2);
    sViewsWithIds.put(R.id.guideNotice, 3);
    sViewsWithIds.put(R.id.next, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts non-zero so the binding counts as pending until executeBindings runs for the first
   * time.
   */
  private long mDirtyFlags = -1;

  public ActivitySplashLayoutGuideFirstBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Allocates five slots, one for the root plus the four ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivitySplashLayoutGuideFirstBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
      // The slot numbers follow sViewsWithIds: 2 is bottomContainer, 3 is guideNotice, 1 is
      // guidePlayer and 4 is next. A zero local field count matches onFieldChange never reporting
      // a change.
      super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
      , (com.galberio.module_framework.widget.LSExoplayer) bindings[1]
      , (android.widget.FrameLayout) bindings[4]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
    // construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Writes and reads of mDirtyFlags happen under this object's lock, so they stay consistent
        // across threads.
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
      // Nothing is bound, so the only work is clearing the flag, which makes hasPendingBindings
      // return false afterwards.
      mDirtyFlags = 0;
    }
  }
}
