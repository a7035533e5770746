/*
 * Stand-in for the analytics service, which can't be had here: it records each event it is told
 * of, in order, and sends nothing.
 */
package support.common.app.base.stats;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class StatsManager {

    private static final StatsManager instance = new StatsManager();

    private final List<String> events = new ArrayList<>();

    public static StatsManager getInstance() {
        return instance;
    }

    public void onEvent(Context context, int id, String name) {
        events.add(id + " " + name);
    }
}
