/*
 * A shared validation callback whose onValidated does nothing, for callers needing no follow-up.
 */
package app.editfamily.listener;

import app.util.FormValidator;

public final class NoOpCallback implements FormValidator.ValidationCallback {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final void onValidated() {
    }
}
