/*
 * Sets FORCE_NETWORK on requests whose encoded path contains getUploadUrl and passes all other
 * requests through unchanged.
 */
package app.api

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

// Upload URL requests always bypass the cache
class UploadUrlInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url
        // This is a substring match on the path only, so query text is ignored.
        if (url.encodedPath.contains("getUploadUrl")){
            return chain.proceed(request.newBuilder().cacheControl(CacheControl.FORCE_NETWORK).build())
        }
        return chain.proceed(request)
    }
}
