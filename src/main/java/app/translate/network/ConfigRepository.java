/*
 * Exposes a static INSTANCE slot, which starts out null.
 */
package app.translate.network;

public class ConfigRepository {
    public static ConfigRepository INSTANCE;

}
