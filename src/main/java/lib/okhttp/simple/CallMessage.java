package lib.okhttp.simple;

/**
 * What a request was: its URL and parameters, handed back to its callback.
 */
public class CallMessage {

    public final String url;
    public final RequestParam params;

    public CallMessage(String url, RequestParam params) {
        this.url = url;
        this.params = params;
    }
}
