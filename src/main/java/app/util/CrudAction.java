package app.util;

/**
 * Actions; STOP and START sit beside the four CRUD ones.
 */
public enum CrudAction {
    CREATE,
    READ,
    UPDATE,
    DELETE,
    STOP,
    START
}
