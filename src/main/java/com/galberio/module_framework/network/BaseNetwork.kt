/*
 * Builds a Retrofit service per call and lets subclasses adjust the OkHttp and Retrofit builders
 * through two hooks.
 */
package com.galberio.module_framework.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Builds Retrofit services; subclasses add interceptors, timeouts, converters and call adapters.
 */
open class BaseNetwork {

    fun <T> createService(serviceClass: Class<T>, baseUrl: String): T {
        // Each call builds a fresh OkHttpClient, so services share no connection pool.
        val client = configureOkHttpClient(OkHttpClient.Builder()).build()
        return configureRetrofit(Retrofit.Builder().baseUrl(baseUrl).client(client))
            .build()
            .create(serviceClass)
    }

    open fun configureOkHttpClient(builder: OkHttpClient.Builder): OkHttpClient.Builder = builder

    open fun configureRetrofit(builder: Retrofit.Builder): Retrofit.Builder = builder
}
