/*
 * Declares the home layout's fourteen views as public final fields, filled once by a concrete
 * binding through the protected constructor. The constructor hands the component, root and
 * observed-field count to ViewDataBinding and copies each view argument into its same-named field,
 * so screen code reaches views without findViewById. Parameters are ordered alphabetically by
 * field name, not by their place in the layout.
 */
package com.braviria.qr.scanner.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

/**
 * Base for the home screen: toolbar, banner and the three tabs, each a container with a label and a
 * normal and a selected icon.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {

    public final AdView adView;
    public final ConstraintLayout constraintLayoutGenerateContainer;
    public final ConstraintLayout constraintLayoutHistoryContainer;
    public final ConstraintLayout constraintLayoutScanContainer;
    public final ImageView imageViewGenerate;
    /**
     * Each tab carries a plain and a selected icon. This class only holds them; choosing which one
     * is visible is left to the code that uses the binding.
     */
    public final ImageView imageViewGenerateSelected;
    public final ImageView imageViewHistory;
    public final ImageView imageViewHistorySelected;
    public final ImageView imageViewScan;
    public final ImageView imageViewScanSelected;
    public final TextView textViewGenerate;
    public final TextView textViewHistory;
    public final TextView textViewScan;
    public final Toolbar toolbar;

    /**
     * Several parameters share a type, so swapping two of them still compiles but wires the wrong
     * view. For example, HomeBindingImpl passes bindings[14] first, as adView.
     */
    protected ActivityHomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AdView adView
        , ConstraintLayout constraintLayoutGenerateContainer
        , ConstraintLayout constraintLayoutHistoryContainer
        , ConstraintLayout constraintLayoutScanContainer
        , ImageView imageViewGenerate
        , ImageView imageViewGenerateSelected
        , ImageView imageViewHistory
        , ImageView imageViewHistorySelected
        , ImageView imageViewScan
        , ImageView imageViewScanSelected
        , TextView textViewGenerate
        , TextView textViewHistory
        , TextView textViewScan
        , Toolbar toolbar
    ) {
        // The count is the number of observable fields a subclass tracks; HomeBindingImpl passes
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.constraintLayoutGenerateContainer = constraintLayoutGenerateContainer;
        this.constraintLayoutHistoryContainer = constraintLayoutHistoryContainer;
        this.constraintLayoutScanContainer = constraintLayoutScanContainer;
        this.imageViewGenerate = imageViewGenerate;
        this.imageViewGenerateSelected = imageViewGenerateSelected;
        this.imageViewHistory = imageViewHistory;
        this.imageViewHistorySelected = imageViewHistorySelected;
        this.imageViewScan = imageViewScan;
        this.imageViewScanSelected = imageViewScanSelected;
        this.textViewGenerate = textViewGenerate;
        this.textViewHistory = textViewHistory;
        this.textViewScan = textViewScan;
        this.toolbar = toolbar;
    }
}
