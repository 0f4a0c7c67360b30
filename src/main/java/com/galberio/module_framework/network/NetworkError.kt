package com.galberio.module_framework.network

/**
 * Posted to BaseViewModel.errorLiveData when a request fails or brings no usable data.
 */
class NetworkError

/**
 * A coded network state posted to BaseViewModel.errorLiveData; code 0 is no error.
 */
class NetworkResult(val code: Int)
