/*
 * Sends the fate feature's requests as POSTs to ApiUrls.apiHost plus a path, each carrying the
 * signed-in user's userid, and has HttpRequester turn the parsed response into an event through
 * the factory given. pay, loadHistory, deleteHistory and match differ in path, extra params, the
 * response type parsed and the event class built; all funnel through request.
 */
package com.bratetix.commonapp.module.fate;

import android.app.Application;

import com.bratetix.commonapp.api.ApiUrls;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.fate.event.FateFlipPayEvent;
import com.bratetix.commonapp.module.fate.event.FateHistoryDelResultEvent;
import com.bratetix.commonapp.module.fate.event.FateHistoryEvent;
import com.bratetix.commonapp.module.fate.event.FateMatchEvent;
import com.bratetix.commonapp.module.fate.pojo.FateHistoryItem;
import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.util.HttpRequester;
import com.bratetix.commonapp.util.HttpRequester.Params;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * The fate feature's server calls, made for the signed-in user. Each posts its event on EventBus.
 */
public class FateHelper {

    private final Application app;
    /**
     * Copied into each FateFlipPayEvent that pay builds; it stays 0 until setHashCode is called.
     */
    private int hashCode;

    public FateHelper(Application app) {
        this.app = app;
    }

    public void setHashCode(int hashCode) {
        this.hashCode = hashCode;
    }

    /**
     * Has the server charge the camera flip fee; posts FateFlipPayEvent with the hashCode set.
     */
    public void pay() {
        // Read into a local now rather than inside the lambda, so a setHashCode call made before
        // the response arrives does not change the tag this request reports.
        final int tag = hashCode;
        request(ApiUrls.lianmaiFlipPayPath, new Params(), new TypeToken<ResponseResult<Object>>() {
        }.getType(), result -> new FateFlipPayEvent(tag, result));
    }

    public void loadHistory() {
        request(ApiUrls.lianmaiHistoryPath, new Params(), new TypeToken<ResponseResult<ArrayList<FateHistoryItem>>>() {
        }.getType(), FateHistoryEvent::new);
    }

    public void deleteHistory(String userId) {
        Params p = new Params();
        p.put("touserid", userId);
        request(ApiUrls.lianmaiHistoryDelPath, p, new TypeToken<ResponseResult<Object>>() {
        }.getType(), FateHistoryDelResultEvent::new);
    }

    /**
     * Asks for a user to match, "0" boy, "1" girl, "" or null anyone; posts FateMatchEvent.
     */
    public void match(String filter) {
        Params p = new Params();
        p.put("filter", filter);
        request(ApiUrls.lianmaiGetRoomPath, p, new TypeToken<ResponseResult<User>>() {
        }.getType(), FateMatchEvent::new);
    }

    /**
     * Adds userid to the params it is handed, so each caller passes a fresh Params, as pay,
     * loadHistory, deleteHistory and match all do; reusing one would carry earlier keys into later
     * requests.
     */
    private void request(String path, Params params, Type type, HttpRequester.EventFactory toEvent) {
        params.put("userid", UserCache.getInstance().getCache().userid);
        HttpRequester.getInstance(app).postForEvent(ApiUrls.apiHost + path, params, type, toEvent);
    }
}
