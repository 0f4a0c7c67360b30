/*
 * checkFace runs its work in viewModelScope, which cancels it when this view model is cleared.
 */
package video.galberio.make

import androidx.lifecycle.viewModelScope
import com.galberio.module_framework.base.activity.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class CheckViewModel : BaseViewModel() {

    fun checkFace(imagePath: String) {
        viewModelScope.launch {

        }
    }
}
