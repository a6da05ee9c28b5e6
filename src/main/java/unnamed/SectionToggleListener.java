/*
 * Expands and collapses seven dropdown lists on a TorbeRiaActivity and, for one code, runs its
 * form validator instead. Each toggle code owns one boolean flag, one InputEditText and one
 * RecyclerView on the activity; a click flips the flag, swaps the field's right-hand arrow between
 * down and up icons, and hides or shows the list. The flags live on the activity, so listeners
 * built with the same code and target share the same state. Each case touches only its own
 * section, so opening one list leaves the others as they were.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.FormValidator;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.edituniform.TorbeRiaActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves several views on the edit-uniform screen; the type code picked at
 * construction decides which section is toggled, so every instance must be built with a code from
 * 0 to 7 and a target that is an TorbeRiaActivity.
 */
public final class SectionToggleListener implements View.OnClickListener {
    // Selects which click action runs
    public final int type;
    /**
     * Cast to TorbeRiaActivity on every click; the listener reads and writes the activity's
     * expanded flags directly.
     */
    public final Object target;

    /**
     * Nothing is checked here; a code outside 0 to 7 or a wrong target only fails when the view is
     * clicked.
     */
    public SectionToggleListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Codes map to sections as 0 first sport size, 1 first sport type, 2 hijab, 4 first
        // uniform size, 5 first uniform type, 6 second uniform size and 7 second uniform type; 3
        // is the validator.
        switch (this.type) {
            case 0: {
                // Only the flag is consulted, never the list's current visibility, so the activity
                // must start each flag in step with its list. Worked trace: with the flag false, a
                // click sets it true, puts the up icon on the field and makes the list VISIBLE;
                // the next click sets it false, restores the down icon and makes the list GONE.
                if (((TorbeRiaActivity) this.target).isFirstSportSizeExpanded) {
                    ((TorbeRiaActivity) this.target).isFirstSportSizeExpanded = false;
                    ((InputEditText) ((TorbeRiaActivity) this.target).findCachedViewById(R.id.txt_first_sport_size)).setDrawableRight(((TorbeRiaActivity) this.target).getDrawable(R.drawable.ic_icon_down));
                    // The list comes from the activity's view cache; if the id is not in the
                    // layout, the null check throws IllegalStateException naming the view.
                    RecyclerView recyclerView = (RecyclerView) ((TorbeRiaActivity) this.target).findCachedViewById(R.id.recycler_view_first_sport_size);
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view_first_sport_size");
                    // GONE (8) removes the list from layout, so it takes up no space while
                    // collapsed.
                    recyclerView.setVisibility(8);
                    // Returning here stops the expand branch from running on the same click.
                    return;
                }
                ((TorbeRiaActivity) this.target).isFirstSportSizeExpanded = true;
                ((InputEditText) ((TorbeRiaActivity) this.target).findCachedViewById(R.id.txt_first_sport_size)).setDrawableRight(((TorbeRiaActivity) this.target).getDrawable(R.drawable.ic_icon_up));
                RecyclerView recyclerView = (RecyclerView) ((TorbeRiaActivity) this.target).findCachedViewById(R.id.recycler_view_first_sport_size);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view_first_sport_size");
                // VISIBLE (0) shows the list under its field.
                recyclerView.setVisibility(0);
                // Every case returns, so none falls into the next.
                return;
            }
            case 1: {
                // First sport type section: flag isFirstSportTypeExpanded, field
                // txt_first_sport_type and list recycler_view_first_sport_type, with the same
                // collapse-then-return pattern.
                if (((TorbeRiaActivity) this.target).isFirstSportTypeExpanded) {
                    ((TorbeRiaActivity) this.target).isFirstSportTypeExpanded = false;
                    ((InputEditText) ((TorbeRiaActivity) this.target).findCachedViewById(R.id.txt_first_sport_type)).setDrawableRight(((TorbeRiaActivity) this.target).getDrawable(R.drawable.ic_icon_down));
                    // A missing view id makes the null check throw IllegalStateException naming
                    // recycler_view_first_sport_type.
                    RecyclerView recyclerView = (RecyclerView) ((TorbeRiaActivity) this.target).findCachedViewById(R.id.recycler_view_first_sport_type);
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view_first_sport_type");
                    recyclerView.setVisibility(8);
                    return;
                }
                ((TorbeRiaActivity) this.target).isFirstSportTypeExpanded = true;
                ((InputEditText) ((TorbeRiaActivity) this.target).findCachedViewById(R.id.txt_first_sport_type)).setDrawableRight(((TorbeRiaActivity) this.target).getDrawable(R.drawable.ic_icon_up));
                // Expanding: the flag is already true here, so the next click takes the collapse
                // branch above.
                RecyclerView recyclerView = (RecyclerView) ((TorbeRiaActivity) this.target).findCachedViewById(R.id.recycler_view_first_sport_type);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view_first_sport_type");
                recyclerView.setVisibility(0);
                return;
            }
            case 2: {
                // Hijab section: flag isHijabExpanded, field txt_hijab and list
                // recycler_view_hijab.
                if (((TorbeRiaActivity) this.target).isHijabExpanded) {
                    ((TorbeRiaActivity) this.target).isHijabExpanded = false;
                    ((InputEditText) ((TorbeRiaActivity) this.target).findCachedViewById(R.id.txt_hijab)).setDrawableRight(((TorbeRiaActivity) this.target).getDrawable(R.drawable.ic_icon_down));
                    RecyclerView recyclerView = (RecyclerView) ((TorbeRiaActivity) this.target).findCachedViewById(R.id.recycler_view_hijab);
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view_hijab");
                    recyclerView.setVisibility(8);
                    // Returning keeps the collapse from being followed by the expand steps below.
                    return;
                }
                ((TorbeRiaActivity) this.target).isHijabExpanded = true;
                ((InputEditText) ((TorbeRiaActivity) this.target).findCachedViewById(R.id.txt_hijab)).setDrawableRight(((TorbeRiaActivity) this.target).getDrawable(R.drawable.ic_icon_up));
                // The hijab list is shown only after the flag and icon are updated, keeping all
                // three in step.
                RecyclerView recyclerView = (RecyclerView) ((TorbeRiaActivity) this.target).findCachedViewById(R.id.recycler_view_hijab);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view_hijab");
                recyclerView.setVisibility(0);
                return;
            }
            case 3: {
                // Code 3 validates the form instead of toggling; no expanded flag or list
                // visibility changes.
                FormValidator validator = ((TorbeRiaActivity) this.target).validator;
                // An unassigned validator throws UninitializedPropertyAccessException naming the
                // field rather than a plain null pointer.
                if (validator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("validator");
                    throw null;
                }
                validator.validate();
                return;
            }
            case 4: {
                // First uniform size section: flag isFirstUniformSizeExpanded, field
                // txt_first_uniform_size and list recycler_view_first_uniform_size.
                if (((TorbeRiaActivity) this.target).isFirstUniformSizeExpanded) {
                    ((TorbeRiaActivity) this.target).isFirstUniformSizeExpanded = false;
                    ((InputEditText) ((TorbeRiaActivity) this.target).findCachedViewById(R.id.txt_first_uniform_size)).setDrawableRight(((TorbeRiaActivity) this.target).getDrawable(R.drawable.ic_icon_down));
                    RecyclerView recyclerView = (RecyclerView) ((TorbeRiaActivity) this.target).findCachedViewById(R.id.recycler_view_first_uniform_size);
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view_first_uniform_size");
                    recyclerView.setVisibility(8);
                    return;
                }
                ((TorbeRiaActivity) this.target).isFirstUniformSizeExpanded = true;
                ((InputEditText) ((TorbeRiaActivity) this.target).findCachedViewById(R.id.txt_first_uniform_size)).setDrawableRight(((TorbeRiaActivity) this.target).getDrawable(R.drawable.ic_icon_up));
                // Expanding the first uniform size list leaves the other sections' flags and lists
                // untouched.
                RecyclerView recyclerView = (RecyclerView) ((TorbeRiaActivity) this.target).findCachedViewById(R.id.recycler_view_first_uniform_size);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view_first_uniform_size");
                recyclerView.setVisibility(0);
                return;
            }
            case 5: {
                // First uniform type section: flag isFirstUniformTypeExpanded, field
                // txt_first_uniform_type and list recycler_view_first_uniform_type.
                if (((TorbeRiaActivity) this.target).isFirstUniformTypeExpanded) {
                    ((TorbeRiaActivity) this.target).isFirstUniformTypeExpanded = false;
                    ((InputEditText) ((TorbeRiaActivity) this.target).findCachedViewById(R.id.txt_first_uniform_type)).setDrawableRight(((TorbeRiaActivity) this.target).getDrawable(R.drawable.ic_icon_down));
                    RecyclerView recyclerView = (RecyclerView) ((TorbeRiaActivity) this.target).findCachedViewById(R.id.recycler_view_first_uniform_type);
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view_first_uniform_type");
                    recyclerView.setVisibility(8);
                    return;
                }
                ((TorbeRiaActivity) this.target).isFirstUniformTypeExpanded = true;
                ((InputEditText) ((TorbeRiaActivity) this.target).findCachedViewById(R.id.txt_first_uniform_type)).setDrawableRight(((TorbeRiaActivity) this.target).getDrawable(R.drawable.ic_icon_up));
                RecyclerView recyclerView = (RecyclerView) ((TorbeRiaActivity) this.target).findCachedViewById(R.id.recycler_view_first_uniform_type);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view_first_uniform_type");
                recyclerView.setVisibility(0);
                return;
            }
            case 6: {
                // Second uniform size section: flag isSecondUniformSizeExpanded, field
                // txt_second_uniform_size and list recycler_view_second_uniform_size.
                if (((TorbeRiaActivity) this.target).isSecondUniformSizeExpanded) {
                    ((TorbeRiaActivity) this.target).isSecondUniformSizeExpanded = false;
                    ((InputEditText) ((TorbeRiaActivity) this.target).findCachedViewById(R.id.txt_second_uniform_size)).setDrawableRight(((TorbeRiaActivity) this.target).getDrawable(R.drawable.ic_icon_down));
                    RecyclerView recyclerView = (RecyclerView) ((TorbeRiaActivity) this.target).findCachedViewById(R.id.recycler_view_second_uniform_size);
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view_second_uniform_size");
                    recyclerView.setVisibility(8);
                    return;
                }
                ((TorbeRiaActivity) this.target).isSecondUniformSizeExpanded = true;
                ((InputEditText) ((TorbeRiaActivity) this.target).findCachedViewById(R.id.txt_second_uniform_size)).setDrawableRight(((TorbeRiaActivity) this.target).getDrawable(R.drawable.ic_icon_up));
                RecyclerView recyclerView = (RecyclerView) ((TorbeRiaActivity) this.target).findCachedViewById(R.id.recycler_view_second_uniform_size);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view_second_uniform_size");
                recyclerView.setVisibility(0);
                return;
            }
            case 7: {
                // Second uniform type section: flag isSecondUniformTypeExpanded, field
                // txt_second_uniform_type and list recycler_view_second_uniform_type.
                if (((TorbeRiaActivity) this.target).isSecondUniformTypeExpanded) {
                    ((TorbeRiaActivity) this.target).isSecondUniformTypeExpanded = false;
                    ((InputEditText) ((TorbeRiaActivity) this.target).findCachedViewById(R.id.txt_second_uniform_type)).setDrawableRight(((TorbeRiaActivity) this.target).getDrawable(R.drawable.ic_icon_down));
                    RecyclerView recyclerView = (RecyclerView) ((TorbeRiaActivity) this.target).findCachedViewById(R.id.recycler_view_second_uniform_type);
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view_second_uniform_type");
                    recyclerView.setVisibility(8);
                    return;
                }
                ((TorbeRiaActivity) this.target).isSecondUniformTypeExpanded = true;
                ((InputEditText) ((TorbeRiaActivity) this.target).findCachedViewById(R.id.txt_second_uniform_type)).setDrawableRight(((TorbeRiaActivity) this.target).getDrawable(R.drawable.ic_icon_up));
                RecyclerView recyclerView = (RecyclerView) ((TorbeRiaActivity) this.target).findCachedViewById(R.id.recycler_view_second_uniform_type);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view_second_uniform_type");
                recyclerView.setVisibility(0);
                return;
            }
            // Codes outside 0 to 7 throw NullPointerException.
            default:
                throw null;
        }
    }
}
