/*
 * A second shared validation callback whose onValidated does nothing, separate from NoOpCallback.
 */
package app.editfamily.listener;

import app.util.FormValidator;

public final class NoOpCallbackTwo implements FormValidator.ValidationCallback {
    public static final NoOpCallbackTwo INSTANCE = new NoOpCallbackTwo();

    @Override
    public final void onValidated() {
    }
}
