/*
 * Singleton holding a mutable static default locale string, starting as en_US.
 */
package app.util;

public final class AppLocale {
    public static final AppLocale instance = new AppLocale();
    public static String defaultLocale = "en_US";

    private AppLocale() {
    }
}
