package com.galberio.module_framework.base.activity.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {
    /**
     * Failures for the screen: NetworkError for a failed request, NetworkResult(code) for a coded state.
     */
    val errorLiveData = MutableLiveData<Any>()
}
