package app.util;

/**
 * Actions; STOP and START sit beside the four CRUD ones.
 * REPORT opens a business trip (SPPD) to write its report.
 */
public enum CrudAction {
    CREATE,
    READ,
    UPDATE,
    DELETE,
    STOP,
    START,
    REPORT
}
