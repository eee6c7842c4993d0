/*
 * Maps a layout resource id to a new binding over a view already inflated from that layout. Each
 * case constructs one concrete binding, which walks the view tree once in its constructor and
 * caches the views it needs. The component argument is passed through unchanged, and ids without a
 * case yield null.
 */
package androidx.databinding;

import android.view.View;

import com.braviria.qr.scanner.databinding.AboutUsBindingImpl;
import com.braviria.qr.scanner.databinding.CodeItemBindingImpl;
import com.braviria.qr.scanner.databinding.GenerateBindingImpl;
import com.braviria.qr.scanner.databinding.HistoryBindingImpl;
import com.braviria.qr.scanner.databinding.HomeBindingImpl;
import com.braviria.qr.scanner.databinding.PickedFromGalleryBindingImpl;
import com.braviria.qr.scanner.databinding.PrivayPolicyBindingImpl;
import com.braviria.qr.scanner.databinding.ProgressDialogBindingImpl;
import com.braviria.qr.scanner.databinding.ScanResultBindingImpl;
import com.braviria.qr.scanner.databinding.SettingsBindingImpl;

import scanner.techiapp.com.scanner.R;

/**
 * The app's layout-to-binding map, where the data binding toolchain generates it: DataBindingUtil
 * asks it for the binding of each layout it inflates.
 */
public class DataBinderMapperImpl {

    /**
     * The view must be the root inflated from layoutId, because each binding casts its views by
     * fixed positions. Binding names do not always follow the layout names: item_history gets
     * CodeItemBindingImpl and activity_home gets HomeBindingImpl.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_home:
                return new HomeBindingImpl(component, view);
            case R.layout.activity_scan_result:
                return new ScanResultBindingImpl(component, view);
            case R.layout.activity_picked_from_gallery:
                return new PickedFromGalleryBindingImpl(component, view);
            case R.layout.activity_privay_policy:
                return new PrivayPolicyBindingImpl(component, view);
            case R.layout.activity_about_us:
                return new AboutUsBindingImpl(component, view);
            case R.layout.activity_settings:
                return new SettingsBindingImpl(component, view);
            case R.layout.fragment_generate:
                return new GenerateBindingImpl(component, view);
            case R.layout.fragment_history:
                return new HistoryBindingImpl(component, view);
            case R.layout.item_history:
                return new CodeItemBindingImpl(component, view);
            case R.layout.progresss_dialog_layout:
                return new ProgressDialogBindingImpl(component, view);
            // GeneratedCodeActivity sets activity_generated_code with setContentView and
            // findViewById, so it takes no binding from here.
            default:
                return null;
        }
    }
}
