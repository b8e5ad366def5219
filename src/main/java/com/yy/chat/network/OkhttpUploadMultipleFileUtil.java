/*
 * Uploads one file as a multipart form with a numeric type field on the shared OkHttpClient. The
 * listener hears onBeforeUpload first, on the caller's thread. Then, on the main thread, it hears
 * either onProgress(1, 1, true) followed by onUploadSuccess, or onUploadFail. onAfterUpload comes
 * last in both cases. Only a 2xx response whose JSON code is 200 counts as success.
 */
package com.yy.chat.network;

import android.os.Handler;
import android.os.Looper;

import com.appbase.core.util.JsonUtil;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkManager;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a file as multipart form data over the shared OkHttpClient; the listener is called on
 * the main thread.
 */
public class OkhttpUploadMultipleFileUtil {

    public final OnUploadListener listener;
    /**
     * OkHttp runs its callbacks on its own threads, so finish posts the listener calls through
     * this main-looper handler.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public OkhttpUploadMultipleFileUtil(OnUploadListener listener) {
        this.listener = listener;
    }

    public void upload(String url, File file, int type) {
        // Called synchronously, before the request is built or sent.
        listener.onBeforeUpload();
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("type", String.valueOf(type))
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file))
                .build();
        Request request = new Request.Builder().url(url).post(body).build();
        NetWorkManager.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(null, "上传失败：" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is read here before checking the status.
                String json = response.body().string();
                // A non-2xx status leaves result null, and the body is not parsed.
                FileUploadNetWordResult result = response.isSuccessful() ? JsonUtil.fromJson(json, FileUploadNetWordResult.class) : null;
                if (result != null && result.code == NetWordResult.SUCCESS) {
                    finish(result, null);
                } else {
                    // A 2xx reply with a code other than 200 reports the server's message. A
                    // non-2xx reply reports the prefix plus the status, so a 500 status gives the
                    // prefix followed by 500.
                    finish(null, result != null ? result.message : "上传失败：" + response.code());
                }
            }
        });
    }

    public void finish(FileUploadNetWordResult result, String error) {
        mainHandler.post(() -> {
            if (result != null) {
                // No progress is tracked during the upload; a single complete report of 1 of 1
                // comes just before onUploadSuccess.
                listener.onProgress(1, 1, true);
                listener.onUploadSuccess(result);
            } else {
                listener.onUploadFail(error);
            }
            // Runs after either outcome.
            listener.onAfterUpload();
        });
    }

    public interface OnUploadListener {
        void onBeforeUpload();

        void onUploadSuccess(FileUploadNetWordResult result);

        void onUploadFail(String error);

        void onAfterUpload();

        void onProgress(long currentLength, long totalLength, boolean done);
    }
}
