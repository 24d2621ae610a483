package app.translate.network;

import android.text.TextUtils;

import java.util.HashMap;

public class ChineseNumerals {

    // Table of Chinese numeral characters and their values
    static {
        HashMap<Character, Integer> dict = new HashMap<>();
        char[] ddd = "零一二三四五六七八九十".toCharArray();
        int i = 0;
        while (i <= 10) {
            dict.put(ddd[i], i);
            i++;
        }
        char[] ccc = "〇壹贰叁肆伍陆柒捌玖拾".toCharArray();
        for (int i2 = 0; i2 <= 10; i2++) {
            dict.put(ccc[i2], i2);
        }
        dict.put('两', 2);
        dict.put('百', 100);
        dict.put('佰', 100);
        dict.put('千', 1000);
        dict.put('仟', 1000);
        dict.put('万', 10000);
        dict.put('亿', 100000000);
    }

    public static boolean isJsonArray(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        String str2 = str.trim();
        if (!str2.startsWith("[") || !str2.endsWith("]")) {
            return false;
        }
        return true;
    }

    public static boolean isJsonLike(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        String str2 = str.trim();
        if (str2.startsWith("{") && str2.endsWith("}")) {
            return true;
        }
        if (!str2.startsWith("[") || !str2.endsWith("]")) {
            return false;
        }
        return true;
    }

    public static boolean isBlank(String str) {
        if (str == null || str.length() == 0) {
            return true;
        }
        return str.trim().length() == 0;
    }
}
