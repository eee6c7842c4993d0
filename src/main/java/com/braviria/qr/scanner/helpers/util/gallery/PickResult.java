package com.braviria.qr.scanner.helpers.util.gallery;

import android.net.Uri;

/**
 * The image the user picked from the gallery.
 */
public class PickResult {
    private final Uri uri;

    PickResult(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
