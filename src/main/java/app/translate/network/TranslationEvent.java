/*
 * A marker interface with no members; BaiduTranslateAction casts the events it receives to
 * TranslationCallback.
 */
package app.translate.network;

public interface TranslationEvent {
}
