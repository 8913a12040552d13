package app.events;

import java.util.Map;

/** The empty property map sent with events that carry no values. */
public final class AnalyticsEvents {
    public static final Map<String, Object> DEFAULT_VALUES = analytics.AnalyticsEvents.noValues;
}
