package com.braviria.qr.scanner;

import android.app.Application;

import com.braviria.qr.scanner.helpers.util.PreferenceHelper;
import com.braviria.qr.scanner.helpers.util.database.HistoryRepository;

/**
 * Gives the preferences and the history database the application context before any screen opens.
 */
public class QrScannerApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        PreferenceHelper.init(this);
        HistoryRepository.init(this);
    }
}
