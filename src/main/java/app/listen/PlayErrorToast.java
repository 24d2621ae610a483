/*
 * Runnable that shows a toast with a fixed error message, using the read-aloud service as its
 * context; the error listener posts it through mainHandler.
 */
package app.listen;

import common.util.ToastUtils;

import com.dratevex.translation.listen.ReadAloudService;

public final class PlayErrorToast implements Runnable {
    @Override
    public final void run() {
        ToastUtils.showToast(service, "播放出错");
    }

    public PlayErrorToast(ReadAloudService readAloudService) {
        this.service = readAloudService;
    }

    public final ReadAloudService service;
}
