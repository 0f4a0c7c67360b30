/*
 * Declares a view model adding nothing to what BaseViewModel supplies.
 */
package video.faceswap.make

import com.galberio.module_framework.base.activity.viewmodel.BaseViewModel

class MakeViewModel : BaseViewModel()
