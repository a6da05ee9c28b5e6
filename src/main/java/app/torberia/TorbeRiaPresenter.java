/*
 * Declares the uniform presenter's two operations; each takes a Context and the ProfileDto, and
 * saveUniform also takes a message string.
 */
package app.torberia;

import android.content.Context;

import app.ui.base.MvpPresenter;

import id.co.fenbetec.absenku.data.model.local.ProfileDto;

public interface TorbeRiaPresenter extends MvpPresenter<TorbeRiaView> {
    void submitUniform(Context context, ProfileDto profileDto);

    void saveUniform(Context context, ProfileDto profileDto, String message);
}
