/*
 * Toggles whether the text pair now on the main screen is collected. It looks up a stored row
 * whose original and translation equal the trimmed input and output text. A missing row is created
 * with the activity's language pair and marked collected, and an existing row has its flag
 * flipped. The row is then stamped with the current time and saved, and the collect icon is
 * switched to match the saved flag.
 */
package app.ui.listener;

import android.view.View;

import com.dratevex.translation.R;
import com.dratevex.translation.activity.MainActivity;
import com.dratevex.translation.bean.CollectBean;
import com.dratevex.translation.dao.CollectBeanDao;

import app.storage.DbManager;

public final class MainCollectToggleListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public MainCollectToggleListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        // Matches on trimmed text, so " hi " and "hi" find the same row. The query uses unique, so
        // it expects at most one matching row.
        CollectBean bean = DbManager.getSession().getCollectBeanDao().queryBuilder()
                .where(CollectBeanDao.Properties.Origin.eq(mainActivity.binding.inputText.getText().toString().trim()),
                        CollectBeanDao.Properties.Translate.eq(mainActivity.binding.translationText.getText().toString().trim()))
                .unique();
        // A pair not stored yet is saved as collected; a stored one flips its state
        if (bean == null) {
            // A new bean takes its language codes from the activity's current from and to fields
            // at click time.
            bean = new CollectBean();
            bean.setOriginLau(mainActivity.fromLang);
            bean.setTranslateLau(mainActivity.toLang);
            bean.setOrigin(mainActivity.binding.inputText.getText().toString().trim());
            bean.setTranslate(mainActivity.binding.translationText.getText().toString().trim());
            bean.setCollect(true);
        } else {
            bean.setCollect(!bean.getCollect());
        }
        // Stamped on both paths, so a toggle off also updates the time.
        bean.setTime(System.currentTimeMillis());
        DbManager.getSession().getCollectBeanDao().insertOrReplace(bean);
        // The icon is chosen from the flag just saved, so it always matches the database row after
        // the click.
        if (bean.getCollect()) {
            mainActivity.binding.collectTranslation.setImageDrawable(mainActivity.getResources().getDrawable(R.drawable.ic_collect_select));
        } else {
            mainActivity.binding.collectTranslation.setImageDrawable(mainActivity.getResources().getDrawable(R.drawable.ic_collect_unselect));
        }
    }
}
