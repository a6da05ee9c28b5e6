/*
 * Turns a picker item into the text of its getID(). The presenter passes it to joinToString to
 * build the comma-joined city id parameter.
 */
package id.co.fenbetec.absenku.ui.sppd.approvalsppd;

import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Maps a picker item to its id as text.
 */
public final class SppdIdMapper extends Lambda<String> implements Function1<SinglePickerListAbs, String> {
  /**
   * Holds no state, so one shared instance serves every join.
   */
  public static final SppdIdMapper INSTANCE = new SppdIdMapper();

  public SppdIdMapper() {
    super(1);
  }

  @Override
  public String invoke(SinglePickerListAbs item) {
    return String.valueOf(item.getID());
  }
}
