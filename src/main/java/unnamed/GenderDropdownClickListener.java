/*
 * Handles clicks for the GarbeNixActivity held in target. Mode 0 toggles the gender choice list
 * open or closed, and mode 1 runs the screen's form validator.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.FormValidator;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.editpersonaldata.GarbeNixActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

import kotlin.jvm.internal.Intrinsics;

public final class GenderDropdownClickListener implements View.OnClickListener {
  public final int mode;

  public final Object target;

  @Override
  public final void onClick(View it) {
    switch (mode) {
      case 0:
        GarbeNixActivity activity = (GarbeNixActivity) target;
        // editMode records whether the list is open. Each click flips it and swaps the gender
        // field's right-hand arrow to match: the arrow points up while the list is visible and
        // down while it is gone.
        if (activity.editMode) {
          activity.editMode = false;
          ((InputEditText) activity.findCachedView(R.id.txt_gender)).setDrawableRight(activity.getDrawable(R.drawable.ic_icon_down));
          RecyclerView recycler_view = (RecyclerView) activity.findCachedView(R.id.recycler_view_gender);
          Intrinsics.checkExpressionValueIsNotNull(recycler_view, "recycler_view_gender");
          // GONE rather than INVISIBLE also frees the list's layout space while it is closed.
          recycler_view.setVisibility(View.GONE);
        } else {
          activity.editMode = true;
          ((InputEditText) activity.findCachedView(R.id.txt_gender)).setDrawableRight(activity.getDrawable(R.drawable.ic_icon_up));
          RecyclerView recycler_view = (RecyclerView) activity.findCachedView(R.id.recycler_view_gender);
          Intrinsics.checkExpressionValueIsNotNull(recycler_view, "recycler_view_gender");
          recycler_view.setVisibility(View.VISIBLE);
        };
        break;
      case 1:
        GarbeNixActivity personalDataActivity = (GarbeNixActivity) target;
        FormValidator validator = personalDataActivity.validator;
        if (validator != null) {
          validator.validate();
        } else {
          // A still-null validator raises Kotlin's uninitialized-property error naming validator
          // rather than validating.
          Intrinsics.throwUninitializedPropertyAccessException("validator");
          throw null;
        };
        break;
      default:
        // Any mode other than 0 or 1 throws a NullPointerException.
        throw null;
    }
  }

  public GenderDropdownClickListener(int mode, Object target) {
    this.mode = mode;
    this.target = target;
  }
}
