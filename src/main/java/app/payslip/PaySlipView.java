/*
 * Screen callbacks for the pay-slip presenter: showing a plain message, and reporting a successful
 * submission with its SubmissionDto and IBCDto.
 */
package app.payslip;

import id.co.fenbetec.absenku.data.model.local.IBCDto;
import id.co.fenbetec.absenku.data.model.local.SubmissionDto;

import app.ui.base.MvpView;

public abstract interface PaySlipView extends MvpView {
	public abstract void showMessage(String message);

	public abstract void showSubmitSuccess(String message, SubmissionDto submission, IBCDto ibc);
}
