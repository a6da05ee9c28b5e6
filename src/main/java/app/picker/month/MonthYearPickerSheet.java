/*
 * Shows a bottom sheet where the user picks a month from one grid and a year from another, both
 * built with MonthYearAdapter from caller-supplied item lists. The sheet opens on the month grid;
 * tapping the title hides it and shows the year grid, a year pick reports to the listener and
 * switches back, and a month pick reports and dismisses. Title, both lists and the optional preset
 * selections live in public fields that must be set before the view is created; they are saved to
 * and restored from the instance state bundle. The title view is found through findCachedView,
 * whose cache is cleared when the view is destroyed.
 */
package app.picker.month;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs;
import id.co.fenbetec.absenku.widget.GridViewMenu;

import app.common.adapter.OnItemActionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MonthYearPickerSheet extends BottomSheetDialogFragment {
    public String title;
    public List<? extends SinglePickerListAbs> data;
    public List<? extends SinglePickerListAbs> dataYear;

    public Long selectedMonth;
    public Long selectedYear;

    public MonthYearSelectedListener listener;
    public MonthYearAdapter monthAdapter;
    public MonthYearAdapter yearAdapter;
    public HashMap viewCache;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        if (data != null) {
            // Lists are copied into ArrayList because putSerializable needs a Serializable object;
            // saving still needs every item to be serializable.
            outState.putSerializable("data", new ArrayList<>(data));
        }
        if (dataYear != null) {
            outState.putSerializable("dataYear", new ArrayList<>(dataYear));
        }
        if (selectedMonth != null) {
            outState.putLong("selectedMonth", selectedMonth);
        }
        if (selectedYear != null) {
            outState.putLong("selectedYear", selectedYear);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_month_picker_sheet, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewCache != null) {
            // Clearing lets findCachedView find the views of a newly created hierarchy instead of
            // stale ones.
            viewCache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Restoring happens only when title is null, so fields set on a live instance are never
        // overwritten.
        if (savedInstanceState != null && title == null) {
            title = savedInstanceState.getString("title");
            // A missing key gives null here, which makes the list checks below throw.
            data = (List<? extends SinglePickerListAbs>) savedInstanceState.getSerializable("data");
            dataYear = (List<? extends SinglePickerListAbs>) savedInstanceState.getSerializable("dataYear");
            if (savedInstanceState.containsKey("selectedMonth")) {
                selectedMonth = savedInstanceState.getLong("selectedMonth");
            }
            if (savedInstanceState.containsKey("selectedYear")) {
                selectedYear = savedInstanceState.getLong("selectedYear");
            }
        }
        Context context = this.getContext();
        if (context != null) {
            Context it = context;
            Intrinsics.checkExpressionValueIsNotNull(context, "it");
            List<? extends SinglePickerListAbs> monthData = data;
            // Both item lists are required; a null one throws before the grid that uses it is
            // built.
            if (monthData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("data");
            }

            OnItemActionListener monthItemListener = new OnItemActionListener() {
                @Override
                public void onItemAction(int position, Object item, int type, View itemView, String label, boolean flag) {
                    SinglePickerListAbs picked = (SinglePickerListAbs) item;
                    // A null item is ignored and the sheet stays open.
                    if (picked != null) {
                        MonthYearSelectedListener selectedListener = MonthYearPickerSheet.this.listener;
                        if (selectedListener != null) {
                            selectedListener.onMonthSelected(picked);
                        }
                        // Picking a month is the step that closes the sheet, with or without a
                        // listener.
                        MonthYearPickerSheet.this.dismiss();
                    }
                }
            };
            monthAdapter = new MonthYearAdapter(it, monthData, monthItemListener);
            GridViewMenu grid_view_month = (GridViewMenu) view.findViewById(R.id.grid_view_month);
            Intrinsics.checkExpressionValueIsNotNull(grid_view_month, "view.grid_view_month");
            grid_view_month.setAdapter(monthAdapter);
            Long selection = selectedMonth;
            if (selection != null) {
                if (monthAdapter != null) {
                    monthAdapter.setSelected(selection);
                }

            }

            List<? extends SinglePickerListAbs> yearData = dataYear;
            if (dataYear == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dataYear");
            }

            OnItemActionListener yearItemListener = new OnItemActionListener() {
                @Override
                public void onItemAction(int position, Object item, int type, View itemView, String label, boolean flag) {
                    SinglePickerListAbs picked = (SinglePickerListAbs) item;
                    if (picked != null) {
                        MonthYearSelectedListener selectedListener = MonthYearPickerSheet.this.listener;
                        if (selectedListener != null) {
                            selectedListener.onYearSelected(picked);
                        }
                        // A year pick does not close the sheet: it reports the year, swaps back to
                        // the month grid and puts the picked item's getMonthCal text in the title,
                        // so the next tap picks a month.
                        if (view != null) {
                            GridViewMenu monthGrid = (GridViewMenu) view.findViewById(R.id.grid_view_month);
                            if (monthGrid != null) {
                                monthGrid.setVisibility(View.VISIBLE);
                            }
                        }
                        if (view != null) {
                            GridViewMenu yearGrid = (GridViewMenu) view.findViewById(R.id.grid_view_year);
                            if (yearGrid != null) {
                                yearGrid.setVisibility(View.GONE);
                            }
                        }
                        // findCachedView returns null once the view is gone, and this check then
                        // throws.
                        AppCompatTextView titleView = (AppCompatTextView) MonthYearPickerSheet.this.findCachedView(R.id.txt_title);
                        Intrinsics.checkExpressionValueIsNotNull(titleView, "txt_title");
                        titleView.setText(picked.getMonthCal());
                    }
                }
            };
            // The year adapter has the same type, but its listener keeps the sheet open.
            this.yearAdapter = new MonthYearAdapter(it, yearData, yearItemListener);
            GridViewMenu grid_view_year = (GridViewMenu) view.findViewById(R.id.grid_view_year);
            Intrinsics.checkExpressionValueIsNotNull(grid_view_year, "view.grid_view_year");
            grid_view_year.setAdapter(yearAdapter);
            selection = selectedYear;
            if (selection != null) {
                if (yearAdapter != null) {
                    yearAdapter.setSelected(selection);
                }

            }

            // This lookup fills the cache, so the title click and the year listener reuse the same
            // view.
            AppCompatTextView txt_title = (AppCompatTextView) this.findCachedView(R.id.txt_title);
            Intrinsics.checkExpressionValueIsNotNull(txt_title, "txt_title");
            String titleText = title;
            if (titleText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("title");
            }
            txt_title.setText(titleText);
            // The sheet opens on the month grid with the year grid hidden.
            GridViewMenu gridView = (GridViewMenu) view.findViewById(R.id.grid_view_month);
            if (gridView != null) {
                gridView.setVisibility(View.VISIBLE);
            }

            gridView = (GridViewMenu) view.findViewById(R.id.grid_view_year);
            if (gridView != null) {
                gridView.setVisibility(View.GONE);
            }

            AppCompatTextView titleView = (AppCompatTextView) this.findCachedView(R.id.txt_title);
            // Tapping the title is the only way to reach the year grid; it hides months and shows
            // years.
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    if (view != null) {
                        GridViewMenu monthGrid = (GridViewMenu) view.findViewById(R.id.grid_view_month);
                        if (monthGrid != null) {
                            monthGrid.setVisibility(View.GONE);
                        }
                    }

                    if (view != null) {
                        GridViewMenu yearGrid = (GridViewMenu) view.findViewById(R.id.grid_view_year);
                        if (yearGrid != null) {
                            yearGrid.setVisibility(View.VISIBLE);
                        }

                    }

                }
            });
        }
    }

    // looks views up once and keeps them until the view is destroyed
    public View findCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View cachedView = (View) viewCache.get(viewId);
        if (cachedView == null) {

            View rootView = this.getView();
            // Returns null without caching when no view exists yet or it was destroyed.
            if (rootView == null) {
                return null;
            }

            cachedView = rootView.findViewById(viewId);
            // A null lookup result is stored but is still read as a miss next time.
            viewCache.put(viewId, cachedView);
        }

        return cachedView;
    }

    public interface MonthYearSelectedListener {
        /**
         * onYearSelected fires on a year tap without dismissing; onMonthSelected fires just before
         * the sheet dismisses.
         */
        void onYearSelected(SinglePickerListAbs pickerListAbs);

        void onMonthSelected(SinglePickerListAbs pickerListAbs);
    }
}
