/*
 * Adds nothing to BaseViewModel; its only state is errorLiveData.
 */
package jj

import com.galberio.module_framework.base.activity.viewmodel.BaseViewModel

class SettingsViewModel : BaseViewModel()
