/*
 * Presenter for the map screen; it takes an Android Context through attachContext.
 */
package app.map;

import android.content.Context;

import app.ui.base.MvpPresenter;

public interface MapPresenter extends MvpPresenter<MapView> {
    void attachContext(Context context);
}
