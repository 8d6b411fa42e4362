// Part of the stand-in for the maker's cloud (not the original service): the pushes it sends.
// Texts wait here by alias (an account's phone) or topic (a cooker's code) until the MiPush
// stand-in fetches them (sim/push). Every half second each cooker's status fields are compared
// with the last seen; a cooker that changed (a command, a cook or booking reaching its time,
// keep-fresh, a fault) gets "DICOOK_GET_STATUS&<code>" on its topic.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class Push {

    private static final String[] STATUS = {"deviceStatus", "devicestate", "errorStatus", "errorstate", "link", "coolTag", "workModel"};
    private static final Map<String, List<String>> WAITING = new HashMap<>();
    private static final Map<String, String> SEEN = new HashMap<>();

    static {
        Cloud.onReset(() -> {
            SEEN.clear();
            synchronized (Push.class) {
                WAITING.clear();
            }
        });
        Cloud.register("sim/push", r -> {
            List<String> targets = new ArrayList<>();
            targets.add(r.raw("alias"));
            if (r.raw("topics") != null) {
                targets.addAll(Arrays.asList(r.raw("topics").split(",")));
            }
            return take(targets);
        });
        new Timer("push", true).schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (Cloud.class) {
                    for (Devices.Device d : Devices.all()) {
                        StringBuilder status = new StringBuilder();
                        for (String key : STATUS) {
                            status.append(d.state.get(key)).append(',');
                        }
                        if (!status.toString().equals(SEEN.put(d.code, status.toString()))) {
                            send(d.code, "DICOOK_GET_STATUS&" + d.code);
                        }
                    }
                }
            }
        }, 500, 500);
    }

    /** What waits for these aliases and topics, which no longer wait. */
    private static synchronized List<String> take(List<String> targets) {
        List<String> texts = new ArrayList<>();
        for (String target : targets) {
            List<String> waiting = WAITING.remove(target);
            if (waiting != null) {
                texts.addAll(waiting);
            }
        }
        return texts;
    }

    /** To an alias or a topic. */
    public static synchronized void send(String to, String text) {
        WAITING.computeIfAbsent(to, k -> new ArrayList<>()).add(text);
    }
}
