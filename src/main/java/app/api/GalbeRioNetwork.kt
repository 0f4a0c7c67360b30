/*
 * Configures the Retrofit client for GalbeRioApi on top of BaseNetwork, adding logging and
 * cache-bypass interceptors, two-minute timeouts, Gson conversion and an Rx call adapter. The
 * service is built on first access to api, and its base URL is fixed from then on.
 */
package app.api

import com.galberio.module_framework.network.BaseNetwork
import com.galberio.module_framework.network.interceptor.logging.LogInterceptor
import com.galberio.module_framework.network.RxCallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class GalbeRioNetwork : BaseNetwork() {

    companion object {
        /**
         * Created on first use; SYNCHRONIZED makes concurrent first calls share one instance.
         */
        private val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            GalbeRioNetwork()
        }
        /**
         * Bound to the JVM system property galberio.api.baseUrl when set (the stand-in server),
         * else to faceAppPath, so a later override host does not redirect this client.
         */
        val api: GalbeRioApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            instance.createService(GalbeRioApi::class.java, System.getProperty("galberio.api.baseUrl") ?: GalbeRioApi.faceAppPath)
        }
    }

    /**
     * Interceptors run in the order they are added, so LogInterceptor receives the request before
     * UploadUrlInterceptor changes its cache control.
     */
    override fun configureOkHttpClient(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        return builder
            .addInterceptor(LogInterceptor())
            .addInterceptor(UploadUrlInterceptor())
            .connectTimeout(2, TimeUnit.MINUTES)
            .readTimeout(2, TimeUnit.MINUTES)
            .writeTimeout(2, TimeUnit.MINUTES)
    }

    override fun configureRetrofit(builder: Retrofit.Builder): Retrofit.Builder {
        return builder
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxCallAdapterFactory.create())
    }
}
