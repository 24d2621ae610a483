package app.manager.observer;

import b.a.t;
import b.a.z.b_2;

/**
 * Empty onSubscribe and onComplete, so subclasses supply only the rest of t.
 */
public abstract class SimpleObserver<T> implements t<T> {
    @Override
    public void onSubscribe(b_2 d) {
    }

    @Override
    public void onComplete() {
    }
}
