package com.braviria.qr.scanner.helpers.util;

import android.content.Context;

import java.io.File;
import java.io.IOException;

public class FileUtil {

    /**
     * Makes the new file prefix + body + extension in the app's external files directory of the
     * given type, or returns null when it can't.
     */
    public static File createFile(Context context, String prefix, String body, String extension, String directory) {
        File dir = context.getExternalFilesDir(directory);
        if (dir == null || !(dir.isDirectory() || dir.mkdirs())) {
            return null;
        }
        File file = new File(dir, prefix + body + extension);
        try {
            return file.createNewFile() ? file : null;
        } catch (IOException e) {
            return null;
        }
    }
}
