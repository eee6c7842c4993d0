/*
 * Keeps final references to four views of a list item layout, a constraint layout, an image view
 * and two text views, so callers reach them as fields; a concrete subclass looks the views up and
 * passes them in through the protected constructor.
 */
package com.braviria.qr.scanner.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CodeItemBinding extends ViewDataBinding {

    public final ConstraintLayout constraintLayout;
    public final AppCompatImageView imageViewCode;
    public final AppCompatTextView textViewCodeType;
    public final AppCompatTextView textViewTime;

    /**
     * Stores each view exactly as given, with no null check.
     */
    protected CodeItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout constraintLayout
        , AppCompatImageView imageViewCode
        , AppCompatTextView textViewCodeType
        , AppCompatTextView textViewTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.imageViewCode = imageViewCode;
        this.textViewCodeType = textViewCodeType;
        this.textViewTime = textViewTime;
    }
}
