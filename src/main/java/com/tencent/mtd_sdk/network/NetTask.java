/*
 * Runs one binary POST on whatever thread executes it and reports the outcome through
 * OpenIdResultCallback.onFinish2, unless cancel() came first. run() reads the server URLs fresh
 * from ServerConfigReader on each run and writes body. On HTTP 200 it reads the whole reply with
 * readAll and hands it to JceCodec with resp. cancelled and connection are volatile, so a cancel()
 * on another thread is seen by run(): it suppresses the callback and closes an open connection.
 */
package com.tencent.mtd_sdk.network;

import com.tencent.mtd_sdk.jce.JceStruct;
import com.tencent.mtd_sdk.serverconfig.ServerConfigReader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * One request: POSTs the encoded body to the first configured server URL and hands the result to
 * the callback. After cancel() the callback is not called.
 */
public class NetTask implements Runnable {
    private final int seqNo;
    private final int cmdId;
    private final byte[] body;
    private final JceStruct resp;
    private final OpenIdResultCallback callback;
    private volatile boolean cancelled;
    private volatile HttpURLConnection connection;

    public NetTask(int seqNo, int cmdId, byte[] body, JceStruct resp, OpenIdResultCallback callback) {
        this.seqNo = seqNo;
        this.cmdId = cmdId;
        this.body = body;
        this.resp = resp;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (cancelled) {
            return;
        }
        // Stays ERR_NO_CONNECT when the URL list is empty, when the server answers with any status
        // but 200, or when an IOException is thrown; it becomes 0 only after a 200 reply has been
        // read in full.
        int retCode = NetService.ERR_NO_CONNECT;
        // Kept apart from retCode because the transport can succeed (retCode 0) while decoding
        // fails and sets ERR_DECODE here.
        int dataRetCode = 0;
        JceStruct result = null;
        List urls = new ServerConfigReader().getUrls();
        if (body == null) {
            retCode = NetService.ERR_ENCODE;
        } else if (!urls.isEmpty()) {
            HttpURLConnection conn = null;
            try {
                // Only the first URL is tried; later entries are never used as a fallback.
                conn = (HttpURLConnection) new URL(String.valueOf(urls.get(0))).openConnection();
                // Stored before the request is sent so that cancel() can disconnect it while run()
                // is still blocked on it.
                connection = conn;
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(30000);
                conn.setRequestProperty("Content-Type", "application/octet-stream");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body);
                }
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    byte[] data = readAll(conn.getInputStream());
                    retCode = 0;
                    if (resp != null) {
                        result = JceCodec.decode(data, resp, false);
                        if (result == null) {
                            dataRetCode = NetService.ERR_DECODE;
                        }
                    }
                }
            } catch (IOException e) {
                retCode = NetService.ERR_NO_CONNECT;
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
        // Checked again after the request, because cancel() may have been called while it was in
        // progress.
        if (!cancelled && callback != null) {
            callback.onFinish2(seqNo, cmdId, retCode, dataRetCode, result);
        }
    }

    public void cancel() {
        cancelled = true;
        HttpURLConnection conn = connection;
        if (conn != null) {
            conn.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = input.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        }
    }
}
