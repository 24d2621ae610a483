/*
 * Native ad template that gives each position id a view to render into. Its constructor accepts
 * the main activity but does not keep it.
 */
package app.ui.listener;

import com.library.sdklibrary.core.custom.native_.BaseNativeTemplate;
import com.library.sdklibrary.core.custom.native_.BaseNativeView;
import com.library.sdklibrary.gdt.native_.view.NativeViewGdtSimple1;
import com.dratevex.translation.activity.MainActivity;

public class NativeTemplate extends BaseNativeTemplate {
    public NativeTemplate(MainActivity mainActivity) {
    }

    @Override
    public BaseNativeView getNativeView(String posId) {
        // Ignores posId and builds a new view object on every call, so all positions get the same
        // layout.
        return new NativeViewGdtSimple1();
    }
}
