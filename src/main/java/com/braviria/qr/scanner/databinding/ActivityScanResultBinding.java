/*
 * Declares the twelve views of the scan result layout as public final fields, filled once by a
 * concrete binding through the protected constructor. The constructor passes the component, root
 * and observed-field count to ViewDataBinding and stores each view argument under the field of the
 * same name. Arguments run in alphabetical order of field name, so a subclass must match that
 * order rather than the layout's.
 */
package com.braviria.qr.scanner.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braviria.qr.scanner.helpers.widget.BaseStatusBar;
import com.google.android.gms.ads.AdView;
import com.google.android.material.card.MaterialCardView;

/**
 * Base for the scan result screen: the scanned code's picture with its share button, content, type
 * and time, the open-in-browser button and the banner.
 */
public abstract class ActivityScanResultBinding extends ViewDataBinding {

    public final AdView adView;
    public final MaterialCardView cardViewDescription;
    public final ConstraintLayout constraintLayoutBodyContainer;
    public final AppCompatImageView imageViewScannedCode;
    public final AppCompatImageView imageViewShare;
    public final ScrollView scrollViewBodyContainer;
    /**
     * Typed as the app's own BaseStatusBar rather than a plain View, so callers can use its
     * methods without a cast.
     */
    public final BaseStatusBar statusBar;
    public final TextView textViewContent;
    public final TextView textViewOpenInBrowser;
    public final TextView textViewTime;
    public final TextView textViewType;
    public final Toolbar toolbar;

    /**
     * Six parameters share a type with another: two AppCompatImageViews and four TextViews.
     * Swapping two of them still compiles but wires the wrong view.
     */
    protected ActivityScanResultBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AdView adView
        , MaterialCardView cardViewDescription
        , ConstraintLayout constraintLayoutBodyContainer
        , AppCompatImageView imageViewScannedCode
        , AppCompatImageView imageViewShare
        , ScrollView scrollViewBodyContainer
        , BaseStatusBar statusBar
        , TextView textViewContent
        , TextView textViewOpenInBrowser
        , TextView textViewTime
        , TextView textViewType
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.cardViewDescription = cardViewDescription;
        this.constraintLayoutBodyContainer = constraintLayoutBodyContainer;
        this.imageViewScannedCode = imageViewScannedCode;
        this.imageViewShare = imageViewShare;
        this.scrollViewBodyContainer = scrollViewBodyContainer;
        this.statusBar = statusBar;
        this.textViewContent = textViewContent;
        this.textViewOpenInBrowser = textViewOpenInBrowser;
        this.textViewTime = textViewTime;
        this.textViewType = textViewType;
        this.toolbar = toolbar;
    }
}
