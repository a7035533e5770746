/*
 * Sends form POSTs on one shared OkHttpClient and returns the outcome on the main thread. The
 * outcome goes either to a SimpleCallback or, through postForEvent, out as an event on EventBus.
 * post builds the form, enqueues the call and moves both outcomes to the main looper. postForEvent
 * adds JSON parsing on top and appends bodies it can't parse to a log file. getInstance makes a
 * new object on each call, holding the application context.
 */
package com.bratetix.commonapp.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bratetix.commonapp.pojo.ResponseResult;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.RequestParam;
import lib.okhttp.simple.SimpleCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Sends the app's requests as form POSTs and hands the answers back on the main thread.
 */
public class HttpRequester {

    /**
     * One client for every instance and for ImageUtil, so connection pools and threads are shared.
     */
    static final OkHttpClient client = new OkHttpClient();

    private final Context context;

    private HttpRequester(Context context) {
        this.context = context;
    }

    public static HttpRequester getInstance(Context context) {
        // The application context is kept instead of the one passed in, so a requester never holds
        // on to an activity.
        return new HttpRequester(context.getApplicationContext());
    }

    /**
     * An answer with a body and a 2xx status goes to onResponse; anything else goes to onFailure.
     */
    public void post(String url, Params params, final SimpleCallback callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (RequestParam.ParamKV kv : params.getParamList()) {
            // A null value is sent as an empty string, so the key is still present in the form.
            form.add(kv.getKey(), kv.getValue() == null ? "" : kv.getValue());
        }
        final CallMessage message = new CallMessage(url, params);
        // OkHttp calls back on its own threads; this handler moves both outcomes to the main
        // thread before the callback sees them.
        final Handler main = new Handler(Looper.getMainLooper());
        client.newCall(new Request.Builder().url(url).post(form.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main.post(() -> callback.onFailure(message, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, the error paths included.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        // A non-2xx status becomes an IOException, so it takes the same failure
                        // path as a network error; a 404, for example, reaches onFailure with the
                        // message HTTP 404.
                        throw new IOException("HTTP " + response.code());
                    }
                    // The body is read on the OkHttp thread, and only the finished string crosses
                    // to the main thread.
                    final String s = body.string();
                    main.post(() -> callback.onResponse(message, s));
                } catch (IOException e) {
                    // Calls this Callback's own onFailure, which posts the caller's onFailure to
                    // the main thread with the exception from the status check or from reading the
                    // body.
                    onFailure(call, e);
                }
            }
        });
    }

    /**
     * Posts the answer as a ResponseResult of the given type, wrapped by toEvent, on EventBus. The
     * result is null when no usable answer came.
     */
    public void postForEvent(String url, Params params, final Type type, final EventFactory toEvent) {
        post(url, params, new SimpleCallback() {
            @Override
            public void onFailure(CallMessage call, Throwable e) {
                // On failure the factory gets null, so a failed request still posts an event.
                EventBus.getDefault().post(toEvent.create(null));
            }

            @Override
            public void onResponse(CallMessage call, String body) {
                // Stays null if parsing throws; Gson also returns null for an empty body, so
                // subscribers see null in both cases.
                ResponseResult result = null;
                try {
                    result = new Gson().fromJson(body, type);
                } catch (JsonParseException e) {
                    // Only JsonParseException is caught here; the body is logged and the event is
                    // still posted, carrying null.
                    saveErrorLog(call, body);
                }
                EventBus.getDefault().post(toEvent.create(result));
            }
        });
    }

    /**
     * Appends the request and the answer that could not be read to error.log in the app's files.
     */
    public void saveErrorLog(CallMessage call, String body) {
        // Append mode (true) keeps earlier entries, so each logged answer adds to the file; an
        // IOException while writing is ignored and does not reach the caller.
        try (FileWriter writer = new FileWriter(new File(context.getFilesDir(), "error.log"), true)) {
            writer.write(call.url + "\n" + body + "\n");
        } catch (IOException e) {
        }
    }

    public interface EventFactory {
        /**
         * Receives the parsed result, or null, and returns the object that gets posted.
         */
        Object create(ResponseResult result);
    }

    public static class Params extends RequestParam {

        public void setAction(String action) {
            // The same as put with the key action.
            add("action", action);
        }

        public void put(String key, String value) {
            add(key, value);
        }
    }
}
