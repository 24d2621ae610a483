package app.translator.core.manager;

/**
 * A screen that a presenter (ActivityCallback) is attached to.
 */
public interface BaseView {
}
