/*
 * Status record that adds an error code, a downloaded byte count, a module name and a language tag
 * to the session id and status kept by StatusResult.
 */
package app.splitinstall.internal;

public final class SessionState extends StatusResult {
    public final int errorCode;
    public final String languageTag;
    public final long bytesDownloaded;
    public final String moduleName;

    /**
     * Parameter order differs from field order, with languageTag passed last.
     */
    public SessionState(int sessionId, String status, int errorCode, long bytesDownloaded,
                        String moduleName, String languageTag)
    {
        super(sessionId, status);
        this.errorCode = errorCode;
        this.bytesDownloaded = bytesDownloaded;
        this.moduleName = moduleName;
        this.languageTag = languageTag;
    }
}
