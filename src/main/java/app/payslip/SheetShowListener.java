package app.payslip;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.picker.month.MonthYearPickerSheet;

import id.co.fenbetec.absenku.ui.payslip.PaySlipActivity;

import java.util.ArrayList;

/**
 * Opens the month-year picker sheet from the pay-slip screen. It gives the sheet a title from the
 * presenter's year, the month and year lists captured at construction, and the presenter's period
 * start and end as the initial selections.
 */
public final class SheetShowListener implements View.OnClickListener {
	public final PaySlipActivity activity;
	public final ArrayList data;
	public final ArrayList dataYear;

	@Override
	public final void onClick(View it) {
		MonthYearPickerSheet sheet = activity.sheet;

		FragmentManager manager = activity.getSupportFragmentManager();

		String title = activity.getPresenter().getPayYear();
		ArrayList data = this.data;
		ArrayList dataYear = this.dataYear;
		Long periodStart = activity.getPresenter().getPeriodStart();
		Long periodEnd = activity.getPresenter().getPeriodEnd();

		// Any pending show runs first and the sheet is skipped while added, so a repeated tap
		// neither shows it twice nor overwrites its fields.
		manager.executePendingTransactions();
		if (!sheet.isAdded()) {
			// The fields are set just after show(). That call commits its transaction instead of
			// running it at once, so the values are in place before the sheet's lifecycle
			// callbacks run.
			sheet.show(manager, sheet.getTag());
			sheet.title = title;
			sheet.data = data;
			sheet.dataYear = dataYear;
			sheet.selectedMonth = periodStart;
			sheet.selectedYear = periodEnd;
		}
	}

	public SheetShowListener(PaySlipActivity activity, ArrayList data, ArrayList dataYear) {
		this.activity = activity;
		this.data = data;
		this.dataYear = dataYear;
	}
}
