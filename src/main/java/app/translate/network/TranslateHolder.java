package app.translate.network;

public class TranslateHolder {
    public static TranslateHolder INSTANCE;

}
