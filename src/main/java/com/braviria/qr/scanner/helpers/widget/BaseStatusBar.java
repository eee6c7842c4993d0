/*
 * Sizes itself as a status-bar spacer. The constructor requests full-screen layout, and
 * onApplyWindowInsets sets the height to 24dp scaled by the system display density and consumes
 * the system window insets. onMeasure then reports the width offered by the parent with that
 * height. Until insets have been applied, the height stays 0.
 */
package com.braviria.qr.scanner.helpers.widget;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;

public class BaseStatusBar extends View {
    private int statusBarHeight;

    public BaseStatusBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    // Fixed 24dp height in system display density
    private int computeStatusBarHeight() {
        // At a density of 2.75, this is 24 × 2.75 = 66 pixels.
        return Math.round(24 * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statusBarHeight = computeStatusBarHeight();
            insets = insets.consumeSystemWindowInsets();
        }
        return insets;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), statusBarHeight);
    }
}
