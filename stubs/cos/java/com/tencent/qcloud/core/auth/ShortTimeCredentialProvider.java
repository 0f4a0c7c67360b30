// Stand-in for Tencent COS's com.tencent.qcloud.core.auth.ShortTimeCredentialProvider: a provider made
// from a secret id and key (kept, never used: the COS stand-in signs nothing).
package com.tencent.qcloud.core.auth;

public class ShortTimeCredentialProvider implements QCloudCredentialProvider {
    private final String secretId;

    public ShortTimeCredentialProvider(String secretId, String secretKey, long keyDuration) {
        this.secretId = secretId;
    }

    public String getSecretId() {
        return secretId;
    }
}
