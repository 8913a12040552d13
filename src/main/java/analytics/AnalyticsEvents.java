package analytics;

import java.util.Collections;
import java.util.Map;

/** The empty property map sent with events that carry no values. */
public final class AnalyticsEvents {
    public static final Map<String, Object> noValues = Collections.emptyMap();
    public static final Map<String, Object> eventValues = noValues;
    public static final Map<String, Object> DEFAULT_VALUES = noValues;
    public static final Map<String, Object> DEFAULT_PROPERTIES = noValues;
}
