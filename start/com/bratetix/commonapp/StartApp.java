/*
 * Runs the app once from its launcher entry against BackendServer and prints the screen. start
 * calls useServer and signIn before the launch intent is resolved, so both hosts and user are in
 * the caches when the launcher activity is created. print then outlines the activity's decor view
 * and, if one is still showing, the latest dialog. The server is stopped in finally, so a failed
 * launch does not leave it running. useServer and signIn are package-private statics, so other
 * code in this package can use them.
 */
package com.bratetix.commonapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratetix.commonapp.api.ApiUrls;
import com.bratetix.commonapp.cache.CacheStore;
import com.bratetix.commonapp.cache.host.HostCache;
import com.bratetix.commonapp.cache.user.UserCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/**
 * Starts the app as Android would, under Robolectric: the server replacement from stubs/ runs on
 * 127.0.0.1, the app's hosts point at it, the signed-in user (-Duserid, -Dbalance) is put in
 * UserCache, and the manifest's launcher screen is created through the manifest's Application and
 * resumed. It prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The state file path is resolved against the working directory, so the run must start
        // from the folder that holds stubs/.
        BackendServer server = BackendServer.start("stubs/backend/state.json");
        try {
            Application app = RuntimeEnvironment.getApplication();
            useServer(server);
            // The userid and balance system properties default to "1001" and "100"; balance is
            // passed on as a string.
            signIn(System.getProperty("userid", "1001"), System.getProperty("balance", "100"));

            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The launcher activity class comes from the manifest's launch intent. setup() takes
            // it through create, start and resume and makes it visible.
            Activity screen = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            // Runs main-looper work posted during start-up before anything is printed.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== " + screen.getClass().getSimpleName() + " (" + app.getClass().getSimpleName() + ", server " + server.url() + ")");
            print(screen.getWindow().getDecorView(), "");
            // Only the most recent dialog is checked, and it is printed only if it is still
            // showing.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("== dialog");
                print(dialog.getWindow().getDecorView(), "");
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Points the app's hosts at the server: the HostCache setting, and webBaseUrl, which it has no
     * setting for.
     */
    static void useServer(BackendServer server) {
        HostCache hosts = new HostCache();
        // img_host gets the bare base URL, while api_host and webBaseUrl end in a slash.
        hosts.img_host = server.url();
        hosts.api_host = server.url() + "/";
        CacheStore.write(RuntimeEnvironment.getApplication(), hosts);
        // Called only after HostCache has been written, so it runs with the server's hosts already
        // stored.
        ApiUrls.loadHostConfig();
        ApiUrls.webBaseUrl = server.url() + "/";
    }

    static UserCache signIn(String userid, String balance) {
        // Every field other than userid and balance keeps the default of a new UserCache.
        UserCache user = new UserCache();
        user.userid = userid;
        user.balance = balance;
        user.saveCache(user);
        return user;
    }

    /**
     * Prints a depth-first outline, indented two spaces per level. A view that is not VISIBLE is
     * skipped along with its whole subtree. A visible view gets a line only if it has an id or is
     * a TextView, but its children are walked either way; a TextView tv_name showing Mia one level
     * down prints as `  TextView #tv_name "Mia"`.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The > 0 test leaves out NO_ID, which is -1, so views without an id print no #name.
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
