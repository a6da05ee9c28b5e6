/*
 * Declares the app's HTTP calls as a Retrofit service interface. Each method ties one endpoint to
 * a request body, path value or query, and to an RxJava Observable of the parsed reply. Every
 * annotation that carries a URL gives a full absolute one, so Retrofit skips the base URL for
 * those calls; they reach three fixed hosts, and the two location lookups go wherever their caller
 * points them. Most calls post one request object and get back BaseResponse wrapping DashboardDto,
 * a payload type shared by many endpoints. The leave, letter, attachment and travel calls declare
 * their own wrappers or payloads.
 */
package id.co.fenbetec.absenku.data.source.remote;

import io.reactivex.Observable;

import id.co.fenbetec.absenku.data.model.api.request.AtasanSimpanRequest;
import id.co.fenbetec.absenku.data.model.api.request.CheckKantorRequest;
import id.co.fenbetec.absenku.data.model.api.request.CheckOTPRequest;
import id.co.fenbetec.absenku.data.model.api.request.CheckPasswordRequest;
import id.co.fenbetec.absenku.data.model.api.request.CorrectionRequest;
import id.co.fenbetec.absenku.data.model.api.request.DailyDetailRequest;
import id.co.fenbetec.absenku.data.model.api.request.DashboardRequest;
import id.co.fenbetec.absenku.data.model.api.request.DetailAbsensiRequest;
import id.co.fenbetec.absenku.data.model.api.request.DetailCorrectionRequest;
import id.co.fenbetec.absenku.data.model.api.request.DeviceRequest;
import id.co.fenbetec.absenku.data.model.api.request.DispositionRequest;
import id.co.fenbetec.absenku.data.model.api.request.FcmSaveMultiDeviceRequest;
import id.co.fenbetec.absenku.data.model.api.request.FcmSaveRequest;
import id.co.fenbetec.absenku.data.model.api.request.JadwalKerjaRequest;
import id.co.fenbetec.absenku.data.model.api.request.LampiranRequest;
import id.co.fenbetec.absenku.data.model.api.request.LoginRequest;
import id.co.fenbetec.absenku.data.model.api.request.NotificationRequest;
import id.co.fenbetec.absenku.data.model.api.request.NotificationUpdateRequest;
import id.co.fenbetec.absenku.data.model.api.request.OfficeRequest;
import id.co.fenbetec.absenku.data.model.api.request.OfflineDataRequest;
import id.co.fenbetec.absenku.data.model.api.request.PCRRequest;
import id.co.fenbetec.absenku.data.model.api.request.PegawaiFamilySimpanRequest;
import id.co.fenbetec.absenku.data.model.api.request.PegawaiLihatRequest;
import id.co.fenbetec.absenku.data.model.api.request.PegawaiSearchRequest;
import id.co.fenbetec.absenku.data.model.api.request.PegawaiSelfieTImerUpdateRequest;
import id.co.fenbetec.absenku.data.model.api.request.PegawaiUniformSimpanRequest;
import id.co.fenbetec.absenku.data.model.api.request.PegawaiUpdateRequest;
import id.co.fenbetec.absenku.data.model.api.request.PesanSubmitRequest;
import id.co.fenbetec.absenku.data.model.api.request.PresensiRequest;
import id.co.fenbetec.absenku.data.model.api.request.QrCodeRequest;
import id.co.fenbetec.absenku.data.model.api.request.ReimburseRequest;
import id.co.fenbetec.absenku.data.model.api.request.ReimburseUpdateRequest;
import id.co.fenbetec.absenku.data.model.api.request.ReportRequest;
import id.co.fenbetec.absenku.data.model.api.request.SAPKuotaCutiRequest;
import id.co.fenbetec.absenku.data.model.api.request.SAPPayslipRequest;
import id.co.fenbetec.absenku.data.model.api.request.SubmissionRequest;
import id.co.fenbetec.absenku.data.model.api.request.SubmitApprovalRequest;
import id.co.fenbetec.absenku.data.model.api.request.TeamsRequest;
import id.co.fenbetec.absenku.data.model.api.request.TeamsV1Request;
import id.co.fenbetec.absenku.data.model.api.request.TidakMasukLihatRequest;
import id.co.fenbetec.absenku.data.model.api.request.VdpRequest;
import id.co.fenbetec.absenku.data.model.api.request.WfhRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseIBCDownloadLampiranResponse;
import id.co.fenbetec.absenku.data.model.api.response.BaseIBCLampiranResponse;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponseIBC;
import id.co.fenbetec.absenku.data.model.api.response.BaseSapLeaveResponse;
import id.co.fenbetec.absenku.data.model.local.CutiDetailDto;
import id.co.fenbetec.absenku.data.model.local.CutiDto;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.IBCDto;
import id.co.fenbetec.absenku.data.model.local.LampiranDto;
import id.co.fenbetec.absenku.data.model.local.LocationDto;
import id.co.fenbetec.absenku.data.model.local.LoginDto;
import id.co.fenbetec.absenku.data.model.local.RegistrationMandiriRtaRequest;
import id.co.fenbetec.absenku.data.model.local.RegistrationRtaRequest;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.data.model.api.request.BidangRequest;
import id.co.fenbetec.absenku.data.model.api.request.SppdApprovalRequest;
import id.co.fenbetec.absenku.data.model.api.request.sppd.SppdRequest;
import id.co.fenbetec.absenku.data.model.local.BaseMasterUnit;
import id.co.fenbetec.absenku.data.model.local.MasterSppdDto;
import id.co.fenbetec.absenku.data.model.local.SppdUnitAsal;
import id.co.fenbetec.absenku.data.model.local.ActivitySppdDto;
import id.co.fenbetec.absenku.data.model.local.Companion;
import id.co.fenbetec.absenku.data.model.local.SppdHistoryPageable;
import id.co.fenbetec.absenku.data.model.local.SppdLocationDto;
import id.co.fenbetec.absenku.data.model.local.SppdObjectResponse;
import id.co.fenbetec.absenku.data.model.local.Transportation;
import id.co.fenbetec.absenku.data.model.local.TypeSppd;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface Api {

    /**
     * Login is the only credential call that answers UserDto; the password, OTP and phone checks
     * below answer LoginDto. Callers therefore read two different payload types across the sign-in
     * flow.
     */
    @POST("https://attendance.example/v1/user/login")
    Observable<BaseResponse<UserDto>> login(@Body LoginRequest request);

    @POST("https://attendance.example/v1/user/checkpass")
    Observable<BaseResponse<LoginDto>> checkPassword(@Body CheckPasswordRequest request);

    @POST("https://attendance.example/v1/user/checkotp")
    Observable<BaseResponse<LoginDto>> checkOTP(@Body CheckOTPRequest request);

    /**
     * The phone check takes the same CheckOTPRequest type as the OTP check. Only the path
     * separates them, so which fields the server reads depends on the endpoint, not on the body
     * type.
     */
    @POST("https://attendance.example/v1/user/checkphone")
    Observable<BaseResponse<LoginDto>> checkPhone(@Body CheckOTPRequest request);

    @POST("https://attendance.example/v1/dashboard/pegawai/v1")
    Observable<BaseResponse<DashboardDto>> dashboard(@Body DashboardRequest request);

    /**
     * The last-coordinate update, the attendance process and its back-log variant all post a
     * PresensiRequest and answer DashboardDto. The caller chooses the endpoint; the body type does
     * not distinguish the three.
     */
    @POST("https://attendance.example/v1/dashboard/koordinat_terakhir_proses")
    Observable<BaseResponse<DashboardDto>> sendCoordinat(@Body PresensiRequest request);

    @POST("https://attendance.example/v1/absensi/absensi_proses")
    Observable<BaseResponse<DashboardDto>> checkPresensi(@Body PresensiRequest request);

    @POST("https://attendance.example/v1/absensi/absensi_proses_back_log")
    Observable<BaseResponse<DashboardDto>> absensiBackLog(@Body PresensiRequest request);

    /**
     * This call and checkDetailAbsensi post the same DetailAbsensiRequest to two versioned paths
     * of one detail endpoint. Switching between them changes only the server path, not the request
     * shape.
     */
    @POST("https://attendance.example/v1/absensi/absensi_daftar_detail/v2")
    Observable<BaseResponse<DashboardDto>> attendanceHistory(@Body DetailAbsensiRequest request);

    @POST("https://attendance.example/v1/absensi/absensi_daftar_detail/v3")
    Observable<BaseResponse<DashboardDto>> checkDetailAbsensi(@Body DetailAbsensiRequest request);

    @POST("https://attendance.example/v1/absensi/koreksi_simpan/v1")
    Observable<BaseResponse<DashboardDto>> absensiSimpan(@Body CorrectionRequest request);

    @POST("https://attendance.example/v1/absensi/detail_pegawai")
    Observable<BaseResponse<DashboardDto>> dailyDetail(@Body DailyDetailRequest request);

    @POST("https://attendance.example/v1/absensi/koreksi_detail")
    Observable<BaseResponse<DashboardDto>> koreksiAbsensiDetail(@Body DetailCorrectionRequest request);

    /**
     * The approval call and its "new" variant take the same SubmitApprovalRequest. Callers choose
     * the path, and both replies come back in the shared wrapper.
     */
    @POST("https://attendance.example/v1/absensi/koreksi_aproval")
    Observable<BaseResponse<DashboardDto>> koreksiAbsensiApprove(@Body SubmitApprovalRequest request);

    @POST("https://attendance.example/v1/absensi/koreksi_aproval_new")
    Observable<BaseResponse<DashboardDto>> koreksiAbsensiApproveNew(@Body SubmitApprovalRequest request);

    /**
     * Team members, the team map and teamsNew all post a TeamsRequest. teamsNew goes to a WFH
     * level path rather than to the team dashboard paths.
     */
    @POST("https://attendance.example/v1/dashboard/my_team_member")
    Observable<BaseResponse<DashboardDto>> teams(@Body TeamsRequest request);

    @POST("https://attendance.example/v1/dashboard/my_team_map")
    Observable<BaseResponse<DashboardDto>> teamMap(@Body TeamsRequest request);

    @POST("https://attendance.example/v1/dashboard/wfh/level/lihat")
    Observable<BaseResponse<DashboardDto>> teamsNew(@Body TeamsRequest request);

    /**
     * The three office lookups, by employee, by name and by id, all take OfficeRequest. Each one
     * needs only the fields its path reads, so a single request type serves all three.
     */
    @POST("https://attendance.example/v1/pegawai/kantor/lihat")
    Observable<BaseResponse<DashboardDto>> kantorLihat(@Body OfficeRequest request);

    @POST("https://attendance.example/v1/kantor/lihat/nama")
    Observable<BaseResponse<DashboardDto>> kantorLihatByName(@Body OfficeRequest request);

    @POST("https://attendance.example/v1/pegawai/get/kantor/get/id")
    Observable<BaseResponse<DashboardDto>> kantorLihatById(@Body OfficeRequest request);

    /**
     * NotificationRequest serves as the general-purpose body for many unrelated lists here:
     * companies, notifications, approvals, messages, reimbursements, inbox and disposition
     * searches, and the testing schedules. A change to its fields reaches all of those calls.
     */
    @POST("https://attendance.example/v1/perusahaan/pjtk/get")
    Observable<BaseResponse<DashboardDto>> getPerusahaanPjtk(@Body NotificationRequest request);

    @POST("https://attendance.example/v1/dashboard/myteam_daftar/v1")
    Observable<BaseResponse<DashboardDto>> checkTeams(@Body TeamsV1Request request);

    @POST("https://attendance.example/v1/shift/jadwal_kerja")
    Observable<BaseResponse<DashboardDto>> jadwalKerja(@Body JadwalKerjaRequest request);

    @POST("https://attendance.example/v1/shift/jadwal_kerja_pegawai")
    Observable<BaseResponse<DashboardDto>> jadwalKerjaPegawai(@Body JadwalKerjaRequest request);

    /**
     * Token saving has two endpoints with separate request types: the multi-device one here and
     * the single-record one below. The caller picks the matching request class.
     */
    @POST("https://attendance.example/v1/notif/save/multidevice")
    Observable<BaseResponse<DashboardDto>> notifSaveMultiDevice(@Body FcmSaveMultiDeviceRequest request);

    @POST("https://attendance.example/v1/notif/save")
    Observable<BaseResponse<DashboardDto>> notifSave(@Body FcmSaveRequest request);

    @POST("https://attendance.example/v1/dashboard/pemberitahuan")
    Observable<BaseResponse<DashboardDto>> notifikasi(@Body NotificationRequest request);

    @POST("https://attendance.example/v1/dashboard/pemberitahuan_update")
    Observable<BaseResponse<DashboardDto>> notifikasiUpdate(@Body NotificationUpdateRequest request);

    @POST("https://attendance.example/v1/dashboard/approval_request/lihat/v2")
    Observable<BaseResponse<DashboardDto>> approvalList(@Body NotificationRequest request);

    /**
     * Both overtime submissions take SubmissionRequest, which tidakMasukSimpan also uses. A field
     * added for one of these endpoints is serialized for all three.
     */
    @POST("https://attendance.example/v1/overtime/simpan")
    Observable<BaseResponse<DashboardDto>> overtimeSimpan(@Body SubmissionRequest request);

    @POST("https://attendance.example/v1/overtime/simpan/ciptaKerja")
    Observable<BaseResponse<DashboardDto>> overtimeSimpanCiptaKerja(@Body SubmissionRequest request);

    @POST("https://attendance.example/v1/pegawai/lihat/detail/v1")
    Observable<BaseResponse<DashboardDto>> pegawaiDetailLihat(@Body PegawaiLihatRequest request);

    /**
     * Reading and deleting the mobile device binding share DeviceRequest, and both are plain
     * POSTs. Only the path tells them apart, and each subscription to the delete Observable sends
     * the delete again.
     */
    @POST("https://attendance.example/v1/pegawai/get/device/mobile")
    Observable<BaseResponse<DashboardDto>> pegawaiDeviceLihat(@Body DeviceRequest request);

    @POST("https://attendance.example/v1/pegawai/delete/device/mobile")
    Observable<BaseResponse<DashboardDto>> pegawaiDeviceReset(@Body DeviceRequest request);

    @POST("https://attendance.example/v1/pegawai/get/kantor/mobile")
    Observable<BaseResponse<DashboardDto>> pegawaiKantorLihat(@Body PegawaiLihatRequest request);

    @POST("https://attendance.example/v1/pegawai/save/kantor/mobile")
    Observable<BaseResponse<DashboardDto>> pegawaiKantorSimpan(@Body OfficeRequest request);

    @POST("https://attendance.example/v1/pegawai/lihat/spouse")
    Observable<BaseResponse<DashboardDto>> pegawaiFamilyLihat(@Body PegawaiLihatRequest request);

    @POST("https://attendance.example/v1/pegawai/family/simpan/v1")
    Observable<BaseResponse<DashboardDto>> pegawaiFamilySimpan(@Body PegawaiFamilySimpanRequest request);

    @POST("https://attendance.example/v1/pegawai/uniform/lihat")
    Observable<BaseResponse<DashboardDto>> pegawaiUniformLihat(@Body PegawaiLihatRequest request);

    @POST("https://attendance.example/v1/pegawai/uniform/simpan")
    Observable<BaseResponse<DashboardDto>> pegawaiUniformSimpan(@Body PegawaiUniformSimpanRequest request);

    /**
     * AtasanSimpanRequest is the body for every supervisor call in this group: the subordinate
     * list, the overtime list, save, submit, detail and delete. Only the path selects the action.
     */
    @POST("https://attendance.example/v1/atasan/bawahan/v1")
    Observable<BaseResponse<DashboardDto>> listBawahan(@Body AtasanSimpanRequest request);

    @POST("https://attendance.example/v1/atasan/bawahan/search")
    Observable<BaseResponse<DashboardDto>> bawahanSearch(@Body PegawaiSearchRequest request);

    @POST("https://attendance.example/v1/atasan/bawahan/overtime")
    Observable<BaseResponse<DashboardDto>> listBawahanOvertime(@Body AtasanSimpanRequest request);

    @POST("https://attendance.example/v1/atasan/simpan")
    Observable<BaseResponse<DashboardDto>> simpanAtasan(@Body AtasanSimpanRequest request);

    @POST("https://attendance.example/v1/atasan/submit")
    Observable<BaseResponse<DashboardDto>> submitApprovalSubmit(@Body AtasanSimpanRequest request);

    @POST("https://attendance.example/v1/atasan/detail")
    Observable<BaseResponse<DashboardDto>> detailAtasan(@Body AtasanSimpanRequest request);

    @POST("https://attendance.example/v1/atasan/hapus")
    Observable<BaseResponse<DashboardDto>> deleteBawahan(@Body AtasanSimpanRequest request);

    @POST("https://attendance.example/v1/dashboard/tidak_masuk_simpan")
    Observable<BaseResponse<DashboardDto>> tidakMasukSimpan(@Body SubmissionRequest request);

    /**
     * The list call is versioned while the detail call takes a WfhRequest. The submit approval
     * call takes SubmitApprovalRequest, like the other approval endpoints.
     */
    @POST("https://attendance.example/v1/dashboard/tidak_masuk_lihat/v1")
    Observable<BaseResponse<DashboardDto>> tidakMasukLihatV1(@Body TidakMasukLihatRequest request);

    @POST("https://attendance.example/v1/dashboard/tidak_masuk_detail")
    Observable<BaseResponse<DashboardDto>> tidakMasukDetail(@Body WfhRequest request);

    @POST("https://attendance.example/v1/dashboard/tidak_masuk_submit/approval/v1")
    Observable<BaseResponse<DashboardDto>> tidakMasukSubmitApproval(@Body SubmitApprovalRequest request);

    @POST("https://attendance.example/v1/overtime/lihat")
    Observable<BaseResponse<DashboardDto>> overtimeLihat(@Body WfhRequest request);

    /**
     * The id is URL-encoded into the path segment, so a value with a slash or space is escaped,
     * not split. A null id makes Retrofit throw IllegalArgumentException before any request is
     * sent.
     */
    @GET("https://attendance.example/v1/overtime/detail/v1/{id}")
    Observable<BaseResponse<DashboardDto>> overtimeDetail(@Path("id") String id);

    @POST("https://attendance.example/v1/overtime/approve/v1")
    Observable<BaseResponse<DashboardDto>> overtimeApprove(@Body SubmitApprovalRequest request);

    /**
     * A POST with no parameters. Retrofit sends an empty request body because POST requires one.
     */
    @POST("https://attendance.example/v1/menu/get")
    Observable<BaseResponse<DashboardDto>> menu();

    @POST("https://attendance.example/v1/pegawai/lihat/v1")
    Observable<BaseResponse<DashboardDto>> pegawaiLihat(@Body PegawaiLihatRequest request);

    @POST("https://attendance.example/v1/pegawai/lihat/all")
    Observable<BaseResponse<DashboardDto>> pegawaiLihatAll(@Body PegawaiSearchRequest request);

    @POST("https://attendance.example/v1/pegawai/update/v1")
    Observable<BaseResponse<DashboardDto>> pegawaiUpdate(@Body PegawaiUpdateRequest request);

    @POST("https://attendance.example/v1/pegawai/selfie/update")
    Observable<BaseResponse<DashboardDto>> pegawaiUpdateSelfieTimer(@Body PegawaiSelfieTImerUpdateRequest request);

    @POST("https://attendance.example/v1/pesan/submit")
    Observable<BaseResponse<DashboardDto>> pesanSubmit(@Body PesanSubmitRequest request);

    @POST("https://attendance.example/v1/pesan/update")
    Observable<BaseResponse<DashboardDto>> pesanUpdate(@Body PesanSubmitRequest request);

    @POST("https://attendance.example/v1/pesan/lihat")
    Observable<BaseResponse<DashboardDto>> pesanLihat(@Body NotificationRequest request);

    /**
     * All six WFH and employee-request calls take WfhRequest, so they read different subsets of
     * the same object depending on the path.
     */
    @POST("https://attendance.example/v1/dashboard/wfh_lihat/v1")
    Observable<BaseResponse<DashboardDto>> wfhLihat(@Body WfhRequest request);

    @POST("https://attendance.example/v1/dashboard/wfh_lihat/detail")
    Observable<BaseResponse<DashboardDto>> wfhLihatDetail(@Body WfhRequest request);

    @POST("https://attendance.example/v1/dashboard/wfh_lihat/ownid")
    Observable<BaseResponse<DashboardDto>> wfhLihatOwnId(@Body WfhRequest request);

    @POST("https://attendance.example/v1/dashboard/wfh_permohonan")
    Observable<BaseResponse<DashboardDto>> wfhMohon(@Body WfhRequest request);

    @POST("https://attendance.example/v1/dashboard/wfh_approval")
    Observable<BaseResponse<DashboardDto>> wfhApproval(@Body WfhRequest request);

    @POST("https://attendance.example/v1/pegawai/request")
    Observable<BaseResponse<DashboardDto>> getPegawaiRequest(@Body WfhRequest request);

    /**
     * Saving and reading one reimbursement detail both take ReimburseRequest, the list takes the
     * shared NotificationRequest, and the update has its own type. vdpDetail below reuses
     * ReimburseRequest too.
     */
    @POST("https://attendance.example/v1/reimburse/save/v1")
    Observable<BaseResponse<DashboardDto>> reimburseSave(@Body ReimburseRequest request);

    @POST("https://attendance.example/v1/reimburse/get")
    Observable<BaseResponse<DashboardDto>> reimburseLihat(@Body NotificationRequest request);

    @POST("https://attendance.example/v1/reimburse/detail")
    Observable<BaseResponse<DashboardDto>> reimburseDetail(@Body ReimburseRequest request);

    @POST("https://attendance.example/v1/reimburse/update")
    Observable<BaseResponse<DashboardDto>> reimburseUpdate(@Body ReimburseUpdateRequest request);

    /**
     * The report list, save and update all post one ReportRequest, while the name lookup is a GET
     * keyed by a path id.
     */
    @POST("https://attendance.example/v1/report/lihat")
    Observable<BaseResponse<DashboardDto>> reportLihat(@Body ReportRequest request);

    @POST("https://attendance.example/v1/report/simpan")
    Observable<BaseResponse<DashboardDto>> reportSimpan(@Body ReportRequest request);

    @POST("https://attendance.example/v1/report/update")
    Observable<BaseResponse<DashboardDto>> reportUpdate(@Body ReportRequest request);

    @GET("https://attendance.example/v1/report/nama/{id}")
    Observable<BaseResponse<DashboardDto>> reportName(@Path("id") String id);

    @POST("https://attendance.example/v1/vdp/save")
    Observable<BaseResponse<DashboardDto>> vdpSave(@Body VdpRequest request);

    @POST("https://attendance.example/v1/vdp/get")
    Observable<BaseResponse<DashboardDto>> vdpLihat(@Body NotificationRequest request);

    @POST("https://attendance.example/v1/vdp/detail")
    Observable<BaseResponse<DashboardDto>> vdpDetail(@Body ReimburseRequest request);

    @GET
    @Headers({"User-Agent: IOFFICE_ANDROID"})
    Observable<ArrayList<LocationDto>> getLocationByQuery(@Url() String url, @Query("q") String query);

    /**
     * Lat and lon are boxed Doubles: a null drops that parameter, and a value is written with
     * Double.toString. For example, 106.8 becomes "106.8", but 0.0001 becomes "1.0E-4", since
     * Double.toString uses exponent form for magnitudes below 0.001. The reply is a single
     * LocationDto.
     */
    @GET
    @Headers({"User-Agent: IOFFICE_ANDROID"})
    Observable<LocationDto> getLocationByLatLng(@Url() String url, @Query("lat") Double lat, @Query("lon") Double lon);

    /**
     * The CV and payslip calls answer CutiDto, while the leave quota uses its own
     * BaseSapLeaveResponse wrapper. Code handling SAP replies therefore has to unwrap two
     * different envelope types.
     */
    @GET("https://attendance.example/v1/sap/cv")
    Observable<BaseResponse<CutiDto>> sapCV();

    @POST("https://attendance.example/v1/sap/get/cuti/v1")
    Observable<BaseSapLeaveResponse<CutiDetailDto>> sapKuotaCuti(@Body SAPKuotaCutiRequest request);

    @POST("https://attendance.example/v1/sap/payslip")
    Observable<BaseResponse<CutiDto>> sapPayslip(@Body SAPPayslipRequest request);

    /**
     * The inbox, sentbox and disposition searches take NotificationRequest. Viewing a file and
     * saving a disposition take DispositionRequest, and all answer the shared DashboardDto
     * wrapper.
     */
    @POST("https://attendance.example/v1/mibc/inbox/search")
    Observable<BaseResponse<DashboardDto>> checkInbox(@Body NotificationRequest request);

    @POST("https://attendance.example/v1/mibc/inbox/by_id")
    Observable<BaseResponse<DashboardDto>> checkInboxById(@Body NotificationRequest request);

    @POST("https://attendance.example/v1/mibc/sentbox/search")
    Observable<BaseResponse<DashboardDto>> checkSentbox(@Body NotificationRequest request);

    @POST("https://attendance.example/v1/mibc/lihat")
    Observable<BaseResponse<DashboardDto>> viewFile(@Body DispositionRequest request);

    @POST("https://attendance.example/v1/mibc/frequet")
    Observable<BaseResponse<DashboardDto>> checkDispositionFrequent(@Body NotificationRequest request);

    @POST("https://attendance.example/v1/mibc/pegawai_disposisi")
    Observable<BaseResponse<DashboardDto>> checkDispositionPegawai(@Body NotificationRequest request);

    @POST("https://attendance.example/v1/mibc/disposisi/search")
    Observable<BaseResponse<DashboardDto>> checkDisposition(@Body NotificationRequest request);

    @POST("https://attendance.example/v1/mibc/disposisi/simpan")
    Observable<BaseResponse<DashboardDto>> checkDispositionSubmit(@Body DispositionRequest request);

    /**
     * Both letter calls go to a separate host and use the BaseResponseIBC wrapper. The PDF call
     * answers one IBCDto, and the HTML call answers a list. The letter id is sent as the id_surat
     * query, and null drops it.
     */
    @GET("https://letters.example/api/Service/DownloadSurat")
    Observable<BaseResponseIBC<IBCDto>> viewFileIbcPdf(@Query("id_surat") String sgnIdSurat);

    @GET("https://letters.example/api/Service/ViewSurat")
    Observable<BaseResponseIBC<ArrayList<IBCDto>>> viewFileIbcHtml(@Query("id_surat") String sgnIdSurat);

    @POST("https://attendance.example/v1/mibc/inbox/tenant/search")
    Observable<BaseResponse<DashboardDto>> checkInboxTenant(@Body NotificationRequest request);

    @POST("https://attendance.example/v1/mibc/sentbox/tenant/search")
    Observable<BaseResponse<DashboardDto>> checkSentboxTenant(@Body NotificationRequest request);

    /**
     * A POST with only a path value, so Retrofit sends an empty body. The id is URL-encoded into
     * the last segment, and a null id throws before sending.
     */
    @POST("https://attendance.example/v1/mibc/export/tenant/html/{id}")
    Observable<BaseResponse<DashboardDto>> viewFileIbcHtmlTenant(@Path("id") String signIDSurat);

    /**
     * Saving a registration and saving a self-service schedule take local model classes as their
     * bodies. The other testing calls below take NotificationRequest or a bare String.
     */
    @POST("https://attendance.example/v1/testing/absen/rta/simpan")
    Observable<BaseResponse<DashboardDto>> getAbsenRtaSimpan(@Body RegistrationRtaRequest request);

    @POST("https://attendance.example/v1/testing/jadwal/rta/mandiri/simpan")
    Observable<BaseResponse<DashboardDto>> getJadwalRtaMandiriSimpan(@Body RegistrationMandiriRtaRequest request);

    @POST("https://attendance.example/v1/testing/jadwal/rta/get")
    Observable<BaseResponse<DashboardDto>> getJadwalRta(@Body NotificationRequest request);

    /**
     * A bare String body passes through the registered converter like any other body. With a JSON
     * converter it goes out as a JSON string literal, not as raw text.
     */
    @POST("https://attendance.example/v1/testing/jadwal/rta/detail")
    Observable<BaseResponse<DashboardDto>> getJadwalRtaDetail(@Body String idJadwalRta);

    @POST("https://attendance.example/v1/testing/daftar/rta/detail")
    Observable<BaseResponse<DashboardDto>> getAbsenRtaDetail(@Body String momentUtcTime);

    @POST("https://attendance.example/v1/testing/tracing/rta/get")
    Observable<BaseResponse<DashboardDto>> getTracingRta(@Body NotificationRequest request);

    @POST("https://attendance.example/v1/testing/tracing/pcr/simpan")
    Observable<BaseResponse<DashboardDto>> pcrRequestSimpan(@Body PCRRequest request);

    /**
     * This save call takes a String body, like the detail and download calls around it, where the
     * other save calls here take structured requests. The caller passes only that single value.
     */
    @POST("https://attendance.example/v1/testing/jadwal/rta/simpan")
    Observable<BaseResponse<DashboardDto>> getJadwalRtaSimpan(@Body String momentUtcTime);

    @POST("https://attendance.example/v1/testing/tracing/pcr/detail")
    Observable<BaseResponse<DashboardDto>> getTracingPcrDetail(@Body String idPcr);

    @POST("https://attendance.example/v1/testing/tracing/rta/download")
    Observable<BaseResponse<DashboardDto>> getDownloadRta(@Body String idTracingRta);

    @POST("https://attendance.example/v1/testing/daftar/rta/get")
    Observable<BaseResponse<DashboardDto>> getDaftarRta(@Body NotificationRequest request);

    /**
     * The id sits in the path of a bodiless POST, so an empty body is sent. A null id is rejected
     * before the request is built.
     */
    @POST("https://attendance.example/v1/testing/tracing/rta/html/{id}")
    Observable<BaseResponse<DashboardDto>> viewFileRtaHtml(@Path("id") String signIDTracingRta);

    /**
     * The attachment list and download use their own wrappers, and the download payload is typed
     * as String. The tenant variants below take a bare String body and answer the shared
     * DashboardDto wrapper instead.
     */
    @POST("https://attendance.example/v1/mibc/lampiran/list")
    Observable<BaseIBCLampiranResponse<LampiranDto>> getListLampiran(@Body LampiranRequest request);

    @POST("https://attendance.example/v1/mibc/lampiran/download")
    Observable<BaseIBCDownloadLampiranResponse<String>> getDownloadLampiran(@Body LampiranRequest request);

    @POST("https://attendance.example/v1/mibc/lampiran/tenant/list")
    Observable<BaseResponse<DashboardDto>> getListLampiranTenant(@Body String signIDSurat);

    @POST("https://attendance.example/v1/mibc/lampiran/tenant/download")
    Observable<BaseResponse<DashboardDto>> getDownloadLampiranTenant(@Body String signIDSurat);

    /**
     * This takes CheckKantorRequest and answers in the shared wrapper. Callers read the
     * office-distance result from DashboardDto like most other replies.
     */
    @POST("https://attendance.example/v1/dashboard/kantor/jarak_pegawai")
    Observable<BaseResponse<DashboardDto>> checkKantorPegawai(@Body CheckKantorRequest request);

    /**
     * Saving and searching QR codes post the same QrCodeRequest, so the path alone decides whether
     * the call stores or looks up.
     */
    @POST("https://attendance.example/v1/qr/simpan")
    Observable<BaseResponse<DashboardDto>> qrCodeSimpan(@Body QrCodeRequest request);

    @POST("https://attendance.example/v1/qr/cari")
    Observable<BaseResponse<DashboardDto>> qrCodeCari(@Body QrCodeRequest request);

    /**
     * Fetches data for offline use with its own OfflineDataRequest. As with every call here,
     * nothing is sent until the Observable is subscribed.
     */
    @POST("https://attendance.example/v1/offline/get")
    Observable<BaseResponse<DashboardDto>> offlineData(@Body OfflineDataRequest request);

    /**
     * The name search and the employee save both take BidangRequest, so one object carries the
     * search text and the saved field.
     */
    @POST("https://attendance.example/v1/bidang/lihat/nama")
    Observable<BaseResponse<DashboardDto>> bidangLihatByName(@Body BidangRequest request);

    @POST("https://attendance.example/v1/pegawai/bidang/simpan")
    Observable<BaseResponse<DashboardDto>> pegawaiBidangSimpan(@Body BidangRequest request);

    /**
     * The education update reuses PegawaiUpdateRequest from the general profile update and differs
     * from it only in path.
     */
    @POST("https://attendance.example/v1/pegawai/update/education")
    Observable<BaseResponse<DashboardDto>> pegawaiUpdateEducation(@Body PegawaiUpdateRequest request);

    /**
     * The check-in selfie upload of ApiFile.uploadFileV2, reached through Api; same path on the
     * upload host.
     */
    @Multipart
    @POST("https://service.example/cdn/upload/presensi/v2")
    Observable<BaseResponse<DashboardDto>> uploadFileV2(
            @Part MultipartBody.Part file,
            @Part("appVersion") RequestBody appVersion,
            @Part("deviceType") RequestBody deviceType,
            @Part("size") RequestBody size,
            @Part("height") RequestBody height,
            @Part("width") RequestBody width,
            @Part("idPegawai") RequestBody idPegawai,
            @Part("inOut") RequestBody inOut,
            @Part("kantorId") RequestBody kantorId,
            @Part("keterangan") RequestBody keterangan,
            @Part("latitude") RequestBody latitude,
            @Part("longitude") RequestBody longitude,
            @Part("lvl") RequestBody lvl,
            @Part("organisasi") RequestBody organisasi,
            @Part("tanggal") RequestBody tanggal,
            @Part("waktu") RequestBody waktu,
            @Part("wfhWfo") RequestBody wfhWfo,
            @Part("zona") RequestBody zona,
            @Part("deviceId") RequestBody deviceId,
            @Part("statusLocation") RequestBody statusLocation,
            @Part("accuracyLocation") RequestBody accuracyLocation);

    /**
     * SPPD (official travel). The answers use their own payloads, read by status 200 rather than
     * by the success flag. Necessities answer MasterSppdDto; the approval list and the detail answer
     * SppdHistoryPageable and SppdObjectResponse; the reference lists answer one page of their items,
     * searched by name.
     */
    @GET("https://attendance.example/v1/sppd/unit/asal")
    Observable<BaseResponse<SppdUnitAsal>> getUnitAsal();

    /**
     * The origin-unit call answers SppdUnitAsal, while this unit list answers BaseMasterUnit. The
     * two unit lookups are parsed into different payload classes.
     */
    @GET("https://attendance.example/v1/sppd/unit")
    Observable<BaseResponse<BaseMasterUnit>> getUnit();

    /**
     * The type is a primitive int, so it can never be null. It is written with its decimal string;
     * for example, type 2 produces the last segment "2".
     */
    @GET("https://attendance.example/v1/sppd/necessities/{type}")
    Observable<BaseResponse<MasterSppdDto>> getTravelNecessities(@Path("type") int type);

    /**
     * Each reference list takes a search string and a page number. A null search drops the search
     * parameter, while page, an int, is always sent; for example, search null and page 0 yield
     * only "?page=0". Each reply is one page as an ArrayList of the item type.
     */
    @GET("https://attendance.example/v1/sppd/master/type")
    Observable<BaseResponse<ArrayList<TypeSppd>>> sppdTypeList(@Query("search") String search, @Query("page") int page);

    @GET("https://attendance.example/v1/sppd/master/transportation")
    Observable<BaseResponse<ArrayList<Transportation>>> sppdTransportationList(@Query("search") String search, @Query("page") int page);

    @GET("https://attendance.example/v1/sppd/master/companion")
    Observable<BaseResponse<ArrayList<Companion>>> sppdCompanionList(@Query("search") String search, @Query("page") int page);

    @GET("https://attendance.example/v1/sppd/master/activity")
    Observable<BaseResponse<ArrayList<ActivitySppdDto>>> sppdActivityList(@Query("search") String search, @Query("page") int page);

    /**
     * The city list follows the same search and page pattern, answering SppdLocationDto items.
     */
    @GET("https://attendance.example/v1/sppd/master/city")
    Observable<BaseResponse<ArrayList<SppdLocationDto>>> sppdCityList(@Query("search") String search, @Query("page") int page);

    /**
     * The submission's payload is typed Object, so callers can rely only on the wrapper, not on a
     * typed result.
     */
    @POST("https://attendance.example/v1/sppd/pengajuan")
    Observable<BaseResponse<Object>> sppdPengajuan(@Body SppdRequest request);

    /**
     * Query parameters are appended in declared order, null strings are dropped, and the four ints
     * are always sent. For example, search null, page 1, size 10, type 0, cities null, status "1"
     * and lang "en" give "?page=1&size=10&type=0&status=1&lang=en".
     */
    @GET("https://attendance.example/v1/sppd/approval")
    Observable<BaseResponse<SppdHistoryPageable>> sppdListApproval(@Query("search") String search, @Query("page") int page, @Query("size") int size, @Query("type") int type, @Query("cities") String cities, @Query("status") String status, @Query("lang") String lang);

    /**
     * The numeric id goes into the path segment, and the reply is parsed as SppdObjectResponse.
     */
    @GET("https://attendance.example/v1/sppd/detail/{id}")
    Observable<BaseResponse<SppdObjectResponse>> sppdDetail(@Path("id") int id);

    /**
     * Approve and reject post the same SppdApprovalRequest to sibling paths, and both answer an
     * untyped Object payload. Only the method chosen decides the outcome.
     */
    @POST("https://attendance.example/v1/sppd/pengajuan/approve")
    Observable<BaseResponse<Object>> sppdApprovePengajuan(@Body SppdApprovalRequest request);

    @POST("https://attendance.example/v1/sppd/pengajuan/reject")
    Observable<BaseResponse<Object>> sppdRejectPengajuan(@Body SppdApprovalRequest request);
}
