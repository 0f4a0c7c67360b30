/*
 * Declares a view model with no members beyond those BaseViewModel provides.
 */
package video.galberio.app.mine;

import com.galberio.module_framework.base.activity.viewmodel.BaseViewModel;

public final class MineViewModel extends BaseViewModel {
  public MineViewModel() {
    super();
  }
}
