// Stand-in for UMeng analytics (com.umeng.umsdk:common 9.5.4 is served but MobclickAgent fails bytecode
// verification under Robolectric, so the jar is left out). Events are recorded in memory
// (getEvents() for tests); nothing is sent anywhere.
package com.umeng.analytics;

import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    /** One recorded event: its id and attributes (empty when none were given). */
    public static final class Event {
        public final String id;
        public final Map<String, Object> attributes;

        Event(String id, Map<String, ?> attributes) {
            this.id = id;
            this.attributes = attributes != null ? new HashMap<>(attributes) : new HashMap<>();
        }

        @Override
        public String toString() {
            return id + attributes;
        }
    }

    private static final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    private static PageMode pageMode = PageMode.AUTO;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static PageMode getPageCollectionMode() {
        return pageMode;
    }

    public static void onEvent(Context context, String eventId) {
        events.add(new Event(eventId, null));
    }

    public static void onEvent(Context context, String eventId, String label) {
        Map<String, String> attrs = new HashMap<>();
        attrs.put("label", label);
        events.add(new Event(eventId, attrs));
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        events.add(new Event(eventId, attributes));
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> attributes) {
        events.add(new Event(eventId, attributes));
    }

    /** Everything recorded so far (oldest first), for tests. */
    public static List<Event> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public static void clearEvents() {
        events.clear();
    }
}
