// Stand-in for the host app's application class: only the logger that the libraries call.
package com.konylabs.android;

import android.util.Log;

public class KonyApplication {

    private static final Logger logger = new Logger();

    public static Logger getKonyLoggerInstance() {
        return logger;
    }

    // The host's logger: each line goes to Android's log under its tag.
    public static class Logger {
        public void ѝ045D045D045D045Dѝ045D045D(int level, String tag, String message) {
            Log.i(tag, message);
        }
    }
}
