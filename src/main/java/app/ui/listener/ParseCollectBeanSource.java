/*
 * Observable source that parses a JSON array of collect beans from the text it was given. It emits
 * the list once and completes, or fails with one fixed message.
 */
package app.ui.listener;

import common.util.ToastUtils;

import app.translate.network.StringUtils;

import com.dratevex.translation.bean.CollectBean;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class ParseCollectBeanSource implements ObservableOnSubscribe {
    public final String json;

    public ParseCollectBeanSource(String json) {
        this.json = json;
    }

    // Emits the parsed beans, or an error when the text cannot be parsed
    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // Text that is not a JSON array, such as "{}", skips parsing and goes straight to the
        // error.
        if (StringUtils.isJsonArray(json)) {
            try {
                // Complete is signalled only after the list is emitted, and the return stops the
                // error below from firing after completion.
                emitter.onNext(ToastUtils.parseJsonList(json, CollectBean.class));
                emitter.onComplete();
                return;
            } catch (Exception e) {
            }
        }
        // Parse exceptions are swallowed above, so a malformed array and non-array text end in the
        // same error.
        emitter.onError(new Throwable("\u683c\u5f0f\u4e0d\u5bf9"));
    }
}
