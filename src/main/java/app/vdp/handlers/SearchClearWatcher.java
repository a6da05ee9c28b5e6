/*
 * Keeps the search box's clear button in step with its text: the button is hidden while the text
 * is null or empty and shown as soon as it holds at least one character.
 */
package app.vdp.handlers;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.vdp.VdpActivity;

public final class SearchClearWatcher implements TextWatcher {

    public final VdpActivity activity;

    public SearchClearWatcher(VdpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Checked in onTextChanged, so the button updates on every edit, including programmatic
        // setText calls; GONE also gives up the button's layout space, unlike INVISIBLE.
        if (s == null || s.length() == 0) {
            AppCompatImageView btn_clear = (AppCompatImageView) activity.findViewCached(R.id.btn_clear);
            btn_clear.setVisibility(View.GONE);
        } else {
            AppCompatImageView btn_clear = (AppCompatImageView) activity.findViewCached(R.id.btn_clear);
            btn_clear.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // intentionally left blank
    }

    @Override
    public void afterTextChanged(Editable s) {
        // intentionally left blank
    }
}
