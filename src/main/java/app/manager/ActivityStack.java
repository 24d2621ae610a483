/*
 * Lazily created singleton that keeps weak references to activities, so listed activities can
 * still be garbage collected. The list is static and is assigned in the constructor, which
 * getInstance runs once.
 */
package app.manager;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ActivityStack {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile ActivityStack instance;
    public static List<WeakReference<Activity>> activities;


    public ActivityStack() {
        activities = new ArrayList<>();
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    public void remove(Activity activity) {
        for (WeakReference<Activity> ref : activities) {
            // Compares by identity. References whose activity was already collected are skipped,
            // not removed.
            if (ref.get() != null && ref.get()  == activity) {
                activities.remove(ref);
                // The break stops the loop right after removing. Continuing the for-each after
                // removing from the ArrayList would throw ConcurrentModificationException.
                break;
            }
        }
    }



}
