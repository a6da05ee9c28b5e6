package absen.app.shared.core.util;

/**
 * The posting statuses of a business-trip (SPPD) request that the approval list filters by: the
 * server's status code and its text, as SppdObjectResponse shows them.
 */
public enum SppdStatus {
    /**
     * id is the server's code and is not in order; match statuses by id, never by ordinal.
     */
    WAITING_SPV(1001, "Waiting for Approval by SPV"),
    WAITING_DIREKSI(19, "Waiting for Approval by Direksi"),
    WAITING_MANAGER(1002, "Waiting for Approval by Manager"),
    WAITING_GM(2, "Waiting for Approval by GM"),
    REVIEWED_ADMIN(3, "Reviewed by Admin Travel"),
    REVIEWED_MANAGER(4, "Reviewed by Manager Travel"),
    TRANSFER_FINANCE(5, "Transfer to Finance"),
    IN_SCHEDULE(80, "In Schedule"),
    EXTEND(50, "Extend"),
    SHORTEND(51, "Shortend"),
    CANCEL(11, "Cancel"),
    WAITING_REPORT(20, "Waiting for Report"),
    DONE(21, "Done"),
    REJECTED_REPORT(12, "Rejected for Report"),
    WAITING_REPORT_GM(25, "Waiting Report Approval by GM"),
    WAITING_REPORT_MANAGER(26, "Waiting for Report Approval by Manager"),
    REJECTED(10, "Rejected");

    /**
     * Each code appears once, so a code finds at most one constant.
     */
    public final int id;
    public final String label;

    SppdStatus(int id, String label) {
        this.id = id;
        this.label = label;
    }
}
