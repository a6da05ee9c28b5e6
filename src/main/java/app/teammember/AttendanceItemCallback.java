/*
 * Item action listener for attendance list rows; each action's data object is treated as an
 * AttendanceDto.
 */
package app.teammember;

import android.view.View;

import id.co.fenbetec.absenku.data.model.local.AttendanceDto;

import app.common.adapter.OnItemActionListener;

public final class AttendanceItemCallback implements OnItemActionListener {
  @Override
  public void onItemAction(int position, Object data, int actionId, View option, String id,
                           boolean status) {
    // The cast throws ClassCastException for any other type; null passes through.
    AttendanceDto item = (AttendanceDto) data;
  }
}
