/*
 * Draws an ad as a text placeholder sized by NativeExpress: width scaled from dp, height as given.
 */
package com.library.sdklibrary.gdt.native_.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.sdklibrary.core.custom.native_.BaseNativeView;
import com.library.sdklibrary.gdt.provider.GdtProvider;

/** Stand-in for the ad library's simple GDT native view: a plain placeholder at the set size. */
public class NativeViewGdtSimple1 extends BaseNativeView {
    @Override
    public View makeView(Context context, Object ad) {
        TextView view = new TextView(context);
        view.setText("AD " + ad);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x30, 0x60, 0xa0));
        view.setGravity(Gravity.CENTER);
        view.setMinHeight((int) (80 * context.getResources().getDisplayMetrics().density));
        GdtProvider.NativeExpress size = GdtProvider.NativeExpress.INSTANCE;
        view.setLayoutParams(new ViewGroup.LayoutParams(
                (int) (size.width * context.getResources().getDisplayMetrics().density), size.height));
        return view;
    }
}
