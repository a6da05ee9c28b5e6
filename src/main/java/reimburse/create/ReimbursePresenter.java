/*
 * Presenter contract for creating a reimbursement. It covers reading the current user and draft
 * record, loading reference and family data, uploading attachments and submitting the form.
 * Results go back through CreateReimburseView.
 */
package reimburse.create;

import android.content.Context;

import app.ui.base.MvpPresenter;

import id.co.fenbetec.absenku.data.model.local.ReimburseDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;

import java.io.File;

public interface ReimbursePresenter extends MvpPresenter<CreateReimburseView> {
    UserDto getUser(Context context);

    ReimburseDto getReimburseDto(Context context);

    void loadReimburseData(Context context);

    void loadFamilyList();

    void uploadFile(Context context, File file, String type, String fileName, boolean isBitmap);

    /**
     * Takes every form value as a string, including the amount and the dates.
     */
    void submitReimburse(Context context, String categoryReimburse,
                         String dateReimburse, String description,
                         String cardNumber, String totalAmount,
                         String city, String departureDate,
                         String arrivalDate);
}
