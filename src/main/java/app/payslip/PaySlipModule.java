/*
 * Dagger module for the pay-slip screen: it builds the presenter from the user repository, the
 * PresensiRepository and the scheduler provider, and it supplies a month-year picker sheet.
 */
package app.payslip;

import dagger.Module;
import dagger.Provides;

import id.co.fenbetec.absenku.ui.payslip.PaySlipPresenterImp;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.picker.month.MonthYearPickerSheet;
import app.rx.scheduler.SchedulerProvider;

@Module
public final class PaySlipModule {
	@Provides
	public final PaySlipPresenter providePaySlipPresenter(UserRepository userRepository,
																												PresensiRepository referenceRepository,
																												SchedulerProvider provider) {
		return new PaySlipPresenterImp(userRepository, referenceRepository, provider);
	}

	@Provides
	public final MonthYearPickerSheet provideSheetDialog() {
		// Unscoped, so each injection gets a new sheet instance.
		return new MonthYearPickerSheet();
	}
}
