package app.ui.listener;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds no state, so this one shared instance serves every stream.
 */
public final class SchedulerTransformer implements ObservableTransformer {
    public static final SchedulerTransformer INSTANCE = new SchedulerTransformer();

    // Runs the upstream work on the IO scheduler and delivers results on the main thread
    @Override
    public final ObservableSource apply(Observable upstream) {
        // Subscribing happens on IO, so callers can update views directly in their observers.
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
