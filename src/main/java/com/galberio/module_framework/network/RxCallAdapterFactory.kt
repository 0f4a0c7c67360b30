/*
 * Supplies RxJava 2's Retrofit call adapter factory, so services can return RxJava types.
 */
package com.galberio.module_framework.network

import retrofit2.CallAdapter
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

object RxCallAdapterFactory {
    fun create(): CallAdapter.Factory = RxJava2CallAdapterFactory.create()
}
