// Stand-in for Tencent COS's com.tencent.qcloud.core.auth.QCloudCredentialProvider: the COS stand-in
// signs nothing, so a provider only has to exist.
package com.tencent.qcloud.core.auth;

public interface QCloudCredentialProvider {
}
