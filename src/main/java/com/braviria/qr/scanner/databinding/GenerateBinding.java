/*
 * Keeps final references to four views of the generate layout: a coordinator layout, an edit text
 * for the content, a spinner of types and a text view. GenerateBindingImpl finds them and passes
 * them in through the protected constructor, and they are fixed from then on.
 */
package com.braviria.qr.scanner.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class GenerateBinding extends ViewDataBinding {

    public final CoordinatorLayout coordinatorLayout;
    public final AppCompatEditText editTextContent;
    public final AppCompatSpinner spinnerTypes;
    public final AppCompatTextView textViewGenerate;

    /**
     * The coordinator layout argument need not be the layout's root.
     */
    protected GenerateBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CoordinatorLayout coordinatorLayout
        , AppCompatEditText editTextContent
        , AppCompatSpinner spinnerTypes
        , AppCompatTextView textViewGenerate
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.editTextContent = editTextContent;
        this.spinnerTypes = spinnerTypes;
        this.textViewGenerate = textViewGenerate;
    }
}
