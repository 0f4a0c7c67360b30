// Stand-in for Tencent COS's com.tencent.cos.xml.CosXmlService: the service a TransferManager uploads
// through; the COS stand-in needs neither its config nor its credentials.
package com.tencent.cos.xml;

import android.content.Context;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

public class CosXmlService {
    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
    }
}
