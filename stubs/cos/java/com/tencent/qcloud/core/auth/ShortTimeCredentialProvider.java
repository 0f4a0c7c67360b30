// Stand-in for Tencent COS's com.tencent.qcloud.core.auth.ShortTimeCredentialProvider: a provider made
// from a secret id and key, which it does not keep: the COS stand-in signs nothing.
package com.tencent.qcloud.core.auth;

public class ShortTimeCredentialProvider implements QCloudCredentialProvider {
    public ShortTimeCredentialProvider(String secretId, String secretKey, long keyDuration) {
    }
}
