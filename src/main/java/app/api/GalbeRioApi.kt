/*
 * Declares the backend endpoints as Retrofit suspend functions, each returning an ApiResponse
 * wrapper around its model, and keeps the base URL logic in its companion. Three calls take an
 * encoded path parameter, so the caller picks the endpoint path at run time. The rest use fixed
 * paths resolved against the base URL the service was built with. Form-encoded calls send fields,
 * and the others send a RequestBody or a request model. The companion picks a host by QA mode and
 * stores an optional override host, which getActiveBaseUrl returns instead.
 */
package app.api

import app.model.Bucket
import com.galberio.module_framework.util.AppUtils
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import video.faceswap.net.ApiResponse
import video.galberio.net.model.AddQuotaRequest
import video.faceswap.net.model.AppConfigModel
import video.faceswap.net.model.CategoryMode
import video.faceswap.net.model.CreateUploadRequest
import video.galberio.net.model.ImageCheckRequest
import video.faceswap.net.model.ImageModerationModel
import video.faceswap.net.model.MakeModel
import video.faceswap.net.model.MaterialCdnData
import video.faceswap.net.model.MemberQuota
import video.galberio.net.model.RechargeHistoryModel
import video.galberio.net.model.RegionModel
import video.faceswap.net.model.SubUserQuotaRequest
import video.faceswap.net.model.TemplateModel
import video.faceswap.net.model.UploadChunkModel
import video.faceswap.net.model.UploadFinishRequest
import video.faceswap.net.model.UploadImage
import video.galberio.net.model.UploadMaterialRequest
import video.galberio.net.model.UploadVideoModel
import video.galberio.net.model.UploadsSku
import video.faceswap.net.model.VideoFusionRequestModel
import video.faceswap.net.model.VideoMakeModel

/**
 * Paths have no leading slash, so Retrofit appends each one to the full base URL, faceApp/ segment
 * included. With encoded = true, slashes in a param value stay literal, so "a/b" becomes two
 * segments. jobId is not marked encoded, so a slash inside it is escaped.
 */
interface GalbeRioApi {

    /**
     * Posts the fusion form fields to an encoded path relative to the base URL.
     */
    @FormUrlEncoded
    @POST(value = "{param}")
    suspend fun postFusionParams(
        @Path(value = "param", encoded = true) params: String,
        @Field("moduleId") moduleId: String?,
        @Field("userId") userId: String?,
        @Field("quota") quota: Int?,
        @Field("key") key: String?,
        @Field("deviceToken") deviceToken: String?,
        @Field("pushOrigin") pushOrigin: String?,
        @Field("countryCode") countryCode: String?
    ): ApiResponse<VideoFusionRequestModel>

    /**
     * Fetches a job's state from an encoded path relative to the base URL.
     */
    @GET(value = "{param}/{jobId}")
    suspend fun getVideoMakeStatus(
        @Path(value = "param", encoded = true) params: String,
        @Path(value = "jobId") jobId: String
    ): ApiResponse<VideoMakeModel>

    /**
     * Posts a raw body to an encoded path relative to the base URL.
     */
    @POST(value = "{param}")
    suspend fun postFusionBody(
        @Path(value = "param", encoded = true) param: String,
        @Body body: RequestBody
    ): ApiResponse<VideoFusionRequestModel>

    @GET("api/configuration/getByType")
    suspend fun getAppConfig(@Query("configType") configType: String): ApiResponse<AppConfigModel>

    @POST(value = "api/fusion/imageModeration")
    suspend fun imageModeration(@Body body: RequestBody): ApiResponse<ImageModerationModel>

    @POST(value = "api/fusion/imageFusion")
    suspend fun imageFusion(@Body body: RequestBody): ApiResponse<MakeModel>

    @GET("api/material/listTemplate")
    suspend fun listTemplates(@Query("userId") userId: String): ApiResponse<List<UploadVideoModel>>

    @POST("api/material/uploadChunk")
    suspend fun uploadChunk(@Body body: RequestBody): ApiResponse<UploadVideoModel>

    @GET("api/material/bucket")
    suspend fun getBucket(): ApiResponse<Bucket>

    @GET("api/material/cdn")
    suspend fun getMaterialCdn(): ApiResponse<MaterialCdnData>

    @GET("api/material/getTempKey")
    suspend fun getTempKey(): ApiResponse<String>

    /**
     * Chunks are looked up by the fileMd5 query value, not by a task id.
     */
    @GET("api/material/listChunk")
    suspend fun listChunks(@Query("fileMd5") fileMd5: String): ApiResponse<List<UploadChunkModel>>

    @GET("api/material/getDownloadUrl")
    suspend fun getDownloadUrl(@Query("objectKey") objectKey: String): ApiResponse<String>

