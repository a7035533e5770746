/*
 * Looks up a user by id on the server and posts the outcome as OtherUserData on EventBus, through
 * HttpRequester.postForEvent.
 */
package com.bratetix.commonapp.module.user;

import android.app.Application;

import com.bratetix.commonapp.api.ApiUrls;
import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.util.HttpRequester;
import com.google.gson.reflect.TypeToken;

public class UserHelper {

    private final Application app;

    public UserHelper(Application app) {
        this.app = app;
    }

    /**
     * Asks the server for the user and posts OtherUserData.
     */
    public void queryUser(final String id) {
        // The id is appended to the details path and no parameters are sent. The user is set only
        // for a non-null answer whose api_code equals successCode; a failure, a parse error or any
        // other code gives a null user with the same id.
        HttpRequester.getInstance(app).postForEvent(ApiUrls.apiHost + ApiUrls.usersDetailPath + id,
                new HttpRequester.Params(), new TypeToken<ResponseResult<User>>() {
                }.getType(), result -> new OtherUserData(id,
                        result != null && ApiUrls.successCode.equals(result.getApi_code()) ? (User) result.data : null));
    }
}
