/*
 * Keeps final references to a DecoratedBarcodeView and two text views named for gallery scanning
 * and flash; ScannerBindingImpl supplies them through the protected constructor, and they stay
 * fixed afterwards.
 */
package com.braviria.qr.scanner.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public abstract class ScannerBinding extends ViewDataBinding {

    public final DecoratedBarcodeView barcodeView;
    public final TextView textViewScanGallery;
    public final TextView textViewSetFlash;

    /**
     * The barcode view comes first, though it has the highest slot in the subclass's mapping.
     */
    protected ScannerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , DecoratedBarcodeView barcodeView
        , TextView textViewScanGallery
        , TextView textViewSetFlash
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barcodeView = barcodeView;
        this.textViewScanGallery = textViewScanGallery;
        this.textViewSetFlash = textViewSetFlash;
    }
}
