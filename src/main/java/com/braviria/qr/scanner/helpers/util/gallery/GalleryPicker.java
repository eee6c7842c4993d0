package com.braviria.qr.scanner.helpers.util.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.InputStream;

/**
 * Starts the device's image picker and reads back what was picked. The answer comes to the
 * fragment's onActivityResult under request code 15913.
 */
public class GalleryPicker {

    public static void pickImage(Fragment fragment) {
        fragment.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 15913);
    }

    /**
     * The picked image, or null when the pick was cancelled or the image did not load.
     */
    public static Bitmap getBitmap(Context context, int resultCode, Intent data) {
        PickResult pickResult = getPickResult(context, resultCode, data);
        if (pickResult == null) {
            return null;
        }
        try (InputStream stream = context.getContentResolver().openInputStream(pickResult.getUri())) {
            return BitmapFactory.decodeStream(stream);
        } catch (Exception e) {
            return null;
        }
    }

    public static PickResult getPickResult(Context context, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return null;
        }
        return new PickResult(data.getData());
    }
}
