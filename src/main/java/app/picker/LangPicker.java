/*
 * Builds a dialog that lists the fixed LANGUAGES in a RecyclerView through LangAdapter, passing
 * currentCode so the adapter can mark the current language. Item clicks go to a LangClickHolder
 * that keeps a reference to this picker, so the holder can reach the picker's codes and
 * selectCallback. Callers should set selectCallback with setOnClickListener before the dialog is
 * shown. binding is only built in onCreate, which runs when the dialog is first created or shown,
 * so it is null before that.
 */
package app.picker;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dratevex.translation.R;
import com.dratevex.translation.adapter.LangAdapter;
import com.dratevex.translation.bean.LanguageBean;
import com.dratevex.translation.databinding.DialogCenterLangBinding;

import java.util.Arrays;
import java.util.List;

/**
 * Lists the languages with the current one in bold; a tap reports its code to the callback.
 */
public class LangPicker extends Dialog {
    /**
     * Each entry pairs a display name with the code the translation server takes; the list order
     * is the row order in the picker.
     */
    public static final List<LanguageBean> LANGUAGES = Arrays.asList(
            new LanguageBean("中文", "zh"), new LanguageBean("英文", "en"), new LanguageBean("日文", "jp"),
            new LanguageBean("韩文", "kor"), new LanguageBean("法语", "fra"), new LanguageBean("西班牙语", "spa"),
            new LanguageBean("德语", "de"));

    public final Activity activity;
    /** The language of the side this picker sets. */
    public final String currentCode;
    /** The language of the other side. */
    public final String otherCode;
    /**
     * Null until onCreate runs.
     */
    public DialogCenterLangBinding binding;
    public LangCallback selectCallback;

    public interface LangCallback {
        void onLanguageSelected(View v, String content);
    }

    public LangPicker(Activity activity, String currentCode, String otherCode) {
        // R.style.DialogTheme gives the dialog its window look.
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.currentCode = currentCode;
        this.otherCode = otherCode;
    }

    public void setOnClickListener(LangCallback callback) {
        selectCallback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent, and the binding is built from the found views
        // before setContentView attaches the root.
        LinearLayout root = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_center_lang, null, false);
        binding = new DialogCenterLangBinding(root, root.findViewById(R.id.button_frame), root.findViewById(R.id.lang_list));
        setContentView(root);

        LangAdapter adapter = new LangAdapter(activity, LANGUAGES, currentCode);
        // The holder wraps this picker, so a click can read currentCode, otherCode and
        // selectCallback.
        adapter.setOnClick(new LangClickHolder(this));
        binding.langList.setLayoutManager(new LinearLayoutManager(activity));
        binding.langList.setAdapter(adapter);
    }
}
