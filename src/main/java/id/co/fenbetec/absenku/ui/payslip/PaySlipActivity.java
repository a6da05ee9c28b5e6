/*
 * Sets up the payslip screen. It fills the month and year lists for the picker sheet, stores the
 * current month and year in the presenter as the starting choice, and wires the date field, the
 * picker sheet, the validator and the download button. showSubmitSuccess, the view callback for a
 * finished download, writes the decoded PDF into the public Documents/iOffice folder and opens it
 * through PdfOpenCallback. Views are fetched through findViewCached, so each id is looked up once.
 */
package id.co.fenbetec.absenku.ui.payslip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.GridCalendarDto;
import id.co.fenbetec.absenku.data.model.local.IBCDto;
import id.co.fenbetec.absenku.data.model.local.SubmissionDto;
import id.co.fenbetec.absenku.widget.ButtonLoading;
import id.co.fenbetec.absenku.widget.InputEditText;

import app.payslip.MonthPickerCallback;
import app.payslip.PaySlipPresenter;
import app.payslip.PaySlipView;
import app.payslip.PdfOpenCallback;
import app.payslip.SheetShowListener;
import app.payslip.StoragePermissionListener;
import app.picker.month.MonthYearPickerSheet;
import app.ui.base.BaseActivity;
import app.util.FormValidator;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * Payslip screen: pick a month and year, then the payslip PDF of that period is opened, downloaded
 * first when it is not saved yet.
 */
public final class PaySlipActivity extends BaseActivity implements PaySlipView {
    @Inject
    public PaySlipPresenter presenter;
    @Inject
    public FormValidator validator;
    @Inject
    public MonthYearPickerSheet sheet;
    /**
     * Views by id, filled lazily by findViewCached; null until the first lookup.
     */
    public HashMap<Integer, View> viewCache;

    public static Intent newIntent(Context context) {
        return new Intent(context, PaySlipActivity.class);
    }

    public final PaySlipPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_slip);
        setupToolbar((Toolbar) findViewCached(R.id.toolbar));
        ((AppCompatTextView) findViewCached(R.id.toolbar_title)).setText(getString(R.string.label_salary));
        // The view is attached before the presenter setters below are called.
        presenter.attachView(this);

        // Months carry their number ("01".."12") and name; years carry the year as their label.
        String[] monthNames = getResources().getStringArray(R.array.custom_months);
        // For example, the third name gives id 3, a short name of its first three letters and the
        // number "03". Every name needs at least three characters for substring(0, 3).
        ArrayList<GridCalendarDto> months = new ArrayList<>();
        for (int i = 0; i < monthNames.length; i++) {
            String name = monthNames[i];
            months.add(new GridCalendarDto((long) (i + 1), null, name.substring(0, 3), name, String.format("%02d", i + 1)));
        }
        Calendar cal = Calendar.getInstance();
        int currentYear = cal.get(Calendar.YEAR);
        ArrayList<GridCalendarDto> years = new ArrayList<>();
        // Five years, oldest first, ending at the current year; each uses the year as its id,
        // value and label.
        for (int year = currentYear - 4; year <= currentYear; year++) {
            years.add(new GridCalendarDto((long) year, year, String.valueOf(year), null, null));
        }

        // The screen opens on the current month.
        GridCalendarDto month = months.get(cal.get(Calendar.MONTH));
        // The year is stored as text and as a number, and the month as its two-digit number and
        // id. The date field then shows the month name followed by the year read back from the
        // presenter.
        presenter.saveMonth(String.valueOf(currentYear), currentYear);
        presenter.saveMonthNumber(month.getMonthNumber(), month.getId());
        presenter.setMonthName(month.getMonthName());
        ((InputEditText) findViewCached(R.id.txt_date)).setText(month.getMonthName() + " " + presenter.getPayYear());

        // A choice made in the sheet goes to MonthPickerCallback; the date field's click listener
        // gets both lists.
        sheet.listener = new MonthPickerCallback(this);
        ((InputEditText) findViewCached(R.id.txt_date)).setOnClickListener(new SheetShowListener(this, months, years));

        // The date field is added to the validator, whose callback is PdfOpenCallback; the
        // download button's listener is StoragePermissionListener.
        validator.addInputField((InputEditText) findViewCached(R.id.txt_date));
        validator.callback = new PdfOpenCallback(this);
        ((ButtonLoading) findViewCached(R.id.btn_download)).setOnClickListener(new StoragePermissionListener(this));
    }

    @Override
    public void showMessage(String message) {
        showWarningMessage(message);
    }

    /**
     * The downloaded PDF comes base64-encoded in the IBC object; it is saved under the name the
     * open callback looks for and then opened.
     */
    @Override
    public void showSubmitSuccess(String message, SubmissionDto submission, IBCDto ibc) {
        // The checkbox adds "x" to the file name, so checked and unchecked downloads of one period
        // are separate files. The name is nik, "_", month number, year, "_" and the mark, for
        // example <nik>_03<year>_x.pdf.
        String isPassword = ((AppCompatCheckBox) findViewCached(R.id.chk)).isChecked() ? "x" : "";
        // The folder is created on first use.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "iOffice");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, presenter.getEmployeeNik(this) + "_" + presenter.getMonthNumber() + presenter.getPayYear() + "_" + isPassword + ".pdf");
        try {
            // The base64 text is decoded in one piece with NO_WRAP and written out. Any exception,
            // such as invalid base64 or an I/O error, shows its message and returns before
            // opening.
            FileOutputStream os = new FileOutputStream(file);
            os.write(Base64.decode(ibc.getHtml_encode(), Base64.NO_WRAP));
            os.close();
        } catch (Exception e) {
            showErrorMessage(String.valueOf(e.getMessage()));
            return;
        }
        // Opening goes through the same callback the validator uses, and it is reached only after
        // a successful write.
        new PdfOpenCallback(this).onValidated();
    }

    // Looks a view up once and keeps it for later calls.
    public View findViewCached(int id) {
        // A null lookup result is cached too, but it is looked up again on the next call, since a
        // null entry counts as a miss.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
