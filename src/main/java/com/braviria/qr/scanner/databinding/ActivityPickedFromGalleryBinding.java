/*
 * Holds the three views of the picked-from-gallery layout as public final fields, set once from
 * the views a concrete binding passes in.
 */
package com.braviria.qr.scanner.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the picked-from-gallery screen: toolbar, the picked image and the get-value button.
 */
public abstract class ActivityPickedFromGalleryBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final TextView textViewGetValue;
    public final Toolbar toolbar;

    /**
     * Arguments follow field names alphabetically, so PickedFromGalleryBindingImpl supplies
     * bindings[2], [3] and [1] in that order.
     */
    protected ActivityPickedFromGalleryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , TextView textViewGetValue
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textViewGetValue = textViewGetValue;
        this.toolbar = toolbar;
    }
}
