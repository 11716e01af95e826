package measurement;

import android.os.Bundle;

// Compile-only stand-in for an internal class of the Google measurement SDK, which no registry
// serves; only the members the library copies call.
public class MeasurementService {
    public Config config;

    public Logger getLogger() {
        return null;
    }

    public Prefs getPrefs() {
        return null;
    }

    public EventLogger getEventLogger() {
        return null;
    }

    public static final class Logger {
        public Level verbose;
    }

    public static final class Level {
        public void log(String message) {
        }
    }

    public static final class Prefs {
        public Flag inBackground;
    }

    public static final class Flag {
        public void set(boolean value) {
        }
    }

    public static final class Config {
        public boolean isEngagementDisabled() {
            return false;
        }
    }

    public static final class EventLogger {
        public void logEvent(String origin, String name, long time, Bundle params) {
        }
    }
}
