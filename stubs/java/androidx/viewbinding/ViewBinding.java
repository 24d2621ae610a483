package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for AndroidX ViewBinding's interface (not served by a reachable registry): a generated
 * binding hands out its root view.
 */
public interface ViewBinding {
    View getRoot();
}
