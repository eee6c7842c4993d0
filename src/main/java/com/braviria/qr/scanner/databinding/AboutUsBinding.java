/*
 * Holds the toolbar that a concrete binding finds in the layout and passes in, together with the
 * root and its observed-field count, which go on to ViewDataBinding.
 */
package com.braviria.qr.scanner.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the about us screen: its toolbar.
 */
public abstract class AboutUsBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    protected AboutUsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
}
