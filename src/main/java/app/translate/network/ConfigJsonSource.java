/*
 * Emits one ConfigBean parsed with fastjson from the stored JSON text, then completes; the parse
 * runs again on every subscription.
 */
package app.translate.network;

import com.alibaba.fastjson.JSON;
import com.dratevex.translation.bean.ConfigBean;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class ConfigJsonSource implements ObservableOnSubscribe {
    public final String json;

    public ConfigJsonSource(String str) {
        this.json = str;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // A parse exception thrown here is caught by Observable.create and delivered as onError.
        emitter.onNext(JSON.parseObject(this.json, ConfigBean.class));
        emitter.onComplete();
    }
}
