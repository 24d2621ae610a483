package app.manager.observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Empty onSubscribe and onComplete, so subclasses supply only the rest of Observer.
 */
public abstract class SimpleObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }
}
