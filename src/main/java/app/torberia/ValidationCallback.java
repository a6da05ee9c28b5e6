/*
 * FormValidator callback for the uniform screen. Once validation passes, it reads seven
 * InputEditText fields of TorbeRiaActivity and writes them into the activity's ProfileDto. It then
 * asks the activity's presenter to save that profile.
 */
package app.torberia;

import app.util.FormValidator;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.ProfileDto;
import id.co.fenbetec.absenku.ui.edituniform.TorbeRiaActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

/**
 * Runs once every uniform field is filled: the picked sizes and types go into the profile, which
 * is then saved.
 */
public final class ValidationCallback implements FormValidator.ValidationCallback {
    public final TorbeRiaActivity activity;

    public ValidationCallback(TorbeRiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValidated() {
        ProfileDto profile = activity.getProfile();
        // With no profile loaded, nothing is saved and nothing is shown.
        if (profile == null) {
            return;
        }
        // Each view is looked up by id and cast. A view of another type under one of these ids
        // throws ClassCastException, and the save is skipped.
        profile.setFirstUniformSize(((InputEditText) activity.findCachedViewById(R.id.txt_first_uniform_size)).getText());
        profile.setFirstUniformType(((InputEditText) activity.findCachedViewById(R.id.txt_first_uniform_type)).getText());
        profile.setSecondUniformSize(((InputEditText) activity.findCachedViewById(R.id.txt_second_uniform_size)).getText());
        profile.setSecondUniformType(((InputEditText) activity.findCachedViewById(R.id.txt_second_uniform_type)).getText());
        profile.setFirstSportShirtSize(((InputEditText) activity.findCachedViewById(R.id.txt_first_sport_size)).getText());
        profile.setFirstSportShirtType(((InputEditText) activity.findCachedViewById(R.id.txt_first_sport_type)).getText());
        profile.setHijab(((InputEditText) activity.findCachedViewById(R.id.txt_hijab)).getText());
        // Passes the activity, the updated profile and an empty string as the third argument.
        activity.presenter.saveUniform(activity, profile, "");
    }
}
