/*
 * Shows one day's attendance or leave record for an employee, opened with an employee id, a time
 * and a mode passed as intent extras. onCreate attaches the injected presenter, decides whether
 * the correction button shows, wires the file list and asks the presenter for the detail. The view
 * methods then switch the screen between a shimmer loading state, a leave layout (showDetail), an
 * attendance layout (showOfficeLocations) and an empty state. Both show methods fill the same
 * header labels and profile photo. showOfficeLocations also builds the photo dialogs and the map
 * click path used by the listener classes in this package. Every view lookup goes through a
 * per-activity id cache that relies on setContentView having run.
 */
package id.co.fenbetec.absenku.ui.dailydetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.chrisbanes.photoview.PhotoView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.ArrOfficeLocationDto;
import id.co.fenbetec.absenku.data.model.local.DailyDetailDto;
import id.co.fenbetec.absenku.data.model.local.SubmissionDto;
import id.co.fenbetec.absenku.data.model.local.UploadFileDto;
import id.co.fenbetec.absenku.widget.ButtonLoading;
import id.co.fenbetec.absenku.widget.WorkDetailView;

import app.ui.base.BaseActivity;
import app.dailydetail.DailyDetailCorrectionClickListener;
import app.dailydetail.DailyDetailItemClickListener;
import app.dailydetail.DailyDetailPresenter;
import app.dailydetail.DailyDetailView;
import j.a.a.a.a.upload.UploadFileAdapter;
import app.util.FormValidator;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public final class DailyDetailActivity extends BaseActivity implements DailyDetailView {

    /**
     * Static entry point for building the launch intent; the extras it writes are the ones
     * onCreate reads back.
     */
    public static final IntentFactory companion = new IntentFactory(null);
    @Inject
    public DailyDetailPresenter presenter;
    @Inject
    public FormValidator helper;
    @Inject
    public UploadFileAdapter adapterFile;
    @Inject
    public LinearLayoutManager layoutManagerFile;
    /**
     * Root views for the check-in and check-out photo dialogs, supplied by injection or by the
     * setters below; createImageDialog puts each one into its own AlertDialog.
     */
    @Inject
    public View dialogViewMasuk;
    @Inject
    public View dialogViewKeluar;

    /**
     * Null until showOfficeLocations builds them for a valid submission that has a usable photo;
     * DialogShowListener reads them at click time and skips a null one.
     */
    public AlertDialog dialogMasuk;
    public AlertDialog dialogKeluar;
    /**
     * Copied from the "time" extra in onCreate and passed on to the presenter's submitDailyDetail
     * request.
     */
    public String time;

    /**
     * Maps a view id to the view found for it; it is created lazily by _$_findCachedViewById and
     * never cleared here, so it assumes the layout set in onCreate is not replaced.
     */
    public HashMap _$_findViewCache;

    public DailyDetailActivity() {
        new ArrayList<>();
    }

    @Override
    public void hideLoading() {
        // The isDestroyed guard keeps a call that arrives after the activity is destroyed from
        // touching its views. Loading ends by stopping and hiding the shimmer and revealing the
        // placeholder content and the button row; showEmpty does the same but keeps both hidden.
        if (!isDestroyed()) {
            ((ShimmerFrameLayout) _$_findCachedViewById(R.id.shimmer)).stopShimmer();
            ((ShimmerFrameLayout) _$_findCachedViewById(R.id.shimmer)).setShimmer(null);
            ShimmerFrameLayout shimmer = (ShimmerFrameLayout) _$_findCachedViewById(R.id.shimmer);
            // checkExpressionValueIsNotNull throws as soon as a lookup returns null, rather than
            // failing later on setVisibility.
            Intrinsics.checkExpressionValueIsNotNull(shimmer, "shimmer");
            shimmer.setVisibility(View.GONE);
            LinearLayoutCompat view_normal_palaceholder = (LinearLayoutCompat) _$_findCachedViewById(R.id.view_normal_palaceholder);
            Intrinsics.checkExpressionValueIsNotNull(view_normal_palaceholder, "view_normal_palaceholder");
            view_normal_palaceholder.setVisibility(View.VISIBLE);
            LinearLayoutCompat view_btn = (LinearLayoutCompat) _$_findCachedViewById(R.id.view_btn);
            Intrinsics.checkExpressionValueIsNotNull(view_btn, "view_btn");
            view_btn.setVisibility(View.VISIBLE);
        }
    }

    // Cancelable dialog that shows the photo at the given url inside dialogView
    public final AlertDialog createImageDialog(String url, View dialogView) {
        // The dialog is built but not shown; the caller stores it, and a click listener shows it
        // later.
        AlertDialog.Builder photoDialog = new AlertDialog.Builder(this);
        photoDialog.setCancelable(true);
        photoDialog.setView(dialogView);
        AlertDialog dialog = photoDialog.create();
        Intrinsics.checkExpressionValueIsNotNull(dialog, "AlertDialog.Builder(this\u2026ew)\n            .create()");
        // Picasso starts fetching when the dialog is created, not when it is shown.
        // PhotoLoadCallback swaps in the profile icon with padding on failure and clears the
        // padding on success.
        Picasso.get().load(url).into((PhotoView) dialogView.findViewById(R.id.imageView), new id.co.fenbetec.absenku.ui.dailydetail.PhotoLoadCallback(dialogView));
        return dialog;
    }

    @Override
    public void showLoading() {
        // Unlike hideLoading there is no isDestroyed check here; it shows and starts the shimmer
        // and hides the button row, but leaves the placeholder views as they are.
        ShimmerFrameLayout shimmer = (ShimmerFrameLayout) _$_findCachedViewById(R.id.shimmer);
        Intrinsics.checkExpressionValueIsNotNull(shimmer, "shimmer");
        shimmer.setVisibility(View.VISIBLE);
        ((ShimmerFrameLayout) _$_findCachedViewById(R.id.shimmer)).startShimmer();
        LinearLayoutCompat view_btn = (LinearLayoutCompat) _$_findCachedViewById(R.id.view_btn);
        Intrinsics.checkExpressionValueIsNotNull(view_btn, "view_btn");
        view_btn.setVisibility(View.GONE);
    }

    @Override
    public void showDetail(SubmissionDto submissionDto, DailyDetailDto dailyDetailDto, ArrayList<UploadFileDto> uploadFileDto) {
        // Leave-submission state: it shows view_leave, hides view_normal and always hides the
        // correction button, which overrides the visibility onCreate chose from canCorrect.
        Intrinsics.checkParameterIsNotNull(submissionDto, "submissionDto");
        Intrinsics.checkParameterIsNotNull(dailyDetailDto, "dailyDetailDto");
        Intrinsics.checkParameterIsNotNull(uploadFileDto, "uploadFileDto");
        LinearLayoutCompat view_normal = (LinearLayoutCompat) _$_findCachedViewById(R.id.view_normal);
        Intrinsics.checkExpressionValueIsNotNull(view_normal, "view_normal");
        view_normal.setVisibility(View.GONE);
        LinearLayoutCompat view_leave = (LinearLayoutCompat) _$_findCachedViewById(R.id.view_leave);
        Intrinsics.checkExpressionValueIsNotNull(view_leave, "view_leave");
        view_leave.setVisibility(View.VISIBLE);
        // The approval code sets both the label and the style: "A" gives Approved with style 1,
        // "W" gives Waiting with style 3, and any other value, or null, gives Rejected with style
        // 4. For example, a record with no approval code still reads Rejected.
        ButtonLoading btn_correction = (ButtonLoading) _$_findCachedViewById(R.id.btn_correction);
        Intrinsics.checkExpressionValueIsNotNull(btn_correction, "btn_correction");
        btn_correction.setVisibility(View.GONE);
        ((WorkDetailView)_$_findCachedViewById(R.id.start_date)).setSubTitle(submissionDto.getStartDate());
        ((WorkDetailView)_$_findCachedViewById(R.id.end_date)).setSubTitle(submissionDto.getEndDate());
        ((WorkDetailView)_$_findCachedViewById(R.id.submission)).setSubTitle(submissionDto.getPerihal());
        ((WorkDetailView)_$_findCachedViewById(R.id.submission_status)).setSubTitle((submissionDto.getApprove()!=null)?(submissionDto.getApprove().equals("A")?"Approved":submissionDto.getApprove().equals("W")?"Waiting":"Rejected"):"Rejected");
        ((WorkDetailView)_$_findCachedViewById(R.id.submission_status)).setStyle((submissionDto.getApprove()!=null)?(submissionDto.getApprove().equals("A")?1 : submissionDto.getApprove().equals("W")? 3:4):4);
        ((WorkDetailView)_$_findCachedViewById(R.id.reason)).setSubTitle(submissionDto.getReason());
        ((WorkDetailView)_$_findCachedViewById(R.id.approver)).setSubTitle(MediaSessionCompat.U(submissionDto.getApproverName(), " "));
        // A null nama, jabatan or bidang leaves the label text null instead of being passed to the
        // helper; nik and email are set exactly as given.
        AppCompatTextView lbl_name = (AppCompatTextView) _$_findCachedViewById(R.id.lbl_name);
        Intrinsics.checkExpressionValueIsNotNull(lbl_name, "lbl_name");
        String nama = dailyDetailDto.getNama();
        lbl_name.setText(nama != null ? MediaSessionCompat.U(nama, " ") : null);
        AppCompatTextView lbl_jabatan = (AppCompatTextView) _$_findCachedViewById(R.id.lbl_jabatan);
        Intrinsics.checkExpressionValueIsNotNull(lbl_jabatan, "lbl_jabatan");
        String jabatan = dailyDetailDto.getJabatan();
        lbl_jabatan.setText(jabatan != null ? MediaSessionCompat.U(jabatan, " ") : null);
        AppCompatTextView lbl_bidang = (AppCompatTextView) _$_findCachedViewById(R.id.lbl_bidang);
        Intrinsics.checkExpressionValueIsNotNull(lbl_bidang, "lbl_bidang");
        String bidang = dailyDetailDto.getBidang();
        lbl_bidang.setText(bidang != null ? MediaSessionCompat.U(bidang, " ") : null);
        AppCompatTextView lbl_nik = (AppCompatTextView) _$_findCachedViewById(R.id.lbl_nik);
        Intrinsics.checkExpressionValueIsNotNull(lbl_nik, "lbl_nik1");
        lbl_nik.setText(dailyDetailDto.getNik());
        AppCompatTextView lbl_email = (AppCompatTextView) _$_findCachedViewById(R.id.lbl_email);
        Intrinsics.checkExpressionValueIsNotNull(lbl_email, "lbl_email1");
        lbl_email.setText(dailyDetailDto.getEmail());
        String foto = dailyDetailDto.getFoto();
        // A null or empty photo url skips loading and leaves the profile image as it was. On a
        // load failure the callback falls back to the profile icon with 10 px padding on every
        // side; on success it removes that padding.
        if(!(foto == null || foto.length() == 0)){
            Picasso.get().load(dailyDetailDto.getFoto()).into((AppCompatImageView) _$_findCachedViewById(R.id.img_profile), new Callback() {
                @Override
                public void onSuccess() {
                    ((AppCompatImageView) _$_findCachedViewById(R.id.img_profile)).setPadding(0, 0, 0, 0);
                }

                @Override
                public void onError(Exception e) {
                    if (e != null) {
                        e.getMessage();
                    }
                    ((AppCompatImageView) _$_findCachedViewById(R.id.img_profile)).setImageResource(R.drawable.icon_profile);
                    ((AppCompatImageView) _$_findCachedViewById(R.id.img_profile)).setPadding(10, 10, 10, 10);
                }
            });
        }
        // The attachment list is replaced, not appended: clearItems runs before addItems, so
        // calling showDetail twice shows only the latest files.
        RecyclerView recycler_view_file = (RecyclerView) _$_findCachedViewById(R.id.recycler_view_file);
        Intrinsics.checkExpressionValueIsNotNull(recycler_view_file, "recycler_view_file");
        recycler_view_file.setVisibility(View.VISIBLE);
        adapterFile.clearItems();
        adapterFile.addItems(uploadFileDto);
    }

    @Override
    public void showOfficeLocations(DailyDetailDto dailyDetailDto, ArrayList<ArrOfficeLocationDto> arrOffice) {
        // Attendance-day state: it shows view_normal and hides view_leave, then fills the photos,
        // schedule, times, accuracy, office and distance, the header labels, the map click handler
        // and, for a valid submission, the photo dialogs.
        Intrinsics.checkParameterIsNotNull(dailyDetailDto, "dailyDetailDto");
        Intrinsics.checkParameterIsNotNull(arrOffice, "arrOffice");
        LinearLayoutCompat view_normal = (LinearLayoutCompat) _$_findCachedViewById(R.id.view_normal);
        Intrinsics.checkExpressionValueIsNotNull(view_normal, "view_normal");
        view_normal.setVisibility(View.VISIBLE);
        LinearLayoutCompat view_leave = (LinearLayoutCompat) _$_findCachedViewById(R.id.view_leave);
        Intrinsics.checkExpressionValueIsNotNull(view_leave, "view_leave");
        view_leave.setVisibility(View.GONE);
        String foto = dailyDetailDto.getFoto();
        if(!(foto == null || foto.length() == 0)){
            Picasso.get().load(dailyDetailDto.getFoto()).into((AppCompatImageView) _$_findCachedViewById(R.id.img_profile), new Callback() {
                @Override
                public void onSuccess() {
                    ((AppCompatImageView) _$_findCachedViewById(R.id.img_profile)).setPadding(0, 0, 0, 0);
                }

                @Override
                public void onError(Exception e) {
                    if (e != null) {
                        e.getMessage();
                    }
                    ((AppCompatImageView) _$_findCachedViewById(R.id.img_profile)).setImageResource(R.drawable.icon_profile);
                    ((AppCompatImageView) _$_findCachedViewById(R.id.img_profile)).setPadding(10, 10, 10, 10);
                }
            });
        }
        // The check-in photo loads only when its url is non-empty and is not the "--" marker,
        // which is compared case-sensitively. The image also gets a click listener that does
        // nothing; the dialog listener set further down replaces it when isSubmissionValid is
        // true.
        String fotoMasuk = dailyDetailDto.getFotoMasuk();
        if(!(fotoMasuk == null || fotoMasuk.length() == 0)){
            if(!StringsKt.equals(dailyDetailDto.getFotoMasuk(), "--", false) ){
                Picasso.get().load(dailyDetailDto.getFotoMasuk()).into((AppCompatImageView) _$_findCachedViewById(R.id.img_checkin), new Callback() {
                    @Override
                    public void onSuccess() {
                        ((AppCompatImageView) _$_findCachedViewById(R.id.img_checkin)).setPadding(0, 0, 0, 0);
                    }

                    @Override
                    public void onError(Exception e) {
                        if (e != null) {
                            e.getMessage();
                        }
                        ((AppCompatImageView) _$_findCachedViewById(R.id.img_checkin)).setImageResource(R.drawable.icon_profile);
                        ((AppCompatImageView) _$_findCachedViewById(R.id.img_checkin)).setPadding(10, 10, 10, 10);
                    }
                });
                ((AppCompatImageView) _$_findCachedViewById(R.id.img_checkin)).setOnClickListener(NoOpClickListener.INSTANCE);
            }
        }
        // The check-out photo follows the same rules as check-in but gets no do-nothing click
        // listener, so without a valid submission it keeps whatever listener it had.
        String fotoKeluar = dailyDetailDto.getFotoKeluar();
        if(!(fotoKeluar == null || fotoKeluar.length() == 0)){
            if(!StringsKt.equals(dailyDetailDto.getFotoKeluar(), "--", false) ){
                Picasso.get().load(dailyDetailDto.getFotoKeluar()).into((AppCompatImageView) _$_findCachedViewById(R.id.img_checkout), new Callback() {
                    @Override
                    public void onSuccess() {
                        ((AppCompatImageView) _$_findCachedViewById(R.id.img_checkout)).setPadding(0, 0, 0, 0);
                    }

                    @Override
                    public void onError(Exception e) {
                        if (e != null) {
                            e.getMessage();
                        }
                        ((AppCompatImageView) _$_findCachedViewById(R.id.img_checkout)).setImageResource(R.drawable.icon_profile);
                        ((AppCompatImageView) _$_findCachedViewById(R.id.img_checkout)).setPadding(10, 10, 10, 10);
                    }
                });
            }
        }
        ((WorkDetailView)_$_findCachedViewById(R.id.schedule_in)).setSubTitle(dailyDetailDto.getJadwalMasuk());
        ((WorkDetailView)_$_findCachedViewById(R.id.schedule_out)).setSubTitle(dailyDetailDto.getJadwalKeluar());
        ((WorkDetailView)_$_findCachedViewById(R.id.time_in)).setSubTitle(dailyDetailDto.getJamMasuk());
        ((WorkDetailView)_$_findCachedViewById(R.id.time_out)).setSubTitle(dailyDetailDto.getJamKeluar());
        ((WorkDetailView)_$_findCachedViewById(R.id.accuration_in)).setSubTitle(dailyDetailDto.getAkurasiMasuk());
        ((WorkDetailView)_$_findCachedViewById(R.id.accuration_out)).setSubTitle(dailyDetailDto.getAkurasiKeluar());
        Character firstCharMasuk = dailyDetailDto.getAkurasiMasuk() != null ? kotlin.text.StringsKt.firstOrNull(dailyDetailDto.getAkurasiMasuk()) : null;
        // "--:--" means no value and gets the neutral style; a null or empty value also gets
        // style 1 below.
        if (StringsKt.equals(dailyDetailDto.getAkurasiMasuk(), "--:--", false)) {
            ((WorkDetailView)_$_findCachedViewById(R.id.accuration_in)).setStyle(1);
        }else{
            // A value whose first character is '-', such as "-12 m", gets style 2; any other text,
            // such as "8 m", gets style 1.
            if(firstCharMasuk != null && firstCharMasuk.equals('-')){
                ((WorkDetailView)_$_findCachedViewById(R.id.accuration_in)).setStyle(2);
            }else{
                ((WorkDetailView)_$_findCachedViewById(R.id.accuration_in)).setStyle(1);
            }
        }
        // Check-out accuracy is styled by the same rules as check-in.
        Character firstCharKeluar = dailyDetailDto.getAkurasiKeluar() != null ? kotlin.text.StringsKt.firstOrNull(dailyDetailDto.getAkurasiKeluar()) : null;
        if (StringsKt.equals(dailyDetailDto.getAkurasiKeluar(), "--:--", false)) {
            ((WorkDetailView)_$_findCachedViewById(R.id.accuration_out)).setStyle(1);
        }else{
            if(firstCharKeluar != null && firstCharKeluar.equals('-')){
                ((WorkDetailView)_$_findCachedViewById(R.id.accuration_out)).setStyle(2);
            }else{
                ((WorkDetailView)_$_findCachedViewById(R.id.accuration_out)).setStyle(1);
            }
        }
        ((WorkDetailView)_$_findCachedViewById(R.id.working_hours)).setSubTitle(dailyDetailDto.getLama());
        ((WorkDetailView)_$_findCachedViewById(R.id.work_on)).setSubTitle(dailyDetailDto.getAbsensiStatus());
        ((WorkDetailView)_$_findCachedViewById(R.id.office_name)).setSubTitle(dailyDetailDto.getNamaKantorMasuk());
        ((WorkDetailView)_$_findCachedViewById(R.id.distance)).setSubTitle(dailyDetailDto.getJarak());
        // The header is filled the same way as in showDetail.
        AppCompatTextView lbl_name = (AppCompatTextView) _$_findCachedViewById(R.id.lbl_name);
        Intrinsics.checkExpressionValueIsNotNull(lbl_name, "lbl_name");
        String nama = dailyDetailDto.getNama();
        lbl_name.setText(nama != null ? MediaSessionCompat.U(nama, " ") : null);
        AppCompatTextView lbl_jabatan = (AppCompatTextView) _$_findCachedViewById(R.id.lbl_jabatan);
        Intrinsics.checkExpressionValueIsNotNull(lbl_jabatan, "lbl_jabatan");
        String jabatan = dailyDetailDto.getJabatan();
        lbl_jabatan.setText(jabatan != null ? MediaSessionCompat.U(jabatan, " ") : null);
        AppCompatTextView lbl_bidang = (AppCompatTextView) _$_findCachedViewById(R.id.lbl_bidang);
        Intrinsics.checkExpressionValueIsNotNull(lbl_bidang, "lbl_bidang");
        String bidang = dailyDetailDto.getBidang();
        lbl_bidang.setText(bidang != null ? MediaSessionCompat.U(bidang, " ") : null);
        AppCompatTextView lbl_nik = (AppCompatTextView) _$_findCachedViewById(R.id.lbl_nik);
        Intrinsics.checkExpressionValueIsNotNull(lbl_nik, "lbl_nik1");
        lbl_nik.setText(dailyDetailDto.getNik());
        AppCompatTextView lbl_email = (AppCompatTextView) _$_findCachedViewById(R.id.lbl_email);
        Intrinsics.checkExpressionValueIsNotNull(lbl_email, "lbl_email1");
        lbl_email.setText(dailyDetailDto.getEmail());
        // The flags are held in Ref.BooleanRef objects so that the MapClickListener created below,
        // and its PermissionListener, read these same objects. Both start false and are set only
        // in this method.
        Ref.BooleanRef officeOneInRange = new Ref.BooleanRef();
        officeOneInRange.element = false;
        Ref.BooleanRef officeTwoInRange = new Ref.BooleanRef();
        officeTwoInRange.element = false;
        try {
            // Office one counts as usable only when both lat and lon parse as doubles; an
            // unparsable value leaves the flag false. A list with no element 0 also leaves
            // the flag false.
            boolean hasLat =((arrOffice.get(0).getLat() != null ? Double.valueOf(Double.parseDouble(arrOffice.get(0).getLat())) : null) != null);
            boolean hasLon =((arrOffice.get(0).getLon()  != null ? Double.valueOf(Double.parseDouble(arrOffice.get(0).getLon())) : null) != null);
            // For example, lat "-6.2" with lon "106.8" sets the flag. Lat "abc" throws
            // NumberFormatException, and the catch keeps the flag false. A null lat gives false
            // without throwing.
            if(hasLat & hasLon){
                officeOneInRange.element = true;
            }
        }catch (NumberFormatException | IndexOutOfBoundsException ex){
            officeOneInRange.element = false;
        }

        try {
            // Same test for the second office; a list with fewer than two entries leaves the
            // flag false.
            boolean boleh = (arrOffice.get(1).getLat() != null ? Double.valueOf(arrOffice.get(1).getLat()) : null) != null;
            // Double.valueOf parses like Double.parseDouble above and throws the same
            // NumberFormatException for text that is not a number.
            boolean boleh2 = (arrOffice.get(1).getLon()  != null ? Double.valueOf(arrOffice.get(1).getLon()) : null) != null;
            if(boleh & boleh2){
                officeTwoInRange.element = true;
            }
        }catch (NumberFormatException | IndexOutOfBoundsException ex){
            officeTwoInRange.element = false;
        }
        // Each call installs a new MapClickListener bound to this call's flags and office list,
        // replacing any earlier one.
        LinearLayoutCompat view_map = (LinearLayoutCompat) _$_findCachedViewById(R.id.view_map);
        view_map.setOnClickListener(new MapClickListener(this, officeOneInRange, officeTwoInRange, arrOffice));

        // The photo dialogs and their click listeners are created only when the presenter accepts
        // the employee and superior ids; otherwise the check-in image keeps the do-nothing
        // listener set above.
        if (presenter.isSubmissionValid(dailyDetailDto.getIdPeg(), dailyDetailDto.getIdPegAtasan())) {
            String fotoMasukDialog = dailyDetailDto.getFotoMasuk();
            if(!(fotoMasukDialog == null || fotoMasukDialog.length() == 0)){
                if(!StringsKt.equals(dailyDetailDto.getFotoMasuk(), "--", false) ){
                    String masuk = dailyDetailDto.getFotoMasuk();
                    // The dialog goes into a field, not a local, because DialogShowListener looks
                    // it up on the activity when the image is clicked; index 0 selects
                    // dialogMasuk.
                    dialogMasuk = createImageDialog(masuk, this.dialogViewMasuk);
                    AppCompatImageView img_checkin = (AppCompatImageView) _$_findCachedViewById(R.id.img_checkin);
                    img_checkin.setOnClickListener(new DialogShowListener(0,this));
                }
            }
            String fotoKeluarDialog = dailyDetailDto.getFotoKeluar();
            if(!(fotoKeluarDialog == null || fotoKeluarDialog.length() == 0)){
                if(!StringsKt.equals(dailyDetailDto.getFotoKeluar(), "--", false) ){
                    String keluar = dailyDetailDto.getFotoKeluar();
                    // In DialogShowListener, index 1 selects this dialogKeluar.
                    dialogKeluar = createImageDialog(keluar, this.dialogViewKeluar);
                    AppCompatImageView img_checkout = (AppCompatImageView) _$_findCachedViewById(R.id.img_checkout);
                    img_checkout.setOnClickListener(new DialogShowListener(1,this));
                }
            }
        }

    }

    @Override
    public void showEmpty() {
        // Empty state: the same guarded shimmer shutdown as hideLoading, but the placeholder
        // content and the button row stay hidden.
        if (!isDestroyed()) {
            ((ShimmerFrameLayout) _$_findCachedViewById(R.id.shimmer)).stopShimmer();
            ((ShimmerFrameLayout) _$_findCachedViewById(R.id.shimmer)).setShimmer(null);
            ShimmerFrameLayout shimmer = (ShimmerFrameLayout) _$_findCachedViewById(R.id.shimmer);
            Intrinsics.checkExpressionValueIsNotNull(shimmer, "shimmer");
            shimmer.setVisibility(View.GONE);
            LinearLayoutCompat view_normal_palaceholder = (LinearLayoutCompat) _$_findCachedViewById(R.id.view_normal_palaceholder);
            Intrinsics.checkExpressionValueIsNotNull(view_normal_palaceholder, "view_normal_palaceholder");
            view_normal_palaceholder.setVisibility(View.GONE);
            LinearLayoutCompat view_btn = (LinearLayoutCompat) _$_findCachedViewById(R.id.view_btn);
            Intrinsics.checkExpressionValueIsNotNull(view_btn, "view_btn");
            view_btn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before the first cached lookup; otherwise the toolbar lookup
        // would return null and fail the non-null check.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_detail);
        Toolbar toolbar = (Toolbar) _$_findCachedViewById(R.id.toolbar);
        Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbar");
        setupToolbar(toolbar);
        AppCompatTextView toolbar_title = (AppCompatTextView) _$_findCachedViewById(R.id.toolbar_title);
        Intrinsics.checkExpressionValueIsNotNull(toolbar_title, "toolbar_title");
        toolbar_title.setText(getString(R.string.label_daily_detail));
        // The view is attached before the presenter is asked to refresh or fetch anything.
        presenter.attachView(this);
        // time is stored before submitDailyDetail uses it. Both time and the mode may be null,
        // because createIntent checks only the context and the id.
        time = getIntent().getStringExtra("time");
        presenter.refresh();
        final String idPegawai = getIntent().getStringExtra("ID");
        final String mode = getIntent().getStringExtra("wfhwfo");

        // The correction button starts visible only if canCorrect allows this viewer to correct
        // idPegawai, and showDetail later hides it again for leave records. Its click listener is
        // installed either way and carries the mode extra.
        boolean canCorrect = presenter.canCorrect(this, idPegawai);
        if (canCorrect) {
            ButtonLoading btn_correction = (ButtonLoading) _$_findCachedViewById(R.id.btn_correction);
            Intrinsics.checkExpressionValueIsNotNull(btn_correction, "btn_correction");
            btn_correction.setVisibility(View.VISIBLE);
        } else {
            ButtonLoading btn_correction = (ButtonLoading) _$_findCachedViewById(R.id.btn_correction);
            Intrinsics.checkExpressionValueIsNotNull(btn_correction, "btn_correction");
            btn_correction.setVisibility(View.GONE);
        }
        // The adapter listener, the adapter and the layout manager are all wired before the
        // request, so the file list is ready by the time showDetail fills it.
        adapterFile.attachListener(new DailyDetailItemClickListener(this));
        ((ButtonLoading) _$_findCachedViewById(R.id.btn_correction)).setOnClickListener(new DailyDetailCorrectionClickListener(this, mode));
        RecyclerView recycler_view_file = (RecyclerView) _$_findCachedViewById(R.id.recycler_view_file);
        Intrinsics.checkExpressionValueIsNotNull(recycler_view_file, "recycler_view_file");
        recycler_view_file.setAdapter(adapterFile);
        RecyclerView recycler_view_file2 = (RecyclerView) _$_findCachedViewById(R.id.recycler_view_file);
        Intrinsics.checkExpressionValueIsNotNull(recycler_view_file2, "recycler_view_file");
        recycler_view_file2.setLayoutManager(layoutManagerFile);

        // The fetch starts last, once the views, listeners and adapter are in place.
        presenter.submitDailyDetail(this, idPegawai, time);
    }

    /**
     * These setters change the view used by the next createImageDialog call; a dialog already
     * built keeps the view it was given.
     */
    public final void setDialogViewKeluar(View dialogViewKeluar) {
        Intrinsics.checkParameterIsNotNull(dialogViewKeluar, "<set-?>");
        this.dialogViewKeluar = dialogViewKeluar;
    }

    public final void setDialogViewMasuk(View dialogViewMasuk) {
        Intrinsics.checkParameterIsNotNull(dialogViewMasuk, "<set-?>");
        this.dialogViewMasuk = dialogViewMasuk;
    }

    /**
     * Returns the view for an id, looking it up once and then serving it from the map. A null
     * result is stored too, but because get then returns null, the next call searches again. For
     * example, the first call for R.id.shimmer runs findViewById and every later call reads the
     * map.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    /**
     * Builds the intent that opens this screen. idPegawai must be non-null; time and wfhwfo may be
     * null and are then read back as null extras.
     */
    public static final class IntentFactory {
        private IntentFactory() {
        }

        public final Intent createIntent(Context context, String idPegawai, String time, String wfhwfo) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(idPegawai, "idPegawai");
            Intent intent = new Intent(context, DailyDetailActivity.class);
            intent.putExtra("ID", idPegawai);
            intent.putExtra("time", time);
            intent.putExtra("wfhwfo", wfhwfo);
            return intent;
        }

        /**
         * The marker argument is ignored; this public constructor only delegates to the private
         * one, which lets the static companion field be created.
         */
        public IntentFactory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
