package lib.okhttp.simple;

/**
 * The answer to a request, delivered on the main thread.
 */
public interface SimpleCallback {

    void onFailure(CallMessage call, Throwable e);

    void onResponse(CallMessage call, String body);
}
