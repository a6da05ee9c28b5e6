/*
 * Presenter contract for SliderView that adds a method taking a Context.
 */
package app.ui.welcome;

import android.content.Context;

import app.ui.base.MvpPresenter;

public interface WelcomeView extends MvpPresenter<SliderView> {
    void initWithContext(Context context);
}
