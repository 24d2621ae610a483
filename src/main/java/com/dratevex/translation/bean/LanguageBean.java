package com.dratevex.translation.bean;

/**
 * A language the translator offers: the name shown and the code the translation server takes.
 */
public class LanguageBean {
    private final String name;
    private final String code;

    public LanguageBean(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
