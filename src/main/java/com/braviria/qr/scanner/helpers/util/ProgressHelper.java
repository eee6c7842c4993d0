/*
 * Keeps at most one non-cancellable progress dialog on a lazily created shared instance; hide does
 * nothing when no dialog is open.
 */
package com.braviria.qr.scanner.helpers.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.braviria.qr.scanner.databinding.ProgressDialogBinding;

/**
 * One progress dialog at a time, built from ProgressDialogBinding.
 */
public class ProgressHelper {
    private static ProgressHelper instance;
    private Dialog dialog;

    public static ProgressHelper getInstance() {
        if (instance == null) {
            instance = new ProgressHelper();
        }
        return instance;
    }

    public void show(Context context) {
        // Dismissing first means a second show replaces the earlier dialog rather than leaving it
        // on screen with no reference to it.
        hide();
        dialog = new Dialog(context);
        dialog.setContentView(ProgressDialogBinding.inflate(LayoutInflater.from(context), null, false).getRoot());
        dialog.setCancelable(false);
        dialog.show();
    }

    public void hide() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
