/*
 * Contract for the pay-slip presenter: it stores the chosen month number, month name and year with
 * their picker ids, exposes the employee's id, NIK and period bounds, and downloads the pay slip
 * PDF.
 */
package app.payslip;

import android.content.Context;

import app.ui.base.MvpPresenter;

public abstract interface PaySlipPresenter extends MvpPresenter<PaySlipView> {
	public abstract String getEmployeeId();

	public abstract String getEmployeeNik(Context applicationContext);

	public abstract void setMonthName(String data);

	public abstract String getMonthNumber();

	public abstract String getPayPeriodLabel();

	public abstract String getPayYear();

	public abstract Long getPeriodEnd();

	public abstract Long getPeriodStart();

	public abstract void saveMonthNumber(String data, long id);

	public abstract void saveMonth(String data, long id);

	public abstract void downloadPdf(Context applicationContext, String isPassword);
}
