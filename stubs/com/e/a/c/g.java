// Stand-in for the image upload SDK's upload manager (the app only ever names it by its shortened
// name com.e.a.c.g). a(data, key, token, handler, options) really sends the bytes: a multipart POST
// (fields token, key, file, plus the options' extra fields and crc32) over okhttp3 to the upload
// URL the token carries, and reports the stored key and the server's JSON reply to the handler on
// the main thread. The token comes from the app's backend as "<ak>:<sign>:<policy>", the policy
// being URL-safe Base64 of a JSON object whose "uploadUrl" names where to send the file.
// Written from the app's calls; only the members they use.
package com.e.a.c;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.CRC32;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

import org.json.JSONException;
import org.json.JSONObject;

public final class g {

    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Progress is reported after each chunk of this many bytes.
     */
    private static final int CHUNK = 16 * 1024;

    public void a(final byte[] data, final String key, final String token, final e completionHandler,
            final h options) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final long start = System.currentTimeMillis();
        final String uploadUrl = uploadUrl(token);
        if (uploadUrl == null || (options.cancellationSignal != null && options.cancellationSignal.a())) {
            final String error = uploadUrl == null ? "invalid upload token" : "cancelled";
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    completionHandler.a(key, new com.e.a.b.j(-1, error, uploadUrl, 0), null);
                }
            });
            return;
        }

        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", token)
                .addFormDataPart("key", key);
        if (options.params != null) {
            for (Map.Entry<String, String> param : options.params.entrySet()) {
                form.addFormDataPart(param.getKey(), param.getValue());
            }
        }
        if (options.checkCrc) {
            CRC32 crc = new CRC32();
            crc.update(data);
            form.addFormDataPart("crc32", String.valueOf(crc.getValue()));
        }
        String mimeType = options.mimeType != null ? options.mimeType : "application/octet-stream";
        form.addFormDataPart("file", key, new ProgressBody(data, MediaType.parse(mimeType), key, options.progressHandler, mainHandler));

        Request request = new Request.Builder().url(uploadUrl).post(form.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                complete(key, -1, e.toString(), null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                JSONObject reply = null;
                String error = null;
                try {
                    reply = new JSONObject(response.body().string());
                } catch (IOException | JSONException e) {
                    error = "unreadable reply: " + e;
                } finally {
                    response.close();
                }
                if (!response.isSuccessful()) {
                    error = reply != null ? reply.optString("error", "HTTP " + response.code()) : "HTTP " + response.code();
                }
                // The server's reply names the key the bytes were stored under.
                String storedKey = reply != null ? reply.optString("key", key) : key;
                complete(storedKey, response.code(), error, reply);
            }

            private void complete(final String doneKey, int statusCode, String error, final JSONObject reply) {
                final com.e.a.b.j info = new com.e.a.b.j(statusCode, error, uploadUrl,
                        (System.currentTimeMillis() - start) / 1000.0);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        completionHandler.a(doneKey, info, reply);
                    }
                });
            }
        });
    }

    /**
     * The "uploadUrl" of the token's policy; null when the token does not have that form.
     */
    private static String uploadUrl(String token) {
        String[] parts = token == null ? new String[0] : token.split(":");
        if (parts.length != 3) {
            return null;
        }
        try {
            String policy = new String(Base64.decode(parts[2], Base64.URL_SAFE), StandardCharsets.UTF_8);
            String url = new JSONObject(policy).optString("uploadUrl", "");
            return url.length() > 0 ? url : null;
        } catch (IllegalArgumentException | JSONException e) {
            return null;
        }
    }

    /**
     * The file's bytes, written in chunks so the progress handler hears how far the upload is.
     */
    private static final class ProgressBody extends RequestBody {
        private final byte[] data;
        private final MediaType type;
        private final String key;
        private final f progressHandler;
        private final Handler mainHandler;

        ProgressBody(byte[] data, MediaType type, String key, f progressHandler, Handler mainHandler) {
            this.data = data;
            this.type = type;
            this.key = key;
            this.progressHandler = progressHandler;
            this.mainHandler = mainHandler;
        }

        @Override
        public MediaType contentType() {
            return type;
        }

        @Override
        public long contentLength() {
            return data.length;
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            for (int offset = 0; offset < data.length; offset += CHUNK) {
                int count = Math.min(CHUNK, data.length - offset);
                sink.write(data, offset, count);
                if (progressHandler != null) {
                    final double percent = (offset + count) / (double) data.length;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressHandler.a(key, percent);
                        }
                    });
                }
            }
        }
    }
}
