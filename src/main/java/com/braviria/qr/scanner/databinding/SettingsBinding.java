/*
 * Keeps final references to the settings layout: a status bar, a toolbar and four rows, each
 * pairing a label text view with a switch, for sound, vibration, saving history and copying to the
 * clipboard. The sound, vibrate and save-history rows also have a separator view; the clipboard
 * row has none. SettingsBindingImpl resolves every view and hands it in through the protected
 * constructor.
 */
package com.braviria.qr.scanner.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braviria.qr.scanner.helpers.widget.BaseStatusBar;

public abstract class SettingsBinding extends ViewDataBinding {

    public final BaseStatusBar statusBar;
    public final SwitchCompat switchCopyToClipboard;
    public final SwitchCompat switchPlaySound;
    public final SwitchCompat switchSaveHistory;
    public final SwitchCompat switchVibrate;
    public final TextView textViewCopyToClipboard;
    public final TextView textViewPlaySound;
    public final TextView textViewSaveHistory;
    public final TextView textViewVibrate;
    public final Toolbar toolbar;
    public final View separatorPlaySound;
    public final View separatorSaveHistory;
    public final View separatorVibrate;

    /**
     * Thirteen views in a fixed order: status bar, the four switches, the four labels, toolbar,
     * then the three separators. Callers must match it exactly, since several parameters share a
     * type and a swap would still compile.
     */
    protected SettingsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , BaseStatusBar statusBar
        , SwitchCompat switchCopyToClipboard
        , SwitchCompat switchPlaySound
        , SwitchCompat switchSaveHistory
        , SwitchCompat switchVibrate
        , TextView textViewCopyToClipboard
        , TextView textViewPlaySound
        , TextView textViewSaveHistory
        , TextView textViewVibrate
        , Toolbar toolbar
        , View separatorPlaySound
        , View separatorSaveHistory
        , View separatorVibrate
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBar = statusBar;
        this.switchCopyToClipboard = switchCopyToClipboard;
        this.switchPlaySound = switchPlaySound;
        this.switchSaveHistory = switchSaveHistory;
        this.switchVibrate = switchVibrate;
        this.textViewCopyToClipboard = textViewCopyToClipboard;
        this.textViewPlaySound = textViewPlaySound;
        this.textViewSaveHistory = textViewSaveHistory;
        this.textViewVibrate = textViewVibrate;
        this.toolbar = toolbar;
        this.separatorPlaySound = separatorPlaySound;
        this.separatorSaveHistory = separatorSaveHistory;
        this.separatorVibrate = separatorVibrate;
    }
}