    /**
     * This path contains getUploadUrl, so UploadUrlInterceptor forces this request past the cache.
     */
    @GET("api/material/getUploadUrl")
    suspend fun getUploadUrl(): ApiResponse<String>

    /**
     * Sends only the suffix form field and returns an UploadImage model.
     */
    @FormUrlEncoded
    @POST("api/fusion/gen_user_image_path")
    suspend fun genUserImagePath(@Field("suffix") suffix: String): ApiResponse<UploadImage>

    /**
     * Unlike imageModeration, this takes a typed ImageCheckRequest, which the Gson converter
     * serializes to JSON.
     */
    @POST("api/fusion/image_moderation_by_key")
    suspend fun imageModerationByKey(@Body body: ImageCheckRequest): ApiResponse<ImageModerationModel>

    @FormUrlEncoded
    @POST("api/fusion/image_fusion_by_key")
    suspend fun imageFusionByKey(
        @Field("moduleId") moduleId: String?,
        @Field("userId") userId: String?,
        @Field("key") key: String?,
        @Field("isVip") isVip: String?
    ): ApiResponse<MakeModel>

    /**
     * The trailing slash stays in the resolved URL, so the path ends in getQuota/ before the query
     * string.
     */
    @GET("api/getQuota/")
    suspend fun getQuota(@Query("userId") userId: String): ApiResponse<MemberQuota>

    @POST("api/addQuota")
    suspend fun addQuota(@Body request: AddQuotaRequest): ApiResponse<Any>

    /**
     * Takes the same AddQuotaRequest as addQuota and differs only in path; the reply payload is
     * untyped.
     */
    @POST("api/add_quota_v2/android")
    suspend fun addQuotaV2(@Body request: AddQuotaRequest): ApiResponse<Any>

    @GET("api/quotaBill/getQuotaBill")
    suspend fun getQuotaBill(@Query("userId") userId: String): ApiResponse<List<RechargeHistoryModel>>

    @GET("api/quotaConfig/list/")
    suspend fun getQuotaConfig(@Query("currencyType") currencyType: String): ApiResponse<List<UploadsSku>>

    @POST("api/material/createUploadTask")
    suspend fun createUploadTask(@Body request: CreateUploadRequest): ApiResponse<UploadVideoModel>

    @POST("api/material/finishUpload")
    suspend fun finishUpload(@Body request: UploadFinishRequest): ApiResponse<UploadVideoModel>

    /**
     * id is path-encoded, so a slash inside it is escaped instead of adding a segment.
     */
    @DELETE("api/material/delete/{id}")
    suspend fun deleteMaterial(@Path("id") id: String): ApiResponse<Boolean>

    @POST("api/subQuota")
    suspend fun subQuota(@Body quota: SubUserQuotaRequest): ApiResponse<Any>

    @POST("api/material/uploadMaterial")
    suspend fun uploadMaterial(@Body request: UploadMaterialRequest): ApiResponse<UploadVideoModel>

    /**
     * The ArrayList return type makes Gson build a mutable list for callers.
     */
    @GET("api/material/list")
    suspend fun getMaterialList(@Query("regionId") regionId: String): ApiResponse<ArrayList<TemplateModel>>

    @GET("api/category/list/")
    suspend fun getCategoryList(@Query("regionId") regionId: String): ApiResponse<ArrayList<CategoryMode>>

    @GET("api/region/list/")
    suspend fun getRegionList(): ApiResponse<ArrayList<RegionModel>>

    /**
     * Named ApiConfig, so members are reachable as GalbeRioApi.faceAppPath or
     * GalbeRioApi.ApiConfig.faceAppPath.
     */
    companion object ApiConfig {
        // Computed once when the companion is initialized
        val faceAppPath: String = "${getBaseUrl()}faceApp/"

        // When set, the active base URL points at this host instead
        private var overrideHost: String? = null

        // Checks QA mode on every call; the QA host uses plain http. Both results end in v2/, to
        // which faceApp/ is appended.
        fun getBaseUrl(): String {
            if(AppUtils.isQaMode()){
                return "http://203.0.113.7/v2/"
            }
            return "https://service.example/v2/"
        }

        fun getActiveBaseUrl(): String {
            val host = overrideHost
            if (host != null) {
                return "https://$host/"
            }
            return getBaseUrl() + "faceApp/"
        }

        // Passing null clears the override, so getActiveBaseUrl falls back to the QA-mode base.
        fun setOverrideHost(host: String?) {
            overrideHost = host
        }

        // Returns the stored host, or null when none is set.
        fun getOverrideHost(): String? {
            return overrideHost
        }
    }
}
