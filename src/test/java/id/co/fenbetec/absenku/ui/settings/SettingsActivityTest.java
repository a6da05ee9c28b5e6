/*
 * Signs in and works the settings screen on one activity, in order. The save-photo switch is
 * checked against the device store Hawk. The selfie timer is set through a bottom sheet and
 * checked both on screen and in the stub server's employee record. The sync switch is checked
 * after the screen is opened again. Idle calls let the sheet open and the save request finish.
 */
package id.co.fenbetec.absenku.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.orhanobut.hawk.Hawk;

import id.co.fenbetec.absenku.AppTest;
import id.co.fenbetec.absenku.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * J45: the save-photo switch is kept on the device; a new selfie timer is saved on the server; the
 * offline-sync switch stays on when settings are opened again.
 */
public class SettingsActivityTest extends AppTest {
    @Test
    public void savePhotoAndSelfieTimer() {
        signIn(BUDI, BUDI_PASSWORD);
        SettingsActivity settings = start(SettingsActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));

        ((SwitchCompat) settings.findViewById(R.id.switch_save_photo)).performClick();
        // The FALSE default makes the check fail if the key was never written, not only if it was
        // written as false.
        assertTrue(Hawk.get("is_save_photo", Boolean.FALSE));

        settings.findViewById(R.id.view_selfie_timer).performClick();
        idle();
        // The picker belongs to the bottom sheet's view, not the activity's, so it is looked up
        // there after idle has shown the sheet.
        NumberPicker picker = (NumberPicker) settings.numberPickerBottomSheet.findCachedView(R.id.num_picker);
        picker.setValue(7);
        settings.numberPickerBottomSheet.requireView().findViewById(R.id.btn_save_selfie).performClick();
        idle();

        assertEquals("7", ((TextView) settings.findViewById(R.id.lbl_seflie_timer)).getText().toString());
        // Employee 1001 is the record the test expects for the signed-in user, and the timer is
        // held there as a string.
        assertEquals("7", server.state().employee("1001").selfieTimer);

        ((SwitchCompat) settings.findViewById(R.id.switch_sync)).performClick();
        // A new activity reads the switch afresh, so a checked switch here shows the setting was
        // stored and not just toggled on screen.
        settings = start(SettingsActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        assertTrue("the sync switch is on when reopened", ((SwitchCompat) settings.findViewById(R.id.switch_sync)).isChecked());
    }
}
