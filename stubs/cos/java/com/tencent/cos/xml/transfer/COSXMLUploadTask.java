// Stand-in for Tencent COS's com.tencent.cos.xml.transfer.COSXMLUploadTask: on a background thread it
// PUTs the file's bytes to the backend stand-in (<server root>/files/<cosPath>, the root taken from the
// JVM system property galberio.api.baseUrl), in slices with progress after each, then reports
// onSuccess with accessUrl = the URL the server serves the file at, or onFail: a
// CosXmlClientException (errorCode 20002) when the file or server can't be reached, a
// CosXmlServiceException when the server answers non-2xx.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.util.UUID;

public class COSXMLUploadTask {
    private final CosXmlRequest request;
    private final String srcPath;
    private final String uploadId;
    private final long sliceSize;
    private volatile CosXmlResultListener resultListener;
    private volatile CosXmlProgressListener progressListener;
    private Runnable outcome;

    COSXMLUploadTask(String cosPath, String srcPath, String uploadId, long sliceSize) {
        this.request = new CosXmlRequest(cosPath);
        this.srcPath = srcPath;
        // The id is only handed back by getUploadId; nothing here resumes an earlier upload from
        // it, whereas the COS library continues the multipart upload that id names.
        this.uploadId = uploadId != null ? uploadId : UUID.randomUUID().toString();
        this.sliceSize = sliceSize > 0 ? sliceSize : 1024 * 1024;
    }

    /** A result that came before the listener was set is reported to it at once. */
    public void setCosXmlResultListener(CosXmlResultListener resultListener) {
        Runnable report;
        synchronized (this) {
            this.resultListener = resultListener;
            report = outcome;
            outcome = null;
        }
        if (report != null) report.run();
    }

    public void setCosXmlProgressListener(CosXmlProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public String getUploadId() {
        return uploadId;
    }

    void start() {
        new Thread(this::run, "cos-upload-" + uploadId).start();
    }

    private void run() {
        HttpURLConnection connection = null;
        try {
            URI root = URI.create(System.getProperty("galberio.api.baseUrl", ""));
            String key = request.getCosPath().replaceFirst("^/+", "");
            String url = new URI(root.getScheme(), root.getAuthority(), "/files/" + key, null, null).toASCIIString();
            File file = new File(srcPath);
            long total = file.length();
            connection = (HttpURLConnection) URI.create(url).toURL().openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            // The whole file goes in one streamed PUT and the slices only pace the progress
            // callbacks, where the COS library sends a large file as separate parts of a multipart
            // upload.
            connection.setFixedLengthStreamingMode(total);
            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[(int) Math.min(sliceSize, 1024 * 1024)];
                long sent = 0;
                while (sent < total) {
                    long sliceEnd = Math.min(total, sent + sliceSize);
                    while (sent < sliceEnd) {
                        int n = in.read(buffer, 0, (int) Math.min(buffer.length, sliceEnd - sent));
                        if (n < 0) throw new java.io.EOFException(srcPath);
                        out.write(buffer, 0, n);
                        sent += n;
                    }
                    CosXmlProgressListener listener = progressListener;
                    if (listener != null) listener.onProgress(sent, total);
                }
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                finish(null, null, new CosXmlServiceException(code, connection.getResponseMessage()));
                return;
            }
            CosXmlResult result = new CosXmlResult();
            result.httpCode = code;
            result.accessUrl = url;
            finish(result, null, null);
        } catch (Exception e) {
            finish(null, new CosXmlClientException(20002, e), null);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private void finish(CosXmlResult result, CosXmlClientException clientException, CosXmlServiceException serviceException) {
        CosXmlResultListener listener;
        synchronized (this) {
            listener = resultListener;
            if (listener == null) {
                outcome = () -> finish(resultListener, result, clientException, serviceException);
                return;
            }
        }
        finish(listener, result, clientException, serviceException);
    }

    private void finish(CosXmlResultListener listener, CosXmlResult result, CosXmlClientException clientException,
            CosXmlServiceException serviceException) {
        if (result != null) listener.onSuccess(request, result);
        else listener.onFail(request, clientException, serviceException);
    }
}
