/*
 * Starts ACRA crash reporting when the app process is created, provided the acraEnabled flag is
 * set.
 */
package com.valraro.framework.core.config;

import android.app.Application;

import org.acra.ACRA;
import org.acra.annotation.ReportsCrashes;

@ReportsCrashes(formUri = "https://reports.example/crash/android/v2/")
public class TFApplication extends Application {

    private boolean acraEnabled = true;

    @Override
    public void onCreate() {
        super.onCreate();

        if (acraEnabled) {
            ACRA.init(this);
        }
    }
}
