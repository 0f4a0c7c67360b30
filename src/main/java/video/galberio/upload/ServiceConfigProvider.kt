/*
 * Builds a new HTTPS service configuration on each call, reading the region and endpoint suffix
 * from CosUploadManager.cosConfig at that moment.
 */
package video.galberio.upload

import com.tencent.cos.xml.CosXmlServiceConfig

val ServiceConfigProvider = {
    CosXmlServiceConfig.Builder()
        .setRegion(CosUploadManager.cosConfig.region)
        .setEndpointSuffix(CosUploadManager.cosConfig.endpointSuffix)
        .isHttps(true)
        .builder();
}
