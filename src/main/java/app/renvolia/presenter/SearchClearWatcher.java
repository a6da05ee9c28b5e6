/*
 * Keeps the search box's clear button in step with its text: shown while there is any text, hidden
 * when the box is empty. Only onTextChanged does work; the other two callbacks are required by
 * TextWatcher and stay empty.
 */
package app.renvolia.presenter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.renvolia.DaftarActivity;

public final class SearchClearWatcher implements TextWatcher {
    public final DaftarActivity activity;

    public SearchClearWatcher(DaftarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The check runs on every change. Deleting the last character hides the button, and typing
        // one shows it again.
        if (s == null || s.length() == 0) {
            ImageView clearButton = (AppCompatImageView) activity._$_findCachedViewById(R.id.btn_clear);
            clearButton.setVisibility(View.GONE);
        } else {
            ImageView clearButton = (AppCompatImageView) activity._$_findCachedViewById(R.id.btn_clear);
            clearButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
