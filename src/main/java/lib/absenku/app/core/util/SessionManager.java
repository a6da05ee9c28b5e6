package lib.absenku.app.core.util;

import javax.inject.Inject;

/**
 * Session access injected into the face-detection check-in experiment (InOutTensorActivity); it
 * uses none of its members yet.
 */
public final class SessionManager {
    /**
     * A no-argument injectable constructor lets the injector build it without a provider method.
     */
    @Inject
    public SessionManager() {
    }
}
