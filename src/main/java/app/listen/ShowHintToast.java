/*
 * Runnable that builds a short toast from the skip_over_silence layout, fills its message view
 * with the jump_silence string, and shows it near the bottom of the screen. Its only state is the
 * SkipSilenceCallback, whose service supplies the Context for inflating, resources and the Toast.
 */
package app.listen;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dratevex.translation.R;
import com.dratevex.translation.listen.ReadAloudService;

public final class ShowHintToast implements Runnable {
    @Override
    public final void run() {
        Context context = callback.service;
        // A null parent is enough because the inflated view becomes the toast's whole content
        // through setView.
        View v = LayoutInflater.from(context).inflate(R.layout.skip_over_silence, null);
        TextView outv = v.findViewById(R.id.message);
        Toast toast = new Toast(context);
        outv.setText(context.getString(R.string.jump_silence));
        // The custom view sits 200 px above the bottom edge.
        toast.setGravity(Gravity.BOTTOM, 0, 200);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(v);
        toast.show();
    }

    public ShowHintToast(ReadAloudService.SkipSilenceCallback callback) {
        this.callback = callback;
    }

    public final ReadAloudService.SkipSilenceCallback callback;
}
