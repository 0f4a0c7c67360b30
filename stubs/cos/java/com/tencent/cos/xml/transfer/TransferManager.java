// Stand-in for Tencent COS's com.tencent.cos.xml.transfer.TransferManager: upload starts a
// COSXMLUploadTask, which stores the file through the backend stand-in.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;

public class TransferManager {
    private final TransferConfig config;

    public TransferManager(CosXmlService service, TransferConfig config) {
        this.config = config;
    }

    /** uploadId: the id of an earlier upload of this file to resume, or null for a new one. */
    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        COSXMLUploadTask task = new COSXMLUploadTask(cosPath, srcPath, uploadId, config.sliceSizeForUpload);
        task.start();
        return task;
    }
}
