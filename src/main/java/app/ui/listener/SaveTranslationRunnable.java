/*
 * Shows a finished translation on the main screen and records it. The trimmed result is displayed
 * first, then saved as a new history row with the activity's language pair and the current time.
 * Next it finds or creates the collect row for the requested text and the shown translation,
 * updates its fields and saves it. Finally it sets the collect icon from that row's flag. The
 * requested text and the activity come from the owning callback.
 */
package app.ui.listener;

import app.storage.DbManager;

import com.dratevex.translation.R;
import com.dratevex.translation.bean.CollectBean;
import com.dratevex.translation.bean.HistoryBean;
import com.dratevex.translation.dao.CollectBeanDao;

public class SaveTranslationRunnable implements Runnable {
    public final TranslationCallback owner;
    public final String text;

    public SaveTranslationRunnable(TranslationCallback owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        // Must run before the collect lookup, which reads the translation back from this view.
        // Setting it later would match the previous result.
        owner.mainActivity.binding.translationText.setText(text.trim());
        // A fresh bean is built for every result, so one history entry is saved per finished
        // translation.
        HistoryBean bean = new HistoryBean();
        bean.setOriginLau(owner.mainActivity.fromLang);
        bean.setTranslateLau(owner.mainActivity.toLang);
        bean.setOrigin(owner.text.trim());
        bean.setTranslate(text.trim());
        bean.setTime(System.currentTimeMillis());
        DbManager.getSession().getHistoryBeanDao().insertOrReplace(bean);
        // A new bean is made only when no row matches the requested text and the shown translation.
        CollectBean collectBean = DbManager.getSession().getCollectBeanDao()
                .queryBuilder()
                .where(CollectBeanDao.Properties.Origin.eq(owner.text.trim()),
                        CollectBeanDao.Properties.Translate.eq(owner.mainActivity.binding.translationText.getText().toString().trim()))
                .unique();
        if (null == collectBean) {
            collectBean = new CollectBean();
        }
        // Fields are overwritten but the collect flag is not touched, so an existing row keeps its
        // collected state.
        collectBean.setOriginLau(owner.mainActivity.fromLang);
        collectBean.setTranslateLau(owner.mainActivity.toLang);
        collectBean.setOrigin(owner.text.trim());
        collectBean.setTranslate(text.trim());
        collectBean.setTime(System.currentTimeMillis());
        DbManager.getSession().getCollectBeanDao().insertOrReplace(collectBean);
        // The icon follows the saved flag. A newly created bean shows whatever flag CollectBean
        // starts with.
        if (collectBean.getCollect()) {
            owner.mainActivity.binding.collectTranslation.setImageDrawable(owner.mainActivity.getResources().getDrawable(R.drawable.ic_collect_select));
        } else {
            owner.mainActivity.binding.collectTranslation.setImageDrawable(owner.mainActivity.getResources().getDrawable(R.drawable.ic_collect_unselect));
        }
    }
}
