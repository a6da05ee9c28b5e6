/*
 * Enum of eleven plain constants with no fields or methods.
 */
package app.util;

public enum MenuType {
    DAILYDETAIL,
    ATTANDANCEMANUAL,
    TEAMMAP,
    NOTIFICATION,
    TEAM,
    LEAVE,
    OVERTIME,
    RESETDEVICE,
    SUPERIOR,
    PROFILE,
    APPLICATION
}
