package id.co.fenbetec.absenku.util;

/**
 * Page that opened a screen, passed as a Serializable intent extra under ActionPage's simple
 * name.
 */
public enum ActionPage {
    /**
     * Enums serialize by name, so renaming a constant breaks intents that are already built.
     */
    TEAMS_ADMIN,
    ABSENSI_TEAMS_ADMIN,
    MENU_SCHEDULE
}
