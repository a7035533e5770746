/*
 * Downloads an image with HttpRequester's shared client, decodes it on the OkHttp thread and sets
 * the bitmap on the view from the main thread. Each call starts its own request, and nothing ties
 * a request to the view's later use. When one view gets several calls, the image that finishes
 * last is shown.
 */
package com.bratetix.commonapp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ImageUtil {

    /**
     * Fetches the image and shows it in view; a failed fetch, or a url that can't be requested,
     * leaves the view as it was.
     */
    public static void loadImage(Context context, final ImageView view, String url) {
        // A null url, or one that HttpUrl.parse rejects by returning null (for example one without
        // an http or https scheme), returns before any request is made.
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        HttpRequester.client.newCall(new Request.Builder().url(httpUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    // The whole body is read and decoded before the status is checked.
                    byte[] bytes = body.bytes();
                    final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    // Only a 2xx answer whose bytes decode into a bitmap is shown; anything else
                    // leaves the view untouched.
                    if (response.isSuccessful() && bitmap != null) {
                        // Decoding already happened on the background thread; only setImageBitmap
                        // runs on the main thread.
                        main.post(() -> view.setImageBitmap(bitmap));
                    }
                }
            }
        });
    }
}
