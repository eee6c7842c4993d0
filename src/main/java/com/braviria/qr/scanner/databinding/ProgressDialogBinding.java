/*
 * Keeps final references to a progress bar and a message text view, and offers static inflate
 * methods that build the dialog layout through DataBindingUtil and return the binding typed as
 * this class.
 */
package com.braviria.qr.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import scanner.techiapp.com.scanner.R;

public abstract class ProgressDialogBinding extends ViewDataBinding {

    public final ProgressBar progressBar;
    public final AppCompatTextView textViewMessage;

    protected ProgressDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar
        , AppCompatTextView textViewMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.textViewMessage = textViewMessage;
    }

    /**
     * Uses DataBindingUtil's default component, whatever was last set with setDefaultComponent.
     */
    public static ProgressDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ProgressDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated view is added to root; the cast relies on
        // DataBindingUtil returning the binding that belongs to this layout.
        return (ProgressDialogBinding)DataBindingUtil.inflate(inflater, R.layout.progresss_dialog_layout, root, attachToRoot, bindingComponent);
    }
}
