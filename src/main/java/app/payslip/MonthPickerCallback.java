/*
 * Receives month and year choices from the month-year picker sheet on the pay-slip screen. Each
 * choice is stored in the presenter together with the picked item's id. The date field is then
 * rewritten by joining the new choice with the presenter's stored counterpart.
 */
package app.payslip;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs;
import id.co.fenbetec.absenku.ui.payslip.PaySlipActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

import app.picker.month.MonthYearPickerSheet;

public final class MonthPickerCallback implements MonthYearPickerSheet.MonthYearSelectedListener {
	public final PaySlipActivity activity;

	@Override
	public void onYearSelected(SinglePickerListAbs data) {
		String year = data.getMonthCal();
		if (year != null) {
			Number id = data.getID();
			if (id != null) {
				long reference = id.longValue();
				this.activity.getPresenter().saveMonth(year, reference);
			}
		}

		InputEditText chooseDate = (InputEditText) this.activity.findViewCached(R.id.txt_date);
		// This runs even when a null year text or id skipped the save. The text is the presenter's
		// period label, a space, then the picked year text.
		String choseDate = this.activity.getPresenter().getPayPeriodLabel() + " " + data.getMonthCal();
		chooseDate.setText(choseDate);
	}

	@Override
	public void onMonthSelected(SinglePickerListAbs data) {
		String month = data.getMonthNumberCal();
		if (month != null) {
			Number id = data.getID();
			if (id != null) {
				long reference = id.longValue();
				this.activity.getPresenter().saveMonthNumber(month, reference);
			}
		}

		String monthName = data.getMonthCalName();
		if (monthName != null) {
			this.activity.getPresenter().setMonthName(monthName);
		}

		InputEditText chooseDate = (InputEditText) this.activity.findViewCached(R.id.txt_date);
		// Joins the picked month name with the stored year. For example, the name "Mei" with the
		// stored year "2024" gives "Mei 2024".
		String choseDate = data.getMonthCalName() + " " + this.activity.getPresenter().getPayYear();
		chooseDate.setText(choseDate);

	}

	public MonthPickerCallback(PaySlipActivity activity) {
		this.activity = activity;
	}
}
