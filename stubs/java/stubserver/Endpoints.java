/*
 * Stand-in for the app's HTTPS API servers (attendance.example/v1, letters.example,
 * service.example/cdn): the answers. Each endpoint reads the request body the app sends and
 * answers from State in the shape of the app's response classes (BaseResponse with DashboardDto
 * or LoginDto or UserDto, BaseResponseIBC, BaseSapLeaveResponse, the IBC attachment envelopes).
 * DashboardDto carries text: records separated by "@@", fields by "##"; a paged list ends with
 * "<total>@@<next page or empty>@@"; most actions answer "@@message" (done) or "1@@message"
 * (refused); the WFH calls answer "1@@<request id>" (done) or "@@message" (refused), as their
 * screens read them.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Function;

final class Endpoints {

    static final class Call {
        String method;
        String path;
        Map<String, String> query;
        String token;
        String baseUrl;
        JsonElement json;
        Map<String, Multipart.Part> parts;
        State.Employee me;
        String pathParam;

        String s(String key) {
            if (parts != null) {
                Multipart.Part p = parts.get(key);
                return p == null ? "" : p.text();
            }
            if (json != null && json.isJsonObject()) {
                JsonElement e = json.getAsJsonObject().get(key);
                if (e == null || e.isJsonNull()) {
                    return "";
                }
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return "";
        }

        /** The bare string of a @Body String call. */
        String bodyString() {
            if (json != null && json.isJsonPrimitive()) {
                return json.getAsString();
            }
            return "";
        }
    }

    static final class Reply {
        int http = 200;
        Object body;
        byte[] raw;
        String contentType;
    }

    private static final DateTimeFormatter ISO = DateTimeFormatter.ISO_LOCAL_DATE;
    private static final DateTimeFormatter SHOW = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US);
    private static final DateTimeFormatter US = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US);
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US);
    private static final DateTimeFormatter RTA = DateTimeFormatter.ofPattern("MMM dd yyyy hh:mma", Locale.US);
    private static final String[] DATE_PATTERNS = {
        "yyyy-MM-dd", "MM/dd/yyyy", "MM-dd-yyyy", "dd-MM-yyyy", "dd/MM/yyyy", "yyyy/MM/dd", "dd MMM yyyy", "MMM dd yyyy"
    };

    private final State state;
    private final Map<String, Function<Call, Object>> routes = new LinkedHashMap<>();
    private final Random random = new Random();

    Endpoints(State state) {
        this.state = state;
        // sign-in (no token yet)
        routes.put("POST /v1/user/login", this::login);
        routes.put("POST /v1/user/checkpass", this::checkPassword);
        routes.put("POST /v1/user/checkphone", this::checkPhone);
        routes.put("POST /v1/user/checkotp", this::checkOtp);
        // attendance
        routes.put("POST /v1/absensi/absensi_proses", this::checkPresensi);
        routes.put("POST /v1/dashboard/koordinat_terakhir_proses", this::sendCoordinat);
        routes.put("POST /v1/absensi/absensi_daftar_detail/v2", this::attendanceHistory);
        routes.put("POST /v1/absensi/absensi_daftar_detail/v3", this::checkDetailAbsensi);
        routes.put("POST /v1/absensi/detail_pegawai", this::dailyDetail);
        routes.put("POST /v1/absensi/koreksi_simpan/v1", this::absensiSimpan);
        routes.put("POST /v1/absensi/koreksi_detail", this::koreksiDetail);
        routes.put("POST /v1/absensi/koreksi_aproval_new", this::koreksiApprove);
        routes.put("POST /v1/shift/jadwal_kerja_pegawai", this::jadwalKerjaPegawai);
        // team
        routes.put("POST /v1/dashboard/myteam_daftar/v1", this::checkTeams);
        routes.put("POST /v1/dashboard/wfh/level/lihat", this::teamsNew);
        routes.put("POST /v1/dashboard/my_team_map", this::teamMap);
        // submissions and approvals
        routes.put("POST /v1/dashboard/tidak_masuk_simpan", this::tidakMasukSimpan);
        routes.put("POST /v1/dashboard/tidak_masuk_lihat/v1", this::tidakMasukLihat);
        routes.put("POST /v1/dashboard/tidak_masuk_detail", this::tidakMasukDetail);
        routes.put("POST /v1/dashboard/tidak_masuk_submit/approval/v1", this::tidakMasukApproval);
        routes.put("POST /v1/overtime/simpan", c -> overtimeSimpan(c, false));
        routes.put("POST /v1/overtime/simpan/ciptaKerja", c -> overtimeSimpan(c, true));
        routes.put("POST /v1/overtime/lihat", this::overtimeLihat);
        routes.put("GET /v1/overtime/detail/v1/{id}", this::overtimeDetail);
        routes.put("POST /v1/overtime/approve/v1", this::overtimeApprove);
        routes.put("POST /v1/dashboard/approval_request/lihat/v2", this::approvalList);
        routes.put("POST /v1/sap/get/cuti/v1", this::sapKuotaCuti);
        routes.put("POST /v1/sap/payslip", this::sapPayslip);
        routes.put("GET /v1/sap/cv", this::sapCv);
        routes.put("POST /v1/dashboard/wfh_lihat/v1", this::wfhLihat);
        routes.put("POST /v1/dashboard/wfh_lihat/detail", this::wfhLihatDetail);
        routes.put("POST /v1/dashboard/wfh_permohonan", this::wfhMohon);
        routes.put("POST /v1/dashboard/wfh_approval", this::wfhApproval);
        routes.put("POST /v1/reimburse/save/v1", this::reimburseSave);
        routes.put("POST /v1/reimburse/get", this::reimburseLihat);
        routes.put("POST /v1/reimburse/update", this::reimburseUpdate);
        routes.put("POST /v1/reimburse/detail", this::reimburseDetail);
        // notifications, messages
        routes.put("POST /v1/dashboard/pemberitahuan", this::notifikasi);
        routes.put("POST /v1/dashboard/pemberitahuan_update", this::notifikasiUpdate);
        routes.put("POST /v1/notif/save/multidevice", this::notifSaveMultiDevice);
        routes.put("POST /v1/dashboard/pegawai/v1", this::dashboard);
        routes.put("POST /v1/pesan/lihat", this::pesanLihat);
        routes.put("POST /v1/pesan/submit", this::pesanSubmit);
        routes.put("POST /v1/pesan/update", this::pesanUpdate);
        // profile
        routes.put("POST /v1/pegawai/lihat/v1", this::pegawaiLihat);
        routes.put("POST /v1/pegawai/lihat/detail/v1", this::pegawaiDetailLihat);
        routes.put("POST /v1/pegawai/update/v1", this::pegawaiUpdate);
        routes.put("POST /v1/pegawai/selfie/update", this::selfieTimer);
        routes.put("POST /v1/perusahaan/pjtk/get", this::pjtk);
        routes.put("POST /v1/pegawai/lihat/spouse", this::familyLihat);
        routes.put("POST /v1/pegawai/family/simpan/v1", this::familySimpan);
        routes.put("POST /v1/pegawai/uniform/lihat", this::uniformLihat);
        routes.put("POST /v1/pegawai/uniform/simpan", this::uniformSimpan);
        routes.put("POST /v1/pegawai/get/kantor/mobile", this::kantorPegawai);
        routes.put("POST /v1/pegawai/save/kantor/mobile", this::kantorSimpan);
        routes.put("POST /v1/kantor/lihat/nama", this::kantorByName);
        routes.put("POST /v1/pegawai/get/device/mobile", this::deviceLihat);
        routes.put("POST /v1/pegawai/delete/device/mobile", this::deviceReset);
        routes.put("POST /v1/qr/simpan", this::qrSimpan);
        routes.put("POST /v1/menu/get", this::menu);
        // superior, subordinates
        routes.put("POST /v1/atasan/bawahan/v1", c -> listBawahan(c, false));
        routes.put("POST /v1/atasan/bawahan/overtime", c -> listBawahan(c, true));
        routes.put("POST /v1/atasan/bawahan/search", this::bawahanSearch);
        routes.put("POST /v1/pegawai/lihat/all", this::pegawaiLihatAll);
        routes.put("POST /v1/atasan/simpan", this::simpanAtasan);
        routes.put("POST /v1/atasan/detail", this::detailAtasan);
        routes.put("POST /v1/atasan/submit", this::submitAtasan);
        routes.put("POST /v1/atasan/hapus", this::deleteBawahan);
        // team reports
        routes.put("POST /v1/report/lihat", this::reportLihat);
        routes.put("POST /v1/report/simpan", c -> reportSave(c, false));
        routes.put("POST /v1/report/update", c -> reportSave(c, true));
        routes.put("GET /v1/report/nama/{id}", this::reportName);
        // VDP
        routes.put("POST /v1/vdp/get", this::vdpLihat);
        routes.put("POST /v1/vdp/detail", this::vdpDetail);
        routes.put("POST /v1/vdp/save", this::vdpSave);
        // COVID testing
        routes.put("POST /v1/testing/jadwal/rta/get", this::jadwalRta);
        routes.put("POST /v1/testing/jadwal/rta/detail", this::jadwalRtaDetail);
        routes.put("POST /v1/testing/jadwal/rta/simpan", this::jadwalRtaSimpan);
        routes.put("POST /v1/testing/jadwal/rta/mandiri/simpan", this::jadwalRtaMandiriSimpan);
        routes.put("POST /v1/testing/daftar/rta/get", this::daftarRta);
        routes.put("POST /v1/testing/daftar/rta/detail", this::absenRtaDetail);
        routes.put("POST /v1/testing/absen/rta/simpan", this::absenRtaSimpan);
        routes.put("POST /v1/testing/tracing/rta/download", this::downloadRta);
        routes.put("POST /v1/testing/tracing/rta/get", this::tracingRta);
        routes.put("POST /v1/testing/tracing/pcr/simpan", this::pcrSimpan);
        routes.put("POST /v1/testing/tracing/pcr/detail", this::tracingPcrDetail);
        // letters (IBC)
        routes.put("POST /v1/mibc/inbox/search", c -> letterList(c, true));
        routes.put("POST /v1/mibc/sentbox/search", c -> letterList(c, false));
        routes.put("POST /v1/mibc/disposisi/search", this::dispositionList);
        routes.put("POST /v1/mibc/disposisi/simpan", this::dispositionSubmit);
        routes.put("POST /v1/mibc/frequet", this::dispositionFrequent);
        routes.put("POST /v1/mibc/pegawai_disposisi", this::dispositionPegawai);
        routes.put("POST /v1/mibc/lampiran/list", this::lampiranList);
        routes.put("POST /v1/mibc/lampiran/download", this::lampiranDownload);
        routes.put("POST /v1/mibc/lampiran/tenant/list", this::lampiranTenantList);
        routes.put("GET /cdn/lampiran/{id}", this::serveLampiran);
        routes.put("POST /v1/mibc/export/tenant/html/{id}", this::letterHtmlTenant);
        routes.put("GET /api/Service/ViewSurat", this::letterHtml);
        routes.put("GET /api/Service/DownloadSurat", this::letterPdf);
        // uploads (ApiFile) and the files they keep
        routes.put("POST /cdn/upload/file", this::uploadFile);
        routes.put("POST /cdn/upload/absensi", this::uploadAbsensi);
        routes.put("POST /cdn/upload/presensi/v2", c -> uploadPresensi(c, false));
        routes.put("POST /cdn/upload/presensi/offline", c -> uploadPresensi(c, true));
        routes.put("GET /cdn/files/{id}", this::serveFile);
    }

    // ---------------------------------------------------------------- dispatch, envelopes

    Reply dispatch(Call c) {
        Function<Call, Object> handler = routes.get(c.method + " " + c.path);
        if (handler == null) {
            for (Map.Entry<String, Function<Call, Object>> e : routes.entrySet()) {
                String key = e.getKey();
                if (key.endsWith("/{id}")) {
                    String prefix = key.substring(0, key.length() - 4);
                    String actual = c.method + " " + c.path;
                    if (actual.startsWith(prefix) && actual.length() > prefix.length()) {
                        c.pathParam = actual.substring(prefix.length());
                        handler = e.getValue();
                        break;
                    }
                }
            }
        }
        Reply reply = new Reply();
        if (handler == null) {
            reply.http = 404;
            reply.body = failure(404, "Not found: " + c.method + " " + c.path);
            return reply;
        }
        boolean open = c.path.startsWith("/v1/user/") || c.path.startsWith("/api/Service/")
                || c.path.startsWith("/cdn/files/") || c.path.startsWith("/cdn/lampiran/");
        if (!open) {
            String id = c.token == null ? null : state.sessions.get(c.token);
            c.me = state.employee(id);
            if (c.me == null) {
                reply.http = 401;
                reply.body = failure(401, "Unauthorized");
                return reply;
            }
        }
        Object out = handler.apply(c);
        if (out instanceof Reply) {
            return (Reply) out;
        }
        reply.body = out;
        return reply;
    }

    static Map<String, Object> envelope(boolean success, int status, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("message", message);
        m.put("status", status);
        m.put("statusSAP", 0);
        m.put("success", success);
        m.put("keterangan", "");
        m.put("data", data);
        return m;
    }

    static Map<String, Object> failure(int status, String message) {
        return envelope(false, status, message, null);
    }

    /** BaseResponse<DashboardDto> with Data1… in order. */
    static Map<String, Object> dash(String... data) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("hasil", "");
        for (int i = 0; i < 6; i++) {
            d.put("Data" + (i + 1), i < data.length && data[i] != null ? data[i] : "");
        }
        d.put("computed", "");
        return envelope(true, 200, "OK", d);
    }

    /** An action's answer: done ("@@message") or refused ("1@@message"). */
    static Map<String, Object> done(String message) {
        return dash("@@" + clean(message));
    }

    static Map<String, Object> refused(String message) {
        return dash("1@@" + clean(message));
    }

    /** A field value that cannot break the "@@"/"##" framing. */
    static String clean(String v) {
        if (v == null) {
            return "";
        }
        return v.replace("@@", "@").replace("##", "#");
    }

    static String row(Object... fields) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < fields.length; i++) {
            if (i > 0) {
                b.append("##");
            }
            b.append(clean(fields[i] == null ? "" : String.valueOf(fields[i])));
        }
        return b.toString();
    }

    /**
     * A paged list: the page's rows, then the total and the next page number ("" on the last
     * page), each followed by "@@". With no rows and a message, an empty record and the message
     * stand first: the list screens drop the last three pieces and read a first piece "" as
     * "nothing found, the message follows".
     */
    static String paged(List<String> rows, Call c, String emptyMessage) {
        int limit = parseInt(c.s("limit"), 15);
        if (limit <= 0) {
            limit = 15;
        }
        int page = parseInt(!c.s("pageIn").isEmpty() ? c.s("pageIn") : c.s("page_In"), 1);
        if (page <= 0) {
            page = 1;
        }
        int from = Math.min((page - 1) * limit, rows.size());
        int to = Math.min(from + limit, rows.size());
        List<String> slice = rows.subList(from, to);
        String next = to < rows.size() ? String.valueOf(page + 1) : "";
        StringBuilder b = new StringBuilder();
        if (slice.isEmpty() && emptyMessage != null) {
            b.append("@@").append(clean(emptyMessage)).append("@@");
        }
        for (String r : slice) {
            b.append(r).append("@@");
        }
        b.append(rows.size()).append("@@").append(next).append("@@");
        return b.toString();
    }

    /** Records each followed by "@@" (readers drop the empty tail). */
    static String records(List<String> rows) {
        StringBuilder b = new StringBuilder();
        for (String r : rows) {
            b.append(r).append("@@");
        }
        return b.toString();
    }

    /**
     * Records each closed by "@@"; with none, an empty record, the message and an empty tail. The
     * office screens drop the last piece and read a first piece of "" as "nothing found".
     */
    static String recordsOrMessage(List<String> rows, String emptyMessage) {
        return rows.isEmpty() ? "@@" + clean(emptyMessage) + "@@" : records(rows);
    }

    /** Records joined by "@@"; with none, the message and an empty tail ("nothing" form). */
    static String listOrMessage(List<String> rows, String emptyMessage) {
        if (rows.isEmpty()) {
            return clean(emptyMessage) + "@@";
        }
        return String.join("@@", rows);
    }

    static int parseInt(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    static LocalDate parseDate(String text) {
        if (text == null) {
            return null;
        }
        String t = text.trim();
        if (t.isEmpty()) {
            return null;
        }
        String[] candidates = {t, t.split(" ")[0], t.length() >= 10 ? t.substring(0, 10) : t};
        for (String cand : candidates) {
            for (String p : DATE_PATTERNS) {
                try {
                    return LocalDate.parse(cand, DateTimeFormatter.ofPattern(p, Locale.US));
                } catch (RuntimeException ignored) {
                    // next pattern
                }
            }
        }
        return null;
    }

    /** "HH:mm" out of a time or date-time text, or "" . */
    static String timeOf(String text) {
        if (text == null) {
            return "";
        }
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d{1,2}):(\\d{2})").matcher(text);
        if (m.find()) {
            return String.format("%02d:%s", Integer.parseInt(m.group(1)), m.group(2));
        }
        return "";
    }

    static String now() {
        return LocalDateTime.now().format(STAMP);
    }

    static String showDate(String iso) {
        LocalDate d = parseDate(iso);
        return d == null ? "" : d.format(SHOW);
    }

    static boolean approves(String submit) {
        String s = submit == null ? "" : submit.trim().toLowerCase(Locale.ROOT);
        return s.equals("1") || s.equals("y") || s.equals("yes") || s.equals("a") || s.equals("approve")
                || s.equals("approved") || s.equals("true") || s.equals("setuju");
    }

    static String statusLabel(String status) {
        switch (status) {
            case "1":
                return "Approved";
            case "2":
                return "Rejected";
            default:
                return "Waiting";
        }
    }

    static String statusColor(String status) {
        switch (status) {
            case "1":
                return "#2E7D32";
            case "2":
                return "#C62828";
            default:
                return "#F9A825";
        }
    }

    private State.Employee subject(Call c, String key) {
        State.Employee e = state.employee(c.s(key));
        return e != null ? e : c.me;
    }

    private String name(String idPegawai) {
        State.Employee e = state.employee(idPegawai);
        return e == null ? "" : e.nama;
    }

    private String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The type code the app's notification list and push open a request kind's screen by. */
    private static final Map<String, String> APP_TYPES = Map.of("TM", "A", "WFH", "B", "PA", "C", "KA", "I",
            "LMB", "J", "RMB", "O");

    private void notify(String idPegawai, String jenis, String isi, String idSubmission, String status) {
        State.Notification n = new State.Notification();
        n.id = state.newId();
        n.idPegawai = idPegawai;
        n.jenis = APP_TYPES.getOrDefault(jenis, jenis);
        n.kelompok = jenis;
        n.isi = isi;
        n.tanggal = now();
        n.idSubmission = idSubmission;
        n.status = status;
        state.notifications.add(n);
    }

    // ---------------------------------------------------------------- sign-in

    /** The user as the app keeps it (UserDto), with a session token. */
    private Map<String, Object> userDto(State.Employee e, String token) {
        Map<String, Object> u = new LinkedHashMap<>();
        State.Office office = e.officeIds.isEmpty() ? null : state.office(e.officeIds.get(0));
        u.put("id", e.id);
        u.put("email", e.email);
        u.put("organisasi", e.organisasi);
        u.put("nama", e.nama);
        u.put("lvl", e.lvl);
        u.put("nik", e.nip);
        u.put("namaPanggilan", e.namaPanggilan);
        u.put("jabatan", e.jabatan);
        u.put("bidang", e.bidang);
        u.put("alamat", e.alamat);
        u.put("username", e.email == null ? "" : e.email.split("@")[0]);
        u.put("usernameProfile", e.nama);
        u.put("isWajibGPS", "1");
        u.put("radius", office == null ? "100" : office.radius);
        u.put("photo", e.photo);
        u.put("polaAbsensi", "1");
        u.put("kodePolaAbsensi", e.shift.kode);
        u.put("tanggalAktif", LocalDate.now().withDayOfMonth(1).format(ISO));
        u.put("shiftAktif", e.shift.shiftKe);
        u.put("token", token);
        u.put("notification", "1");
        u.put("intervalGps", "15");
        u.put("tipePegawai", e.tipePegawai);
        u.put("phone", e.phone);
        u.put("nationality", e.nationality);
        u.put("idKantor", office == null ? "" : office.id);
        u.put("namaKantor", office == null ? "" : office.nama);
        u.put("alamatKantor", office == null ? "" : office.alamat);
        u.put("kelamin", e.kelamin);
        u.put("whatsapp", e.whatsapp);
        u.put("hideWfh", "0");
        u.put("selfieCount", e.selfieTimer);
        u.put("appVersionReject", "");
        u.put("isLogout", "0");
        u.put("noKartu", e.noKartu);
        u.put("appVersionDesc", "");
        u.put("unitLevel", e.lvl);
        // "Y": the overtime form has a member section (and requires a member), so a superior
        // files overtime for his subordinates; the others ("N") file their own.
        u.put("isNewOvertime", state.subordinates(e.id).isEmpty() ? "N" : "Y");
        u.put("isSyncOffline", "1");
        u.put("offlineSyncHour", "0");
        u.put("offlineSyncMinutes", "0");
        u.put("isIbc", 1);
        u.put("noKtp", e.noKtp);
        u.put("getLocation", "1");
        return u;
    }

    private Map<String, Object> loginDto(State.Employee e, String token) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("hasil", "");
        d.put("Data1", "@@Welcome " + clean(e.nama) + "@@" + e.id + "@@" + clean(e.organisasi));
        d.put("Data2", userDto(e, token));
        d.put("Data3", "");
        d.put("Data4", "");
        d.put("computed", "");
        return envelope(true, 200, "OK", d);
    }

    private Map<String, Object> loginRefused(String message) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("hasil", "");
        d.put("Data1", "1@@" + clean(message) + "@@@@");
        d.put("Data2", null);
        d.put("Data3", "");
        d.put("Data4", "");
        d.put("computed", "");
        return envelope(true, 200, "OK", d);
    }

    private void registerDevice(State.Employee e, Call c) {
        String deviceId = c.s("deviceId");
        if (deviceId.isEmpty()) {
            return;
        }
        for (State.Device d : e.devices) {
            if (deviceId.equals(d.idDevice)) {
                return;
            }
        }
        State.Device d = new State.Device();
        d.idDevice = deviceId;
        d.nama = c.s("deviceType").isEmpty() ? "ANDROID" : c.s("deviceType");
        d.insertDate = now();
        e.devices.add(d);
    }

    /**
     * user/login: e-mail and password. A wrong one: success false, status 400, message. Type "2"
     * is a Google sign-in: the Google account already proved the e-mail, so no password is
     * checked, only that the e-mail belongs to an employee.
     */
    private Object login(Call c) {
        State.Employee e = state.employeeByEmail(c.s("email"));
        boolean google = "2".equals(c.s("type"));
        if (e == null || (!google && !e.password.equals(c.s("password")))) {
            return failure(400, "Wrong e-mail or password");
        }
        state.passwordChecked.add(e.email.toLowerCase(Locale.ROOT));
        String token = newToken();
        state.sessions.put(token, e.id);
        return envelope(true, 200, "OK", userDto(e, token));
    }

    /** user/checkpass: the second step after a password login; registers the device. */
    private Object checkPassword(Call c) {
        State.Employee e = state.employeeByEmail(c.s("email"));
        if (e == null || !state.passwordChecked.remove(e.email.toLowerCase(Locale.ROOT))) {
            return loginRefused("Log in with your password first");
        }
        registerDevice(e, c);
        String token = newToken();
        state.sessions.put(token, e.id);
        return loginDto(e, token);
    }

    /** user/checkphone: a known phone gets an OTP (kept for the SMS step); unknown is refused. */
    private Object checkPhone(Call c) {
        State.Employee e = state.employeeByPhone(c.s("phone"));
        if (e == null) {
            return loginRefused("This phone number is not registered");
        }
        String phone = State.normalizePhone(e.phone);
        String otp = String.format("%06d", random.nextInt(1_000_000));
        state.otps.put(phone, otp);
        state.confirmedPhones.remove(phone);
        System.out.println("SMS to " + phone + ": your Absenku verification code is " + otp);
        // BaseResponse<LoginDto>: Data2 is a user, so it stays empty here (not a string)
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("hasil", "");
        d.put("Data1", "@@OTP sent@@" + phone);
        d.put("Data2", null);
        d.put("Data3", "");
        d.put("Data4", "");
        d.put("computed", "");
        return envelope(true, 200, "OK", d);
    }

    boolean confirmOtp(String phone, String code) {
        String p = State.normalizePhone(phone);
        String issued = state.otps.get(p);
        if (issued == null || code == null || !issued.equals(code.trim())) {
            return false;
        }
        if (!state.confirmedPhones.contains(p)) {
            state.confirmedPhones.add(p);
        }
        return true;
    }

    /**
     * user/checkotp: logs in by phone after checkPhone. The app sends no code (CheckOTPRequest has
     * no OTP field): the code was checked on the phone by the phone-verification service, so a
     * phone that checkPhone issued an OTP for is accepted. An "otp" field, when a client sends one,
     * must match the issued code.
     */
    private Object checkOtp(Call c) {
        State.Employee e = state.employeeByPhone(c.s("phone"));
        if (e == null) {
            return loginRefused("This phone number is not registered");
        }
        String phone = State.normalizePhone(e.phone);
        if (!state.otps.containsKey(phone)) {
            return loginRefused("Request a verification code first");
        }
        String otp = c.s("otp");
        boolean ok = otp.isEmpty() || confirmOtp(phone, otp);
        if (!ok) {
            return loginRefused("Wrong verification code");
        }
        state.otps.remove(phone);
        state.confirmedPhones.remove(phone);
        registerDevice(e, c);
        String token = newToken();
        state.sessions.put(token, e.id);
        return loginDto(e, token);
    }

    // ---------------------------------------------------------------- attendance

    private static double distanceMeters(double lat1, double lon1, double lat2, double lon2) {
        double r = 6_371_000d;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static boolean isIn(String inOut) {
        String s = inOut == null ? "" : inOut.trim().toLowerCase(Locale.ROOT);
        return s.equals("1") || s.equals("in") || s.equals("i") || s.equals("masuk");
    }

    /** The attendance the last successful storeCheck stored (read right after it, under the server's lock). */
    private State.Attendance stored;

    /**
     * Stores a check-in or check-out of the employee. Returns null when stored (the row is then in
     * {@link #stored}), else the reason it was refused. The upload answers put the stored row's id in
     * Data1's first "@@" part: the app's readers take a non-empty first part as success and show the
     * second part as the error when the first is empty.
     */
    private String storeCheck(State.Employee e, String inOut, String tanggal, String waktu, String wfhWfo,
                              String kantorId, String lat, String lon, String foto, String akurasi,
                              String keterangan, boolean offline) {
        LocalDate date = parseDate(waktu);
        if (date == null) {
            date = parseDate(tanggal);
        }
        if (date == null) {
            date = LocalDate.now();
        }
        String time = timeOf(waktu);
        if (time.isEmpty()) {
            time = LocalTime.now().withSecond(0).withNano(0).toString();
        }
        String iso = date.format(ISO);
        State.Attendance a = state.attendance(e.id, iso);
        boolean in = isIn(inOut);
        if (in && a != null && !a.jamMasuk.isEmpty()) {
            return "You already checked in on " + showDate(iso) + " at " + a.jamMasuk;
        }
        if (!in && a != null && !a.jamKeluar.isEmpty()) {
            return "You already checked out on " + showDate(iso) + " at " + a.jamKeluar;
        }
        if (a == null) {
            a = new State.Attendance();
            a.idPegawai = e.id;
            a.date = iso;
            state.attendance.add(a);
        }
        if (a.id == null) {
            a.id = state.newId();
        }
        stored = a;
        a.offline = a.offline || offline;
        if (wfhWfo != null && !wfhWfo.isEmpty()) {
            a.wfhWfo = wfhWfo;
        }
        if (keterangan != null && !keterangan.isEmpty()) {
            a.keterangan = keterangan;
        }
        if (in) {
            a.jamMasuk = time;
            a.kantorMasuk = kantorId == null ? "" : kantorId;
            a.latMasuk = lat;
            a.lonMasuk = lon;
            a.fotoMasuk = foto == null ? "" : foto;
            a.akurasiMasuk = akurasi == null ? "" : akurasi;
        } else {
            a.jamKeluar = time;
            a.kantorKeluar = kantorId == null ? "" : kantorId;
            a.latKeluar = lat;
            a.lonKeluar = lon;
            a.fotoKeluar = foto == null ? "" : foto;
            a.akurasiKeluar = akurasi == null ? "" : akurasi;
        }
        return null;
    }

    private Object checkPresensi(Call c) {
        State.Employee e = subject(c, "idPegawai");
        String refused = storeCheck(e, c.s("inOut"), c.s("tanggal"), c.s("waktu"), c.s("wfhWfo"), c.s("kantorId"),
                c.s("latitude"), c.s("longitude"), "", "", c.s("keterangan"), false);
        if (refused != null) {
            return refused(refused);
        }
        return dash(stored.id + "@@" + (isIn(c.s("inOut")) ? "Check-in" : "Check-out") + " saved@@" + e.id);
    }

    private Object sendCoordinat(Call c) {
        State.Employee e = subject(c, "idPegawai");
        e.lastLatitude = c.s("latitude");
        e.lastLongitude = c.s("longitude");
        e.lastPositionTime = c.s("waktu").isEmpty() ? now() : c.s("waktu");
        return done("Position saved");
    }

    private State.Submission leaveOn(String idPegawai, LocalDate day) {
        for (State.Submission s : state.submissions) {
            if ("TM".equals(s.kind) && s.idPegawai.equals(idPegawai) && !"2".equals(s.status)) {
                LocalDate from = parseDate(s.startDate);
                LocalDate to = parseDate(s.endDate);
                if (from != null && to == null) {
                    to = from;
                }
                if (from != null && !day.isBefore(from) && !day.isAfter(to)) {
                    return s;
                }
            }
        }
        return null;
    }

    private static String duration(String in, String out) {
        if (in == null || in.isEmpty() || out == null || out.isEmpty()) {
            return "";
        }
        try {
            Duration d = Duration.between(LocalTime.parse(in), LocalTime.parse(out));
            if (d.isNegative()) {
                d = d.plusHours(24);
            }
            return String.format("%02d:%02d", d.toHours(), d.toMinutesPart());
        } catch (RuntimeException ex) {
            return "";
        }
    }

    private boolean worksOn(State.Employee e, LocalDate day) {
        if (e.shift.hariKerja == null || e.shift.hariKerja.isEmpty()) {
            return day.getDayOfWeek() != DayOfWeek.SATURDAY && day.getDayOfWeek() != DayOfWeek.SUNDAY;
        }
        return e.shift.hariKerja.contains(day.getDayOfWeek().getValue());
    }

    /** Attendance rows (AttendanceDto order) of one employee's month, latest day first. */
    private List<String> monthRows(State.Employee e, String bulan, String tahun) {
        LocalDate today = LocalDate.now();
        int month = parseInt(bulan, today.getMonthValue());
        int year = parseInt(tahun, today.getYear());
        LocalDate first = LocalDate.of(year, month, 1);
        LocalDate last = first.plusMonths(1).minusDays(1);
        if (last.isAfter(today)) {
            last = today;
        }
        List<String> rows = new ArrayList<>();
        String jadwal = e.shift.jamMasuk + " - " + e.shift.jamKeluar;
        for (LocalDate d = last; !d.isBefore(first); d = d.minusDays(1)) {
            State.Attendance a = state.attendance(e.id, d.format(ISO));
            String keterangan;
            String wfhWfo = "";
            String in = "";
            String out = "";
            if (a != null) {
                in = a.jamMasuk;
                out = a.jamKeluar;
                wfhWfo = a.wfhWfo;
                // the history rows show a day's times only when it has no note (the note is
                // for a day not worked: leave, permit, day off, absent)
                keterangan = "";
            } else {
                State.Submission leave = leaveOn(e.id, d);
                if (leave != null) {
                    keterangan = leave.extra.getOrDefault("jenis", "Leave") + " (" + statusLabel(leave.status) + ")";
                } else if (!worksOn(e, d)) {
                    keterangan = "Day off";
                } else {
                    keterangan = "Absent";
                }
            }
            rows.add(row(d.format(SHOW), d.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.US), wfhWfo, in, out,
                    jadwal, duration(in, out), keterangan, d.format(US)));
        }
        return rows;
    }

    private String monthSummary(State.Employee e, String bulan, String tahun) {
        int present = 0;
        int wfh = 0;
        for (State.Attendance a : state.attendance) {
            LocalDate d = parseDate(a.date);
            if (a.idPegawai.equals(e.id) && d != null && d.getMonthValue() == parseInt(bulan, d.getMonthValue())
                    && d.getYear() == parseInt(tahun, d.getYear())) {
                present++;
                if ("WFH".equalsIgnoreCase(a.wfhWfo) || "0".equals(a.wfhWfo)) {
                    wfh++;
                }
            }
        }
        return row(present, present - wfh, wfh);
    }

    private Object attendanceHistory(Call c) {
        State.Employee e = subject(c, "idPegawai");
        List<String> rows = monthRows(e, c.s("bulan"), c.s("tahun"));
        return dash(paged(rows, c, null), monthSummary(e, c.s("bulan"), c.s("tahun")));
    }

    private Object checkDetailAbsensi(Call c) {
        State.Employee e = subject(c, "idPegawai");
        List<String> rows = monthRows(e, c.s("bulan"), c.s("tahun"));
        State.Attendance today = state.attendance(e.id, LocalDate.now().format(ISO));
        String in = today == null ? "" : today.jamMasuk;
        String out = today == null ? "" : today.jamKeluar;
        String details = String.join("@@", clean(e.nama), clean(e.jabatan), clean(e.bidang), clean(e.nip),
                clean(e.email), clean(e.phone), clean(e.whatsapp), clean(e.organisasi), clean(e.lvl),
                clean(e.photo), in, out, duration(in, out), e.id);
        return dash(paged(rows, c, null), monthSummary(e, c.s("bulan"), c.s("tahun")), details, "");
    }

    private Object dailyDetail(Call c) {
        State.Employee e = subject(c, "idPegawai");
        LocalDate day = parseDate(c.s("tanggalIn"));
        if (day == null) {
            day = LocalDate.now();
        }
        State.Attendance a = state.attendance(e.id, day.format(ISO));
        State.Submission leave = a == null ? leaveOn(e.id, day) : null;
        if (leave != null) {
            String data2 = String.join("@@", e.id, clean(e.nama), clean(e.jabatan), clean(e.bidang), clean(e.photo),
                    clean(e.nip), clean(e.email), clean(leave.startDate), clean(leave.endDate), clean(leave.code),
                    clean(leave.extra.getOrDefault("jenis", "Leave")), clean(leave.keterangan),
                    statusLabel(leave.status), leave.approverId, clean(leave.decided), clean(name(leave.approverId)),
                    clean(leave.reasonReviewer), clean(leave.urlFile), leave.id);
            return dash("", data2);
        }
        State.Attendance at = a != null ? a : new State.Attendance();
        State.Office office = state.office(at.kantorMasuk);
        String jarak = "";
        if (office != null && !at.latMasuk.isEmpty()) {
            try {
                jarak = String.valueOf(Math.round(distanceMeters(Double.parseDouble(at.latMasuk),
                        Double.parseDouble(at.lonMasuk), Double.parseDouble(office.latitude),
                        Double.parseDouble(office.longitude))));
            } catch (RuntimeException ignored) {
                jarak = "";
            }
        }
        String status = a == null ? (worksOn(e, day) ? "Absent" : "Day off") : "Present";
        // The day screen reads "--:--" as "no accuracy" (no check-in or check-out yet); a blank breaks it.
        String akurasiMasuk = at.akurasiMasuk.isEmpty() ? "--:--" : at.akurasiMasuk;
        String akurasiKeluar = at.akurasiKeluar.isEmpty() ? "--:--" : at.akurasiKeluar;
        String data2 = String.join("@@", clean(e.nama), clean(e.jabatan), clean(e.bidang), clean(e.nip),
                clean(e.email), clean(e.photo), status, e.shift.jamMasuk, e.shift.jamKeluar, dayTime(day, at.jamMasuk),
                dayTime(day, at.jamKeluar), duration(at.jamMasuk, at.jamKeluar), akurasiMasuk, akurasiKeluar,
                office == null ? "" : clean(office.nama), jarak, at.kantorMasuk, at.kantorKeluar, at.latMasuk,
                at.lonMasuk, at.latKeluar, at.lonKeluar, at.fotoMasuk, at.fotoKeluar, e.id,
                e.superiorId == null ? "" : e.superiorId);
        return dash("1", data2);
    }

    /**
     * A check time of the day as the day detail gives it ("MMM dd yyyy hh:mma", "" for none): the
     * screen shows it as it comes and the correction form it opens reads the original date and
     * time from it.
     */
    private static String dayTime(LocalDate day, String time) {
        try {
            return time.isEmpty() ? "" : day.atTime(LocalTime.parse(time)).format(RTA);
        } catch (RuntimeException e) {
            return time;
        }
    }

    private State.Submission newSubmission(String kind, State.Employee e) {
        State.Submission s = new State.Submission();
        s.id = state.newId();
        s.kind = kind;
        s.idPegawai = e.id;
        s.created = now();
        s.approverId = e.superiorId == null ? "" : e.superiorId;
        state.submissions.add(s);
        return s;
    }

    /** Approves or rejects a submission; only the employee's superior may. */
    private String decide(State.Submission s, State.Employee approver, String submit, String reason) {
        if (s == null) {
            return "Request not found";
        }
        State.Employee owner = state.employee(s.idPegawai);
        if (owner == null || approver == null || !approver.id.equals(owner.superiorId)) {
            return "Only the employee's superior can decide this request";
        }
        if (!"0".equals(s.status)) {
            return "This request was already " + statusLabel(s.status).toLowerCase(Locale.ROOT);
        }
        s.status = approves(submit) ? "1" : "2";
        s.approverId = approver.id;
        s.reasonReviewer = reason == null ? "" : reason;
        s.decided = now();
        if ("KA".equals(s.kind) && "1".equals(s.status)) {
            applyCorrection(s);
        }
        notify(s.idPegawai, s.kind, "Your request was " + statusLabel(s.status).toLowerCase(Locale.ROOT), s.id,
                s.status);
        return null;
    }

    private void applyCorrection(State.Submission s) {
        State.Employee e = state.employee(s.idPegawai);
        LocalDate day = parseDate(s.startDate);
        if (e == null || day == null) {
            return;
        }
        State.Attendance a = state.attendance(e.id, day.format(ISO));
        if (a == null) {
            a = new State.Attendance();
            a.idPegawai = e.id;
            a.date = day.format(ISO);
            state.attendance.add(a);
        }
        String time = timeOf(s.extra.get("waktuPerbaikan"));
        if (isIn(s.extra.get("inOut"))) {
            a.jamMasuk = time;
        } else {
            a.jamKeluar = time;
        }
        if (!s.extra.getOrDefault("wfhWfo", "").isEmpty()) {
            a.wfhWfo = s.extra.get("wfhWfo");
        }
    }

    private Object absensiSimpan(Call c) {
        State.Employee e = subject(c, "idPegawai");
        LocalDate day = parseDate(c.s("tanggal"));
        if (day == null) {
            return dash("1", "Give the date to correct");
        }
        if (c.s("alasan").isEmpty()) {
            return dash("1", "Give a reason");
        }
        State.Submission s = newSubmission("KA", e);
        s.code = "KA";
        s.startDate = day.format(ISO);
        s.endDate = day.format(ISO);
        s.keterangan = c.s("alasan");
        s.extra.put("jenis", "Attendance correction");
        s.extra.put("inOut", c.s("inOut"));
        s.extra.put("waktuSemula", c.s("waktuSemula"));
        s.extra.put("waktuPerbaikan", c.s("waktuPerbaikan"));
        s.extra.put("wfhWfo", c.s("wfhWfo"));
        notify(s.approverId, "KA", e.nama + " asks for an attendance correction", s.id, "0");
        return dash("", "Correction sent");
    }

    private Object koreksiDetail(Call c) {
        State.Submission s = state.submission(c.s("idKoreksi"));
        if (s == null || !"KA".equals(s.kind)) {
            return dash("Correction not found@@");
        }
        State.Employee e = state.employee(s.idPegawai);
        String data1 = String.join("@@", e.id, clean(e.nama), clean(e.jabatan), clean(e.bidang), clean(e.nip),
                clean(e.email), clean(s.extra.get("waktuSemula")), clean(s.extra.get("waktuPerbaikan")),
                clean(s.keterangan), statusLabel(s.status), clean(s.decided), s.approverId,
                clean(name(s.approverId)), clean(s.reasonReviewer), s.id, clean(s.extra.get("inOut")),
                clean(s.extra.get("wfhWfo")), showDate(s.startDate));
        return dash(data1);
    }

    private Object koreksiApprove(Call c) {
        State.Submission s = state.submission(c.s("unix"));
        String refused = decide(s, c.me, c.s("submit"), c.s("keteranganSubmit"));
        return refused == null ? done("Correction " + statusLabel(s.status).toLowerCase(Locale.ROOT))
                : refused(refused);
    }

    private Object jadwalKerjaPegawai(Call c) {
        State.Employee e = c.me;
        LocalDate start = parseDate(c.s("tglAktif"));
        if (start == null) {
            start = LocalDate.now().withDayOfMonth(1);
        }
        LocalDate end = start.plusMonths(1).minusDays(1);
        List<String> rows = new ArrayList<>();
        for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) {
            boolean works = worksOn(e, d);
            // The roster row is read as date (dd/MM/yyyy), day (MON..SUN), in, out, work-day flag
            // ("0" = day off) and note.
            rows.add(row(d.format(DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.US)),
                    d.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.US).toUpperCase(Locale.US),
                    works ? e.shift.jamMasuk : "", works ? e.shift.jamKeluar : "",
                    works ? "1" : "0", works ? e.shift.nama : "Day off"));
        }
        return dash(paged(rows, c, null));
    }

    // ---------------------------------------------------------------- team

    private List<State.Employee> team(State.Employee me, String search) {
        List<State.Employee> list = new ArrayList<>();
        String q = search == null ? "" : search.trim().toLowerCase(Locale.ROOT);
        for (State.Employee e : state.subordinates(me.id)) {
            if (q.isEmpty() || e.nama.toLowerCase(Locale.ROOT).contains(q) || e.nip.contains(q)) {
                list.add(e);
            }
        }
        return list;
    }

    private Object checkTeams(Call c) {
        List<String> rows = new ArrayList<>();
        String today = LocalDate.now().format(ISO);
        int present = 0;
        for (State.Employee e : team(c.me, c.s("search"))) {
            State.Attendance a = state.attendance(e.id, today);
            if (a != null) {
                present++;
            }
            String in = a == null ? "" : a.jamMasuk;
            String out = a == null ? "" : a.jamKeluar;
            rows.add(row(e.id, e.nama, e.photo, e.jabatan, a == null ? "" : a.wfhWfo,
                    in.isEmpty() ? "" : today + " " + in, out.isEmpty() ? "" : today + " " + out,
                    duration(in, out), a == null ? "Absent" : "Present"));
        }
        return dash(paged(rows, c, "No team members found"), String.valueOf(present));
    }

    /**
     * The team's week around today: Data2 the five days (h_1, h_2, h, h1, h2 = yesterday, the day
     * before, today, tomorrow, the day after), each row a member with one legend code per day
     * (1 day off, 2 permit, 3/4 at office/home as planned, 5/6 at office/home not as planned,
     * 7/8 planned home/office, 9 absent). The plan is home on the member's WFH days not refused.
     */
    private Object teamsNew(Call c) {
        LocalDate today = LocalDate.now();
        LocalDate[] days = {today.minusDays(1), today.minusDays(2), today, today.plusDays(1), today.plusDays(2)};
        List<String> rows = new ArrayList<>();
        for (State.Employee e : team(c.me, "")) {
            List<Object> fields = new ArrayList<>(List.of(e.id, e.nama, e.photo, e.jabatan));
            for (LocalDate d : days) {
                fields.add(String.valueOf(dayCode(e, d, today)));
            }
            rows.add(row(fields.toArray()));
        }
        StringBuilder legends = new StringBuilder();
        for (LocalDate d : days) {
            legends.append(d.atStartOfDay().format(RTA)).append("@@");
        }
        return dash(paged(rows, c, null), legends.toString());
    }

    private int dayCode(State.Employee e, LocalDate d, LocalDate today) {
        if (leaveOn(e.id, d) != null) {
            return 2;
        }
        if (!worksOn(e, d)) {
            return 1;
        }
        boolean planHome = wfhPlanned(e.id, d);
        State.Attendance a = d.isAfter(today) ? null : state.attendance(e.id, d.format(ISO));
        if (a != null) {
            boolean home = "WFH".equalsIgnoreCase(a.wfhWfo) || "0".equals(a.wfhWfo);
            return home == planHome ? (home ? 4 : 3) : (home ? 6 : 5);
        }
        if (d.isBefore(today)) {
            return 9;
        }
        return planHome ? 7 : 8;
    }

    private boolean wfhPlanned(String idPegawai, LocalDate d) {
        for (State.Submission s : state.submissions) {
            if ("WFH".equals(s.kind) && s.idPegawai.equals(idPegawai) && !"2".equals(s.status)
                    && List.of(s.extra.getOrDefault("days", "").split(",")).contains(d.format(ISO))) {
                return true;
            }
        }
        return false;
    }

    /** Members with a known position: id, name, time, "1" checked in today or "0", lat, lon, photo. */
    private Object teamMap(Call c) {
        List<String> rows = new ArrayList<>();
        String today = LocalDate.now().format(ISO);
        for (State.Employee e : team(c.me, "")) {
            State.Attendance a = state.attendance(e.id, today);
            String lat = a != null && !a.latMasuk.isEmpty() ? a.latMasuk : e.lastLatitude;
            String lon = a != null && !a.lonMasuk.isEmpty() ? a.lonMasuk : e.lastLongitude;
            if (lat == null || lat.isEmpty()) {
                continue;
            }
            String time = a != null && !a.lonMasuk.isEmpty() ? today + " " + a.jamMasuk : e.lastPositionTime;
            rows.add(row(e.id, e.nama, time, a == null ? "0" : "1", lat, lon, e.photo));
        }
        return dash(records(rows));
    }

    // ---------------------------------------------------------------- submissions

    // Name, type code, SAP quota type (the form asks the quota of that type: 01 annual).
    private static final String[][] ABSENCE_TYPES = {
        {"Annual leave", "CT", "01"},
        {"Sick", "SK", ""},
        {"Permit", "IZ", ""},
        {"Business trip", "DL", ""}
    };

    private static String absenceName(String code) {
        for (String[] t : ABSENCE_TYPES) {
            if (t[1].equalsIgnoreCase(code)) {
                return t[0];
            }
        }
        return code == null || code.isEmpty() ? "Permit" : code;
    }

    private State.Leave annual(State.Employee e) {
        if (e.leave.isEmpty()) {
            State.Leave l = new State.Leave();
            e.leave.add(l);
        }
        return e.leave.get(0);
    }

    private static long workDays(LocalDate from, LocalDate to) {
        long n = 0;
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            if (d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY) {
                n++;
            }
        }
        return n;
    }

    private Object tidakMasukSimpan(Call c) {
        State.Employee e = subject(c, "idPegawai");
        LocalDate from = parseDate(c.s("tanggalMulai"));
        LocalDate to = parseDate(c.s("tanggalSelesai"));
        if (from == null) {
            return refused("Give the start date");
        }
        if (to == null) {
            to = from;
        }
        if (to.isBefore(from)) {
            return refused("The end date is before the start date");
        }
        // The form sends the type's first letter as kodeTidakMasuk and the whole code as
        // kodeTidakMasuk2.
        String code = !c.s("kodeTidakMasuk2").isEmpty() ? c.s("kodeTidakMasuk2") : c.s("kodeTidakMasuk");
        if ("CT".equalsIgnoreCase(code)) {
            State.Leave l = annual(e);
            long days = workDays(from, to);
            if (l.used + days > l.total) {
                return refused("Not enough leave left: " + (l.total - l.used) + " day(s)");
            }
        }
        State.Submission s = newSubmission("TM", e);
        s.code = code.isEmpty() ? "IZ" : code;
        s.startDate = c.s("tanggalMulai");
        s.endDate = c.s("tanggalSelesai").isEmpty() ? c.s("tanggalMulai") : c.s("tanggalSelesai");
        s.keterangan = c.s("keterangan");
        s.urlFile = !c.s("urlFile").isEmpty() ? c.s("urlFile") : c.s("urlFoto");
        s.extra.put("jenis", absenceName(s.code));
        s.extra.put("kodeTidakMasuk2", c.s("kodeTidakMasuk2"));
        notify(s.approverId, "TM", e.nama + " asks for " + absenceName(s.code).toLowerCase(Locale.ROOT), s.id, "0");
        return done("Request sent");
    }

    /**
     * The submission row of the request lists, in the order SubmissionPresenterImp and
     * Request/ApprovalPresenterImp read it: start, end, type code, reason, status, subject,
     * created, photo, kind, id, reviewer's reason, approver, field 12, employee id, type name,
     * status colour. My own list (requestList false) carries the status as A/R/W and the type
     * name in field 12; the request/approval lists route by the type code (KA, PA, LMB, RMB,
     * WFH, else the absence detail), show the status label in its colour and carry
     * "start,end" in field 12.
     */
    private String submissionRow(State.Submission s, State.Employee viewer, boolean requestList) {
        State.Employee e = state.employee(s.idPegawai);
        String jenis = s.extra.getOrDefault("jenis", s.kind);
        String type = requestList && !"TM".equals(s.kind) ? s.kind : s.code;
        return row(s.startDate, s.endDate, type, s.keterangan,
                requestList ? statusLabel(s.status) : statusLetter(s.status), e == null ? "" : e.nama,
                s.created, e == null ? "" : e.photo, s.kind, s.id, s.reasonReviewer, name(s.approverId),
                requestList ? s.startDate + "," + s.endDate : jenis, s.idPegawai, jenis, statusColor(s.status));
    }

    static String statusLetter(String status) {
        switch (status) {
            case "1":
                return "A";
            case "2":
                return "R";
            default:
                return "W";
        }
    }

    private Object tidakMasukLihat(Call c) {
        State.Employee e = c.me;
        List<String> types = new ArrayList<>();
        // CreateSubmissionPresenterImp reads code, name, SAP quota type and drops the empty tail.
        for (String[] t : ABSENCE_TYPES) {
            types.add(row(t[1], t[0], t[2]));
        }
        List<String> mine = new ArrayList<>();
        for (int i = state.submissions.size() - 1; i >= 0; i--) {
            State.Submission s = state.submissions.get(i);
            if ("TM".equals(s.kind) && s.idPegawai.equals(e.id)) {
                mine.add(submissionRow(s, e, false));
            }
        }
        State.Leave l = annual(e);
        // SubmissionPresenterImp drops the empty tail and reads a first piece "" as "none, message".
        return dash(records(types), recordsOrMessage(mine, "No requests yet"),
                String.valueOf(l.total - l.used), String.valueOf(l.total));
    }

    private Object tidakMasukDetail(Call c) {
        String id = !c.s("idPemberitahuan").isEmpty() ? c.s("idPemberitahuan") : c.s("unix");
        State.Submission s = state.submission(id);
        if (s == null) {
            return dash("@@Request not found@@");
        }
        State.Employee e = state.employee(s.idPegawai);
        // DetailSubmissionPresenterImp drops the part after the last "@@" and reads a first part
        // "" as "not found, message follows".
        String data1 = String.join("@@", e.id, clean(e.nama), clean(e.jabatan), clean(e.bidang), clean(e.photo),
                clean(e.nip), clean(e.email), clean(s.startDate), clean(s.endDate), clean(s.code),
                clean(s.extra.getOrDefault("jenis", s.kind)), clean(s.keterangan), statusLabel(s.status),
                s.approverId, clean(s.decided), clean(name(s.approverId)), clean(s.created), clean(s.urlFile),
                clean(s.reasonReviewer), s.id);
        return dash(data1 + "@@");
    }

    private Object tidakMasukApproval(Call c) {
        State.Submission s = state.submission(c.s("unix"));
        String refused = decide(s, c.me, c.s("submit"), c.s("keteranganSubmit"));
        if (refused != null) {
            return refused(refused);
        }
        if ("1".equals(s.status) && "CT".equalsIgnoreCase(s.code)) {
            LocalDate from = parseDate(s.startDate);
            LocalDate to = parseDate(s.endDate);
            if (from != null) {
                annual(state.employee(s.idPegawai)).used += (int) workDays(from, to == null ? from : to);
            }
        }
        return done("Request " + statusLabel(s.status).toLowerCase(Locale.ROOT));
    }

    private Object overtimeSimpan(Call c, boolean ciptaKerja) {
        State.Employee e = subject(c, "idPegawai");
        if (parseDate(c.s("tanggalMulai")) == null) {
            return refused("Give the overtime date");
        }
        State.Submission s = newSubmission("LMB", e);
        s.code = "LMB";
        s.startDate = c.s("tanggalMulai");
        s.endDate = c.s("tanggalSelesai");
        s.keterangan = c.s("keterangan");
        s.urlFile = !c.s("urlFile").isEmpty() ? c.s("urlFile") : c.s("urlFoto");
        s.extra.put("jenis", "Overtime");
        s.extra.put("ciptaKerja", ciptaKerja ? "1" : "0");
        s.extra.put("listPegawai", c.s("listPegawai"));
        notify(s.approverId, "LMB", e.nama + " asks for overtime", s.id, "0");
        return done("Overtime request sent");
    }

    private Object overtimeLihat(Call c) {
        State.Employee e = c.me;
        List<String> rows = new ArrayList<>();
        for (int i = state.submissions.size() - 1; i >= 0; i--) {
            State.Submission s = state.submissions.get(i);
            if ("LMB".equals(s.kind) && (s.idPegawai.equals(e.id) || e.id.equals(s.approverId))) {
                // OvertimePresenterImp's order: start, end, reason, status, id, status shown,
                // title, status description, status colour, created, requester.
                rows.add(row(s.startDate, s.endDate, s.keterangan, statusLabel(s.status), s.id,
                        statusLabel(s.status), s.extra.getOrDefault("jenis", "Overtime"), statusLabel(s.status),
                        statusColor(s.status), s.created, name(s.idPegawai)));
            }
        }
        // OvertimePresenterImp drops the last "@@" part and takes a first part "" as "no rows,
        // message follows".
        return dash(rows.isEmpty() ? "@@No overtime requests yet@@" : String.join("@@", rows) + "@@");
    }

    /**
     * Data1: the request as OvertimeDetailDto JSON (statusApproval = the approval step reached,
     * isApproval 1 when the viewer is the one to decide it, approveAtasanPegawai = that
     * approver's id); Data2: its approval history as a JSON list of ApprovalHistoryDto.
     */
    private Object overtimeDetail(Call c) {
        State.Submission s = state.submission(c.pathParam);
        if (s == null || !"LMB".equals(s.kind)) {
            return refused("Overtime request not found");
        }
        State.Employee e = state.employee(s.idPegawai);
        State.Employee approver = e == null ? null : state.employee(e.superiorId);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("unix", s.id);
        d.put("namaPegawai", e == null ? "" : e.nama);
        d.put("idPegawai", number(s.idPegawai));
        d.put("nik", e == null ? "" : e.nip);
        d.put("tanggalMulai", s.startDate);
        d.put("tanggalSelesai", s.endDate);
        d.put("statusApproval", number(s.extra.getOrDefault("step", "0")));
        d.put("modifiedDateApproval", s.decided);
        d.put("nama", statusLabel(s.status));
        d.put("description", statusLabel(s.status));
        boolean toDecide = "0".equals(s.status) && approver != null && approver.id.equals(c.me.id);
        d.put("isApproval", toDecide ? 1 : 0);
        d.put("keterangan", s.keterangan);
        d.put("approveAtasanPegawai", approver == null ? null : number(approver.id));
        d.put("fieldReason", "Reason");
        d.put("color", statusColor(s.status));
        List<Map<String, Object>> history = new ArrayList<>();
        if (approver != null) {
            Map<String, Object> h = new LinkedHashMap<>();
            h.put("idPegawai", approver.id);
            h.put("namaApproval", approver.nama);
            h.put("jabatanApproval", approver.jabatan);
            h.put("bidangApproval", approver.bidang);
            h.put("statusApproval", number(s.status));
            h.put("nama", statusLabel(s.status));
            h.put("description", "0".equals(s.status) ? "" : s.reasonReviewer);
            h.put("isApproval", toDecide ? 1 : 0);
            h.put("unixLembur", number(s.id));
            h.put("namaModul", "Overtime");
            h.put("createdDateApproval", s.created);
            h.put("modifiedDateApproval", s.decided);
            h.put("keterangan", s.reasonReviewer);
            h.put("urlFoto", approver.photo);
            history.add(h);
        }
        com.google.gson.Gson gson = new com.google.gson.Gson();
        return dash(gson.toJson(d), gson.toJson(history));
    }

    /** submit is the next approval step as a number (statusApproval + 1), or "R" to reject. */
    private Object overtimeApprove(Call c) {
        State.Submission s = state.submission(c.s("unix"));
        String submit = c.s("submit");
        boolean reject = "R".equalsIgnoreCase(submit.trim());
        Integer step = reject ? null : number(submit.trim());
        if (!reject && (step == null || step < 1)) {
            return refused("Unknown decision: " + submit);
        }
        if (s == null || !"LMB".equals(s.kind)) {
            return refused("Overtime request not found");
        }
        String refused = decide(s, c.me, reject ? "0" : "1", c.s("keteranganSubmit"));
        if (refused != null) {
            return refused(refused);
        }
        if (!reject) {
            s.extra.put("step", String.valueOf(step));
        }
        return done("Overtime request " + statusLabel(s.status).toLowerCase(Locale.ROOT));
    }

    private static Integer number(String value) {
        try {
            return Integer.valueOf(value);
        } catch (RuntimeException ex) {
            return null;
        }
    }

    /** The status chips of my requests and of the approval queue send W, A, R ("" all). */
    private boolean statusMatches(String filter, String status) {
        String f = filter == null ? "" : filter.trim().toLowerCase(Locale.ROOT);
        if (f.isEmpty() || f.equals("all") || f.equals("semua")) {
            return true;
        }
        if (f.equals("w") || f.equals("waiting") || f.equals("menunggu")) {
            return "0".equals(status);
        }
        if (f.equals("a") || f.equals("approved") || f.equals("disetujui")) {
            return "1".equals(status);
        }
        if (f.equals("r") || f.equals("rejected") || f.equals("ditolak")) {
            return "2".equals(status);
        }
        return f.equals(status);
    }

    /** My requests and the requests waiting for my decision, newest first. */
    private Object approvalList(Call c) {
        State.Employee me = c.me;
        List<String> rows = new ArrayList<>();
        for (int i = state.submissions.size() - 1; i >= 0; i--) {
            State.Submission s = state.submissions.get(i);
            State.Employee owner = state.employee(s.idPegawai);
            boolean mine = s.idPegawai.equals(me.id);
            boolean mineToDecide = owner != null && me.id.equals(owner.superiorId);
            if ((mine || mineToDecide) && statusMatches(c.s("status"), s.status)) {
                rows.add(submissionRow(s, me, true));
            }
        }
        return dash(paged(rows, c, "No requests"));
    }

    /** BaseSapLeaveResponse<CutiDetailDto> */
    private Object sapKuotaCuti(Call c) {
        State.Employee e = null;
        for (State.Employee x : state.employees) {
            if (x.nip != null && x.nip.equals(c.s("nip"))) {
                e = x;
            }
        }
        if (e == null) {
            e = c.me;
        }
        List<Map<String, Object>> quota = new ArrayList<>();
        int year = LocalDate.now().getYear();
        for (State.Leave l : e.leave) {
            // The app asks by and shows the two-digit SAP quota code (01 annual, 02 long, 03
            // extended annual) and reads the dates as yyyyMMdd (LeaveListAdapter).
            String code = l.type.length() > 2 ? l.type.substring(0, 2) : l.type;
            if (!c.s("quotaType").isEmpty() && !c.s("quotaType").equals(code) && !c.s("quotaType").equals(l.type)) {
                continue;
            }
            Map<String, Object> q = new LinkedHashMap<>();
            q.put("nip", e.nip);
            q.put("absence_type", code);
            q.put("date_from", year + "0101");
            q.put("date_to", year + "1231");
            q.put("total", String.valueOf(l.total));
            q.put("used", String.valueOf(l.used));
            q.put("remaining", String.valueOf(l.total - l.used));
            quota.add(q);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("message", quota.isEmpty() ? "No leave quota" : "OK");
        m.put("status", quota.isEmpty() ? "not found" : "success");
        m.put("code", 200);
        m.put("keterangan", "");
        m.put("quota", quota);
        return m;
    }

    /** BaseResponse<CutiDto>: the month's payslip as a small PDF, base64. */
    /** The signed-in employee's CV as a PDF (CutiDto, pdf_bin Base64). */
    private Object sapCv(Call c) {
        State.Employee e = c.me;
        String text = "Curriculum vitae " + e.nama + " (" + e.nip + ") " + e.jabatan + ", " + e.bidang;
        Map<String, Object> cuti = new LinkedHashMap<>();
        cuti.put("code", "200");
        cuti.put("status", "success");
        cuti.put("message", "OK");
        cuti.put("quota", null);
        cuti.put("pdf_bin", Base64.getEncoder().encodeToString(Pdf.of(text)));
        return envelope(true, 200, "OK", cuti);
    }

    private Object sapPayslip(Call c) {
        State.Employee e = c.me;
        int month = parseInt(c.s("month"), 0);
        int year = parseInt(c.s("year"), 0);
        if (month < 1 || month > 12 || year < 2000) {
            return failure(400, "Choose a month");
        }
        if (LocalDate.of(year, month, 1).isAfter(LocalDate.now())) {
            Map<String, Object> cuti = new LinkedHashMap<>();
            cuti.put("code", "404");
            cuti.put("status", "not found");
            cuti.put("message", "No payslip for this month yet");
            cuti.put("quota", null);
            cuti.put("pdf_bin", "");
            return envelope(false, 404, "No payslip for this month yet", cuti);
        }
        String text = "Payslip " + e.nama + " (" + e.nip + ") " + String.format("%02d/%d", month, year);
        Map<String, Object> cuti = new LinkedHashMap<>();
        cuti.put("code", "200");
        cuti.put("status", "success");
        cuti.put("message", "OK");
        cuti.put("quota", null);
        cuti.put("pdf_bin", Base64.getEncoder().encodeToString(Pdf.of(text)));
        return envelope(true, 200, "OK", cuti);
    }

    // WFH days: a submission per request, the days in extra "days" (comma-separated ISO dates).

    private List<LocalDate> wfhDays(String list, String bulan, String tahun) {
        List<LocalDate> days = new ArrayList<>();
        LocalDate today = LocalDate.now();
        int month = parseInt(bulan, today.getMonthValue());
        int year = parseInt(tahun, today.getYear());
        if (month < 1 || month > 12) {
            month = today.getMonthValue();
        }
        for (String token : list.split("[,;#|\\s]+")) {
            if (token.isEmpty()) {
                continue;
            }
            LocalDate d = parseDate(token);
            if (d == null) {
                int day = parseInt(token, -1);
                if (day >= 1 && day <= 31) {
                    try {
                        d = LocalDate.of(year, month, day);
                    } catch (RuntimeException ignored) {
                        d = null;
                    }
                }
            }
            if (d != null && !days.contains(d)) {
                days.add(d);
            }
        }
        return days;
    }

    private Object wfhMohon(Call c) {
        State.Employee e = subject(c, "idPegawai");
        List<LocalDate> days = wfhDays(c.s("daftarWFH"), c.s("bulan"), c.s("tahun"));
        if (days.isEmpty()) {
            return dash("@@Choose the days");
        }
        State.Submission s = newSubmission("WFH", e);
        s.code = "WFH";
        s.startDate = days.get(0).format(ISO);
        s.endDate = days.get(days.size() - 1).format(ISO);
        s.extra.put("jenis", "Work from home");
        List<String> iso = new ArrayList<>();
        for (LocalDate d : days) {
            iso.add(d.format(ISO));
        }
        s.extra.put("days", String.join(",", iso));
        notify(s.approverId, "WFH", e.nama + " asks to work from home", s.id, "0");
        return dash("1@@" + s.id);
    }

    private Object wfhLihat(Call c) {
        State.Employee e = subject(c, "idPegawai");
        int month = parseInt(c.s("bulan"), LocalDate.now().getMonthValue());
        int year = parseInt(c.s("tahun"), LocalDate.now().getYear());
        StringBuilder days = new StringBuilder();
        // SchedulePresenterImp reads the month's request status (A, W, R; "" none) before the
        // days, and the schedule's owner id first in data2 (the screen offers its buttons to the
        // owner only).
        String status = "";
        for (State.Submission s : state.submissions) {
            if (!"WFH".equals(s.kind) || !s.idPegawai.equals(e.id)) {
                continue;
            }
            for (String d : s.extra.getOrDefault("days", "").split(",")) {
                LocalDate day = parseDate(d);
                if (day != null && day.getMonthValue() == month && day.getYear() == year) {
                    if (!"2".equals(s.status)) {
                        days.append(day.getDayOfMonth()).append("##");
                    }
                    status = statusLetter(s.status);
                }
            }
        }
        return dash(status + "@@" + days, e.id + "@@");
    }

    private Object wfhLihatDetail(Call c) {
        String id = !c.s("unix").isEmpty() ? c.s("unix") : c.s("idPemberitahuan");
        State.Submission s = state.submission(id);
        if (s == null || !"WFH".equals(s.kind)) {
            return dash("@@Request not found");
        }
        State.Employee e = state.employee(s.idPegawai);
        StringBuilder days = new StringBuilder();
        LocalDate first = parseDate(s.startDate);
        for (String d : s.extra.getOrDefault("days", "").split(",")) {
            LocalDate day = parseDate(d);
            if (day != null) {
                days.append(day.getDayOfMonth()).append("##");
            }
        }
        // The detail screen reads the days (2), the status letter (4: A approved, R rejected,
        // W waiting), the requester's id (5), against which it decides whether to offer the
        // approve/reject buttons and whom they decide for, and the month (6) and year (7).
        String letter = "1".equals(s.status) ? "A" : "2".equals(s.status) ? "R" : "W";
        String data1 = String.join("@@", e.id, clean(e.nama), days.toString(), statusLabel(s.status),
                letter, e.id, String.valueOf(first.getMonthValue()),
                String.valueOf(first.getYear()), s.id);
        return dash(data1);
    }

    private Object wfhApproval(Call c) {
        String id = !c.s("unix").isEmpty() ? c.s("unix") : c.s("idPemberitahuan");
        State.Submission s = state.submission(id);
        if (s == null && id.isEmpty()) {
            // The schedule screens name the request by its employee, month and year.
            s = waitingWfh(c.s("idPegawai"), parseInt(c.s("bulan"), -1), parseInt(c.s("tahun"), -1));
        }
        State.Employee approver = state.employee(c.s("idPegawaiApprover"));
        String refused = decide(s, approver != null ? approver : c.me, c.s("submit"), "");
        if (refused != null) {
            return dash("@@" + clean(refused));
        }
        return dash("1@@" + s.id);
    }

    private State.Submission waitingWfh(String idPegawai, int month, int year) {
        for (State.Submission s : state.submissions) {
            LocalDate first = parseDate(s.startDate);
            if ("WFH".equals(s.kind) && s.idPegawai.equals(idPegawai) && "0".equals(s.status) && first != null
                    && first.getMonthValue() == month && first.getYear() == year) {
                return s;
            }
        }
        return null;
    }

    private Object reimburseSave(Call c) {
        State.Employee e = subject(c, "idPegawai");
        // One value per patient, joined with "%%": every amount a number, every receipt date a date.
        String[] amounts = c.s("biaya").split("%%", -1);
        String[] dates = c.s("tanggal").split("%%", -1);
        boolean valid = amounts.length == dates.length;
        for (int i = 0; valid && i < amounts.length; i++) {
            valid = amounts[i].matches("[0-9]+") && parseDate(dates[i]) != null;
        }
        if (!valid) {
            return refused("Give the date and the amount");
        }
        State.Submission s = newSubmission("RMB", e);
        s.code = "RMB";
        s.startDate = c.s("tanggal");
        s.endDate = c.s("tanggal");
        s.keterangan = c.s("diagnosa");
        s.urlFile = c.s("urlFile");
        s.extra.put("jenis", "Health reimbursement");
        s.extra.put("nama", c.s("nama"));
        s.extra.put("biaya", c.s("biaya"));
        s.extra.put("noKartu", c.s("noKartu"));
        s.extra.put("detail", c.s("detail"));
        s.extra.put("noKartuPesertaKeluarga", c.s("noKartuPesertaKeluarga"));
        notify(s.approverId, "RMB", e.nama + " asks for a reimbursement", s.id, "0");
        return done("Reimbursement sent");
    }

    /**
     * A claim as the reimbursement list and detail read it: owner, claim number, the patients' card
     * numbers, the amounts ("%%"), 1 while it waits (the owner may still cancel it) else 0, status
     * label (twice), colour, created, changed, created by, changed by, id, kind.
     */
    private String reimburseRow(State.Submission s) {
        State.Employee e = state.employee(s.idPegawai);
        String nama = e == null ? "" : e.nama;
        return row(s.idPegawai, s.code + "-" + s.id, s.extra.getOrDefault("noKartuPesertaKeluarga", ""),
                s.extra.getOrDefault("biaya", "0"), "0".equals(s.status) ? "1" : "0", statusLabel(s.status),
                statusLabel(s.status), statusColor(s.status), s.created, s.decided.isEmpty() ? s.created : s.decided,
                nama, nama, s.id, s.extra.getOrDefault("jenis", "Health reimbursement"));
    }

    private Object reimburseLihat(Call c) {
        State.Employee e = c.me;
        String q = c.s("search").toLowerCase(Locale.ROOT);
        List<String> rows = new ArrayList<>();
        for (int i = state.submissions.size() - 1; i >= 0; i--) {
            State.Submission s = state.submissions.get(i);
            if (!"RMB".equals(s.kind) || !s.idPegawai.equals(e.id) || "X".equals(s.status)) {
                continue;
            }
            String row = reimburseRow(s);
            if (q.isEmpty() || row.toLowerCase(Locale.ROOT).contains(q)
                    || s.extra.getOrDefault("nama", "").toLowerCase(Locale.ROOT).contains(q)) {
                rows.add(row);
            }
        }
        // The list drops a lead field before its rows; with none it reads "" there and the
        // message after it.
        return dash(rows.isEmpty() ? "@@" + clean("No reimbursements yet") + "@@0@@@@" : "1@@" + paged(rows, c, null));
    }

    /**
     * One claim for its owner or approver: Data1 its row (or "" and a message), Data2 a row per
     * patient (name, card number, description, receipt date, amount), Data3 the receipts, Data4 the
     * approval history after a header: the approver's step, then the comments. A comment sent in
     * "detail" joins the history first.
     */
    private Object reimburseDetail(Call c) {
        State.Submission s = state.submission(c.s("idPemberitahuan"));
        if (s == null || !"RMB".equals(s.kind) || "X".equals(s.status)
                || !(s.idPegawai.equals(c.me.id) || s.approverId.equals(c.me.id))) {
            return dash("@@" + clean("Reimbursement not found"));
        }
        String comment = c.s("detail").trim();
        if (!comment.isEmpty()) {
            s.extra.put("comments", s.extra.getOrDefault("comments", "")
                    + historyRow(c.me, s, "Comment", "0", comment, now()) + "@@");
        }
        String[] names = s.extra.getOrDefault("nama", "").split("%%", -1);
        String[] cards = s.extra.getOrDefault("noKartuPesertaKeluarga", "").split("%%", -1);
        String[] notes = s.keterangan.split("%%", -1);
        String[] dates = s.startDate.split("%%", -1);
        String[] amounts = s.extra.getOrDefault("biaya", "").split("%%", -1);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < amounts.length; i++) {
            items.add(row(at(names, i), at(cards, i), at(notes, i), at(dates, i), amounts[i]));
        }
        List<String> files = new ArrayList<>();
        for (String url : s.urlFile.split("%%")) {
            if (!url.isEmpty()) {
                files.add(url);
            }
        }
        State.Employee approver = state.employee(s.approverId);
        String history = "1@@";
        if (approver != null) {
            history += historyRow(approver, s, statusLabel(s.status), s.status, s.reasonReviewer, s.decided.isEmpty() ? s.created : s.decided) + "@@";
        }
        history += s.extra.getOrDefault("comments", "");
        return dash(reimburseRow(s) + "@@", records(items), records(files), history);
    }

    private static String at(String[] values, int i) {
        return i < values.length ? values[i] : "";
    }

    /** A history entry in the columns of ApprovalHistoryDto (numbers where it has numbers). */
    private String historyRow(State.Employee who, State.Submission s, String label, String status, String note, String when) {
        return row(who.id, who.nama, who.jabatan, who.bidang, who.id, status, label, note,
                status, s.id, "", s.id, "Reimburse", s.created, s.idPegawai, when, who.id, s.created, "0", note,
                who.photo, who.id.equals(s.approverId) ? "1" : "0");
    }

    /** Cancels (deletes) a waiting reimbursement of mine. */
    private Object reimburseUpdate(Call c) {
        State.Submission s = state.submission(c.s("unix"));
        if (s == null || !"RMB".equals(s.kind) || !s.idPegawai.equals(c.me.id)) {
            return dash("1", "Reimbursement not found");
        }
        if (!"0".equals(s.status)) {
            return dash("1", "Only a waiting reimbursement can be changed");
        }
        String status = c.s("status");
        // The list's delete sends "C" (cancel).
        s.status = status.isEmpty() ? "X" : ("0".equals(status) || "X".equalsIgnoreCase(status) || "C".equalsIgnoreCase(status) ? "X" : status);
        if ("X".equals(s.status)) {
            state.submissions.remove(s);
        }
        return dash("", "Reimbursement updated");
    }

    // ---------------------------------------------------------------- notifications, messages

    private Object notifikasi(Call c) {
        State.Employee me = c.me;
        List<String> rows = new ArrayList<>();
        for (int i = state.notifications.size() - 1; i >= 0; i--) {
            State.Notification n = state.notifications.get(i);
            if (!me.id.equals(n.idPegawai)) {
                continue;
            }
            LocalDate d = parseDate(n.tanggal);
            String monthYear = d == null ? "," : d.getMonthValue() + "," + d.getYear();
            rows.add(row(n.tanggal, n.jenis, n.kelompok, n.isi, n.idPegawai, name(n.idPegawai), n.read ? "Y" : "N",
                    n.idSubmission, n.status, n.id, monthYear));
        }
        return dash(paged(rows, c, "No notifications"));
    }

    private Object notifikasiUpdate(Call c) {
        for (State.Notification n : state.notifications) {
            if (n.id.equals(c.s("unix")) && c.me.id.equals(n.idPegawai)) {
                n.read = true;
                return done("Marked as read");
            }
        }
        return refused("Notification not found");
    }

    /** Saves (login = "1") or drops (logout) the device's push token; "" in Data1 = done. */
    private Object notifSaveMultiDevice(Call c) {
        State.Employee e = subject(c, "idPegawai");
        String fcm = c.s("fcmToken");
        if ("1".equals(c.s("login")) || "true".equalsIgnoreCase(c.s("login"))) {
            if (!fcm.isEmpty() && !e.fcmTokens.contains(fcm)) {
                e.fcmTokens.add(fcm);
            }
        } else {
            e.fcmTokens.remove(fcm);
            if (c.token != null) {
                state.sessions.remove(c.token);
            }
        }
        return dash("", "Saved");
    }

    /**
     * The home tab. Data1: name@@position@@unit@@nik@@email@@in@@out@@hours@@ then the days present
     * Monday to Saturday of this week and in weeks 1 to 6 of this month, each followed by "@@".
     * Data2: the broadcast messages showing today (id##title##text##colour##author##date##url),
     * each followed by "@@". Data3: today's status. Data4: the unread notifications.
     */
    private Object dashboard(Call c) {
        State.Employee e = c.me;
        LocalDate today = LocalDate.now();
        State.Attendance a = state.attendance(e.id, today.format(ISO));
        String in = a == null ? "" : a.jamMasuk;
        String out = a == null ? "" : a.jamKeluar;
        String hours = "";
        if (!in.isEmpty() && !out.isEmpty()) {
            try {
                long minutes = java.time.Duration.between(java.time.LocalTime.parse(in), java.time.LocalTime.parse(out)).toMinutes();
                hours = (minutes / 60) + "h:" + String.format("%02d", minutes % 60) + "m";
            } catch (RuntimeException ex) {
                hours = "";
            }
        }
        StringBuilder b = new StringBuilder();
        for (String f : new String[] {e.nama, e.jabatan, e.bidang, e.nip, e.email, in, out, hours}) {
            b.append(clean(f)).append("@@");
        }
        LocalDate monday = today.minusDays(today.getDayOfWeek().getValue() - 1);
        for (int i = 0; i < 6; i++) {
            b.append(present(e, monday.plusDays(i)) ? 1 : 0).append("@@");
        }
        int[] weeks = new int[6];
        for (LocalDate d = today.withDayOfMonth(1); !d.isAfter(today); d = d.plusDays(1)) {
            if (present(e, d)) {
                int w = (d.getDayOfMonth() - 1 + today.withDayOfMonth(1).getDayOfWeek().getValue() - 1) / 7;
                weeks[Math.min(w, 5)]++;
            }
        }
        for (int w : weeks) {
            b.append(w).append("@@");
        }
        List<String> sliders = new ArrayList<>();
        for (State.Message m : state.messages) {
            if (!showsTo(m, e)) {
                continue;
            }
            // compared as days: the create form sends its dates with a time of day
            LocalDate from = parseDate(m.tanggalMulai);
            LocalDate to = parseDate(m.tanggalSelesai);
            if ((from != null && from.isAfter(today)) || (to != null && to.isBefore(today))) {
                continue;
            }
            State.Employee author = state.employee(m.idPegawai);
            sliders.add(row(m.id, m.header, m.pesan, m.warna, author == null ? "" : author.nama, m.tanggalCreated, ""));
        }
        String status = in.isEmpty() ? "Not checked in today"
                : out.isEmpty() ? "Checked in at " + in : "Checked out at " + out;
        int unread = 0;
        for (State.Notification n : state.notifications) {
            if (n.idPegawai.equals(e.id) && !n.read) {
                unread++;
            }
        }
        String message = unread == 0 ? "No new notifications" : unread + " new notification" + (unread == 1 ? "" : "s");
        return dash(b.toString(), records(sliders), status, message);
    }

    private boolean present(State.Employee e, LocalDate d) {
        State.Attendance a = state.attendance(e.id, d.format(ISO));
        return a != null && a.jamMasuk != null && !a.jamMasuk.isEmpty();
    }

    private boolean showsTo(State.Message m, State.Employee me) {
        if (m.idPegawai.equals(me.id)) {
            return true;
        }
        State.Employee author = state.employee(m.idPegawai);
        if (author == null || !"Y".equals(m.tampilkan)) {
            return false;
        }
        // a message goes to the author's whole unit (same organisation)
        return author.organisasi.equals(me.organisasi);
    }

    private Object pesanLihat(Call c) {
        State.Employee me = c.me;
        List<String> rows = new ArrayList<>();
        for (int i = state.messages.size() - 1; i >= 0; i--) {
            State.Message m = state.messages.get(i);
            if (!showsTo(m, me)) {
                continue;
            }
            boolean read = m.readBy.contains(me.id);
            rows.add(row(m.tanggalMulai, m.tanggalSelesai, m.header, m.pesan, m.id, m.tanggalCreated, m.warna,
                    m.tampilkan, read ? "1" : "0", m.pesan.contains("<") ? "1" : "0"));
        }
        // The message list reads a leading field first: the number of messages, or "" followed by
        // the text to show when there are none.
        String page = paged(rows, c, null);
        return dash(rows.isEmpty() ? "@@" + clean("No messages") + "@@" + page : rows.size() + "@@" + page);
    }

    private Object pesanSubmit(Call c) {
        State.Employee e = subject(c, "idPegawai");
        if (c.s("pesan").trim().isEmpty()) {
            return dash("1", "Write a message");
        }
        State.Message m = new State.Message();
        m.id = state.newId();
        m.idPegawai = e.id;
        m.header = c.s("header");
        m.pesan = c.s("pesan");
        m.tanggalMulai = c.s("tanggalMulai");
        m.tanggalSelesai = c.s("tanggalSelesai");
        m.tanggalCreated = c.s("tanggalCreated").isEmpty() ? now() : c.s("tanggalCreated");
        m.warna = c.s("warna");
        m.tampilkan = c.s("tampilkan").isEmpty() ? (c.s("show").isEmpty() ? "Y" : c.s("show")) : c.s("tampilkan");
        state.messages.add(m);
        return dash("", "Message sent");
    }

    /** Marks a message read (or, from its author, changes it). */
    private Object pesanUpdate(Call c) {
        for (State.Message m : state.messages) {
            if (m.id.equals(c.s("unix"))) {
                if (!m.readBy.contains(c.me.id)) {
                    m.readBy.add(c.me.id);
                }
                if (m.idPegawai.equals(c.me.id)) {
                    if (!c.s("pesan").isEmpty()) {
                        m.pesan = c.s("pesan");
                    }
                    if (!c.s("header").isEmpty()) {
                        m.header = c.s("header");
                    }
                    // the list's check box sends show: Y shown on the dashboards, N hidden
                    String show = c.s("tampilkan").isEmpty() ? c.s("show") : c.s("tampilkan");
                    if (!show.isEmpty()) {
                        m.tampilkan = show;
                    }
                }
                return dash("", "Message updated");
            }
        }
        return dash("1", "Message not found");
    }

    // ---------------------------------------------------------------- profile

    private String officeRows(State.Employee e) {
        List<String> rows = new ArrayList<>();
        for (String id : e.officeIds) {
            State.Office o = state.office(id);
            if (o != null) {
                rows.add(row(o.nama, o.alamat, o.kota, o.latitude + "," + o.longitude, o.id));
            }
        }
        return records(rows);
    }

    private String familyRows(State.Employee e, String type) {
        List<String> rows = new ArrayList<>();
        for (State.Family f : e.family) {
            if (type.equals(f.type)) {
                boolean card = f.noKartu != null && !f.noKartu.isEmpty();
                rows.add(row(f.type, f.nama, f.since, f.birthDate, f.urlFile, f.unix, "1", card ? "1" : "0",
                        f.noKartu, card ? "" : "No card number yet"));
            }
        }
        return records(rows);
    }

    private String uniformRow(State.Employee e) {
        State.Uniform u = e.uniform;
        return row(u.firstSize, u.firstType, u.secondSize, u.secondType, u.sportSize, u.sportType, u.hijab,
                u.unix == null ? "" : u.unix, e.kelamin, e.id);
    }

    private Object pegawaiLihat(Call c) {
        State.Employee e = state.employee(c.s("pegawaiId"));
        if (e == null) {
            e = c.me;
        }
        State.Office office = e.officeIds.isEmpty() ? null : state.office(e.officeIds.get(0));
        String data1 = row(e.nama, e.nip, e.email, e.bidang, e.jabatan, e.phone, e.photo, e.alamat, e.nationality,
                office == null ? "" : office.id, office == null ? "" : office.nama,
                office == null ? "" : office.alamat, e.kelamin, e.whatsapp, e.maritalStatus, e.tanggalLahir,
                e.tempatLahir, e.superiorId, e.namaPerusahaan, e.id);
        // Data6: the vaccinations (the profile reads the first row; with none kept, its fields are blank)
        State.Vaccine v = e.vaccine;
        String vaccine = row(e.nip, e.id, v.idVaksin, v.tglVaksin1, v.lokasiVaksin1, v.tglVaksin2, v.lokasiVaksin2,
                v.tglBooster, v.lokasiBooster) + "@@";
        return dash(data1, officeRows(e), familyRows(e, "1"), uniformRow(e), familyRows(e, "2"), vaccine);
    }

    private String detailRow(State.Employee e) {
        return row(e.nama, e.nip, e.email, e.bidang, e.jabatan, e.phone, e.photo, e.alamat, e.nationality,
                e.kelamin, e.whatsapp, e.maritalStatus, e.tanggalLahir, e.tempatLahir, e.namaPanggilan,
                e.superiorId, name(e.superiorId), e.npwp, e.noKtp, e.bpjsKesehatan, e.bpjsKetenagakerjaan, e.rekDplk,
                e.bankDplk, e.rekGaji, e.bankGaji, e.noAdmedika, e.alamatDomisili, e.agama, e.golonganDarah,
                e.ijazah, e.pjtk, e.id);
    }

    private Object pegawaiDetailLihat(Call c) {
        State.Employee e = state.employee(c.s("pegawaiId"));
        if (e == null && !c.s("pegawaiId").isEmpty()) {
            return dash("Employee not found##");
        }
        if (e == null) {
            e = c.me;
        }
        return dash(detailRow(e), e.pjtk);
    }

    private static void set(String value, java.util.function.Consumer<String> setter) {
        if (value != null && !value.isEmpty()) {
            setter.accept(value);
        }
    }

    private Object pegawaiUpdate(Call c) {
        State.Employee e = subject(c, "idPegawai");
        if (!e.id.equals(c.me.id)) {
            return refused("You can only change your own data");
        }
        set(c.s("alamat"), v -> e.alamat = v);
        set(c.s("kelamin"), v -> e.kelamin = v);
        set(c.s("martialStatus"), v -> e.maritalStatus = v);
        set(c.s("phoneNumber"), v -> e.phone = v);
        set(c.s("tanggalLahir"), v -> e.tanggalLahir = v);
        set(c.s("tempatLahir"), v -> e.tempatLahir = v);
        set(c.s("urlFoto"), v -> e.photo = v);
        set(c.s("whatsapp"), v -> e.whatsapp = v);
        set(c.s("namaPanggilan"), v -> e.namaPanggilan = v);
        set(c.s("alamatDomisili"), v -> e.alamatDomisili = v);
        set(c.s("agama"), v -> e.agama = v);
        set(c.s("golonganDarah"), v -> e.golonganDarah = v);
        set(c.s("ijazah"), v -> e.ijazah = v);
        set(c.s("noKtp"), v -> e.noKtp = v);
        set(c.s("noNpwp"), v -> e.npwp = v);
        set(c.s("noBjpsKesehatan"), v -> e.bpjsKesehatan = v);
        set(c.s("noBjpsKetenagaKerjaan"), v -> e.bpjsKetenagakerjaan = v);
        set(c.s("rekDplk"), v -> e.rekDplk = v);
        set(c.s("bankDplk"), v -> e.bankDplk = v);
        set(c.s("rekGaji"), v -> e.rekGaji = v);
        set(c.s("bankGaji"), v -> e.bankGaji = v);
        set(c.s("noAdmedika"), v -> e.noAdmedika = v);
        set(c.s("pjtk"), v -> e.pjtk = v);
        return done("Profile saved");
    }

    private Object selfieTimer(Call c) {
        int timer = parseInt(c.s("timer"), -1);
        if (timer < 0 || timer > 60) {
            return refused("Choose a timer between 0 and 60 seconds");
        }
        c.me.selfieTimer = String.valueOf(timer);
        return done("Selfie timer saved");
    }

    private Object pjtk(Call c) {
        List<String> rows = new ArrayList<>();
        String q = c.s("search").toLowerCase(Locale.ROOT);
        for (State.Company co : state.companies) {
            if (q.isEmpty() || co.nama.toLowerCase(Locale.ROOT).contains(q)) {
                rows.add(row(co.kode, co.nama));
            }
        }
        return dash(listOrMessage(rows, "No companies found"));
    }

    private Object familyLihat(Call c) {
        State.Employee e = state.employee(c.s("pegawaiId"));
        if (e == null) {
            e = c.me;
        }
        boolean card = e.noKartu != null && !e.noKartu.isEmpty();
        // Closed by "@@" like the other parts (its reader drops the last piece).
        String self = String.join("@@", clean(e.nama), "1", card ? "1" : "0", clean(e.noKartu),
                card ? "" : "No card number yet") + "@@";
        return dash((e.maritalStatus == null ? "0" : e.maritalStatus) + "@@" + e.id, familyRows(e, "1"),
                familyRows(e, "2"), self);
    }

    private Object familySimpan(Call c) {
        State.Employee e = subject(c, "idPegawai");
        if (!e.id.equals(c.me.id)) {
            return refused("You can only change your own family");
        }
        String unix = c.s("unix");
        State.Family f = null;
        for (State.Family x : e.family) {
            if (x.unix.equals(unix)) {
                f = x;
            }
        }
        // "type" is the action: "D" deletes the member named by unix; anything else ("", "U")
        // adds a new member or updates the one with that unix.
        if ("D".equals(c.s("type"))) {
            if (f == null) {
                return refused("No such family member");
            }
            e.family.remove(f);
            return done("Family member deleted");
        }
        if (f == null) {
            if (c.s("nama").trim().isEmpty()) {
                return refused("Give the name");
            }
            f = new State.Family();
            f.unix = state.newId();
            e.family.add(f);
        }
        // The family kind: "1" spouse, "2" kid; the add-member screen sends "S" and "K".
        String type = c.s("familyType");
        type = "S".equals(type) ? "1" : "K".equals(type) ? "2" : type;
        State.Family fam = f;
        set(type, v -> fam.type = v);
        set(c.s("nama"), v -> fam.nama = v);
        set(c.s("birthDate"), v -> fam.birthDate = v);
        set(c.s("marriedDate"), v -> fam.since = v);
        set(c.s("urlFile"), v -> fam.urlFile = v);
        set(c.s("noKartuPeserta"), v -> fam.noKartu = v);
        if ("1".equals(fam.type)) {
            e.maritalStatus = "1";
        }
        return done(fam.unix);
    }

    private Object uniformLihat(Call c) {
        State.Employee e = state.employee(c.s("pegawaiId"));
        if (e == null) {
            e = c.me;
        }
        return dash(uniformRow(e));
    }

    private Object uniformSimpan(Call c) {
        State.Employee e = subject(c, "idPegawai");
        State.Uniform u = e.uniform;
        set(c.s("firstSize"), v -> u.firstSize = v);
        set(c.s("firstType"), v -> u.firstType = v);
        set(c.s("secondSize"), v -> u.secondSize = v);
        set(c.s("secondType"), v -> u.secondType = v);
        set(c.s("sportSize"), v -> u.sportSize = v);
        set(c.s("sportType"), v -> u.sportType = v);
        set(c.s("hijab"), v -> u.hijab = "1".equals(v) || "yes".equalsIgnoreCase(v) ? "1" : "0");
        if (u.unix == null || u.unix.isEmpty()) {
            u.unix = state.newId();
        }
        return done("Uniform sizes saved");
    }

    /**
     * The office-data list's order (EditOfficeDataPresenterImp: organisation, employee, office id,
     * name, address, province, city, zone, -, link id), then the position the attendance tab
     * measures the distance to: latitude, longitude, radius.
     */
    private String officeRow(State.Office o, State.Employee e, int ordinal) {
        return row(e.organisasi, e.id, o.id, o.nama, o.alamat, o.provinsi, o.kota, o.zona, String.valueOf(ordinal), o.id,
                o.latitude, o.longitude, o.radius);
    }

    private Object kantorPegawai(Call c) {
        State.Employee e = state.employee(c.s("pegawaiId"));
        if (e == null) {
            e = c.me;
        }
        List<String> rows = new ArrayList<>();
        int n = 1;
        for (String id : e.officeIds) {
            State.Office o = state.office(id);
            if (o != null) {
                rows.add(officeRow(o, e, n++));
            }
        }
        return dash(recordsOrMessage(rows, "No office locations yet"));
    }

    /** Adds an office to mine (tipe "1" or empty) or removes it (tipe "D", as the office list sends, "0"/"delete"). */
    private Object kantorSimpan(Call c) {
        State.Employee e = subject(c, "idPegawai");
        String id = !c.s("idKantor").isEmpty() ? c.s("idKantor") : c.s("unix");
        State.Office o = state.office(id);
        if (o == null) {
            return dash("1@@Office not found@@");
        }
        String tipe = c.s("tipe").toLowerCase(Locale.ROOT);
        if (tipe.equals("d") || tipe.equals("0") || tipe.equals("2") || tipe.startsWith("del") || tipe.startsWith("hapus")) {
            e.officeIds.remove(o.id);
            return dash("@@Office removed@@");
        }
        if (e.officeIds.contains(o.id)) {
            return dash("1@@This office is already on your list@@");
        }
        e.officeIds.add(o.id);
        return dash("@@Office added@@");
    }

    private Object kantorByName(Call c) {
        String q = c.s("nama").toLowerCase(Locale.ROOT);
        List<String> rows = new ArrayList<>();
        for (State.Office o : state.offices) {
            if (q.isEmpty() || o.nama.toLowerCase(Locale.ROOT).contains(q)) {
                // AddMoreLocationPresenterImp's OfficeDto order: organisation, office id, name,
                // address, province, city, zone, latitude, longitude, photo, radius.
                rows.add(row(c.me.organisasi, o.id, o.nama, o.alamat, o.provinsi, o.kota, o.zona, o.latitude,
                        o.longitude, "", o.radius));
            }
        }
        return dash(recordsOrMessage(rows, "No office matches"));
    }

    private Object deviceLihat(Call c) {
        State.Employee e = subject(c, "idPegawai");
        List<String> rows = new ArrayList<>();
        for (State.Device d : e.devices) {
            rows.add(row(e.id, d.idDevice, d.nama, d.insertDate));
        }
        // The device list drops the last "@@" entry; without devices it shows the message after
        // an empty first field.
        return dash(rows.isEmpty() ? "@@" + clean("No devices registered") + "@@" : String.join("@@", rows) + "@@");
    }

    /** Removes a device of an employee; the employee's superior or the employee may. */
    private Object deviceReset(Call c) {
        State.Employee e = state.employee(c.s("idPegawai"));
        if (e == null) {
            return dash("1@@Employee not found@@");
        }
        if (!c.me.id.equals(e.id) && !c.me.id.equals(e.superiorId)) {
            return dash("1@@Only the employee's superior can reset a device@@");
        }
        boolean removed = e.devices.removeIf(d -> d.idDevice.equals(c.s("idDevice")));
        return removed ? dash("1@@Device removed") : dash("1@@Device not found@@");
    }

    private Object qrSimpan(Call c) {
        String code = c.s("random").isEmpty() ? UUID.randomUUID().toString() : c.s("random");
        state.qrCodes.put(code, c.me.id);
        return done(code);
    }

    private Object menu(Call c) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String k : new String[] {"IBC", "IBC_Tenant", "CV", "CV_Tenant", "Salary", "Salary_Tenant", "Overtime",
            "Remaining_Leave", "Remaining_Leave_Tenant", "Superior", "Subordinate", "Attendance_History",
            "Office_Data", "Reset_Device", "ESS", "IReimburse", "Health", "iMeeting", "VDP", "Covid19", "Jadwal_Rta",
            "Jadwal_Tracing", "Jadwal_Registration"}) {
            m.put(k, state.menu.getOrDefault(k, "1"));
        }
        if (state.subordinates(c.me.id).isEmpty()) {
            m.put("Subordinate", "0");
            m.put("Reset_Device", "0");
        }
        // the app shows a menu whose key is present: a switched-off one is left out
        m.values().removeIf("0"::equals);
        // After the switches, "@@" and the letters module the user reaches, as the letter lists
        // read it (code##name): 1 the company's letters (no organisation), 2 a tenant's.
        boolean tenant = c.me.organisasi != null && !c.me.organisasi.isEmpty();
        String module = tenant ? "IBC_Tenant" : "IBC";
        String row = "1".equals(m.get(module)) ? row(tenant ? 2 : 1, module) : "";
        return dash(new com.google.gson.Gson().toJson(m) + "@@" + row);
    }

    // ---------------------------------------------------------------- superior, subordinates

    /** ProfileDto order of DradabexPresenter. */
    private String subordinateRow(State.Employee e) {
        return row(e.nama, e.nip, e.email, e.jabatan, e.bidang, e.photo, e.phone, e.alamat, e.kelamin, e.whatsapp,
                e.tanggalLahir, e.maritalStatus, e.tempatLahir, e.namaPanggilan, e.organisasi, e.id);
    }

    private Object listBawahan(Call c, boolean overtime) {
        State.Employee me = subject(c, "idPegawai");
        String q = c.s("search").toLowerCase(Locale.ROOT);
        List<String> rows = new ArrayList<>();
        for (State.Employee e : state.subordinates(me.id)) {
            if (q.isEmpty() || e.nama.toLowerCase(Locale.ROOT).contains(q) || e.nip.contains(q)) {
                rows.add(subordinateRow(e));
            }
        }
        return dash(subordinatePage(rows, c, "No subordinates"));
    }

    /**
     * A page of a subordinate list: the rows, then four paging fields (total, page, next page, an
     * empty end); without rows, an empty first field and the message.
     */
    private static String subordinatePage(List<String> rows, Call c, String emptyMessage) {
        int limit = parseInt(c.s("limit"), 15) <= 0 ? 15 : parseInt(c.s("limit"), 15);
        int page = Math.max(1, parseInt(c.s("pageIn"), 1));
        int from = Math.min((page - 1) * limit, rows.size());
        int to = Math.min(from + limit, rows.size());
        StringBuilder b = new StringBuilder();
        if (from == to) {
            b.append("@@").append(clean(emptyMessage)).append("@@");
        }
        for (String r : rows.subList(from, to)) {
            b.append(r).append("@@");
        }
        b.append(rows.size()).append("@@").append(page).append("@@")
                .append(to < rows.size() ? String.valueOf(page + 1) : "").append("@@");
        return b.toString();
    }

    private List<String> searchRows(Call c, List<State.Employee> pool) {
        String q = c.s("search").toLowerCase(Locale.ROOT);
        List<String> rows = new ArrayList<>();
        for (State.Employee e : pool) {
            if (e.id.equals(c.me.id)) {
                continue;
            }
            if (q.isEmpty() || e.nama.toLowerCase(Locale.ROOT).contains(q) || e.nip.contains(q)
                    || e.email.toLowerCase(Locale.ROOT).contains(q)) {
                // The search screen reads id, name, position, division and photo.
                rows.add(row(e.id, e.nama, e.jabatan, e.bidang, e.photo));
            }
        }
        return rows;
    }

    /**
     * The reset-device search of my subordinates reads id, name, division, position and photo,
     * paged as the subordinate list.
     */
    private Object bawahanSearch(Call c) {
        List<String> rows = new ArrayList<>();
        for (String r : searchRows(c, state.subordinates(c.me.id))) {
            String[] f = r.split("##", -1);
            rows.add(row(f[0], f[1], f[3], f[2], f[4]));
        }
        return dash(subordinatePage(rows, c, "No employee found"));
    }

    private Object pegawaiLihatAll(Call c) {
        return dash(paged(searchRows(c, state.employees), c, "No employee found"));
    }

    /** Sets my superior. */
    private Object simpanAtasan(Call c) {
        State.Employee me = c.me;
        String id = !c.s("idPegawaiAtasan").isEmpty() ? c.s("idPegawaiAtasan")
                : !c.s("idAtasan").isEmpty() ? c.s("idAtasan") : c.s("atasan");
        State.Employee sup = state.employee(id);
        if (sup == null) {
            return refused("Superior not found");
        }
        if (sup.id.equals(me.id)) {
            return refused("You cannot be your own superior");
        }
        for (State.Employee x = sup; x != null; x = state.employee(x.superiorId)) {
            if (x.id.equals(me.id)) {
                return refused("That employee reports to you");
            }
        }
        // The new superior finds the choice (code PA) in the approval queue and answers it.
        State.Submission pa = new State.Submission();
        pa.id = state.newId();
        pa.kind = "PA";
        pa.code = "PA";
        pa.idPegawai = me.id;
        pa.approverId = sup.id;
        pa.startDate = LocalDate.now().toString();
        pa.endDate = pa.startDate;
        pa.keterangan = c.s("keterangan");
        pa.created = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        pa.extra.put("before", me.superiorId == null ? "" : me.superiorId);
        // the request lists head each kind's rows with its name
        pa.extra.put("jenis", "Superior request");
        state.submissions.add(pa);
        me.superiorId = sup.id;
        notify(sup.id, "PA", me.nama + " set you as superior", me.id, "1");
        return done("Superior saved");
    }

    /** A superior request (the approval row's id): id, name, nip, e-mail, division, position, photo, notes, status, time. */
    private Object detailAtasan(Call c) {
        State.Submission pa = superiorRequest(c.s("idPegawai"));
        State.Employee e = pa == null ? null : state.employee(pa.idPegawai);
        if (e == null) {
            return refused("Request not found");
        }
        return dash(row(pa.id, e.nama, e.nip, e.email, e.bidang, e.jabatan, e.photo, pa.keterangan,
                pa.reasonReviewer, pa.status, pa.created));
    }

    /** The superior's answer (A accepts, R refuses: then the employee keeps the superior before). */
    private Object submitAtasan(Call c) {
        State.Submission pa = superiorRequest(c.s("idPegawai"));
        if (pa == null || !c.me.id.equals(pa.approverId) || !"0".equals(pa.status)) {
            return dash("1@@" + clean("Request not found or already answered"));
        }
        if (c.s("status").isEmpty()) {
            return dash("1@@" + clean("Approve or reject"));
        }
        pa.status = approves(c.s("status")) ? "1" : "2";
        pa.reasonReviewer = c.s("keterangan");
        pa.decided = LocalDate.now().toString();
        State.Employee e = state.employee(pa.idPegawai);
        if ("2".equals(pa.status) && e != null && pa.approverId.equals(e.superiorId)) {
            e.superiorId = pa.extra.get("before");
        }
        return dash("@@" + clean("Saved"));
    }

    private State.Submission superiorRequest(String id) {
        for (State.Submission s : state.submissions) {
            if ("PA".equals(s.kind) && s.id.equals(id)) {
                return s;
            }
        }
        return null;
    }

    private Object deleteBawahan(Call c) {
        String id = !c.s("idPegawaiHapus").isEmpty() ? c.s("idPegawaiHapus")
                : !c.s("idPegawaiBawahan").isEmpty() ? c.s("idPegawaiBawahan") : c.s("idPegawai");
        State.Employee e = state.employee(id);
        if (e == null || !c.me.id.equals(e.superiorId)) {
            return refused("Not your subordinate");
        }
        e.superiorId = "";
        return done("Subordinate removed");
    }

    // ---------------------------------------------------------------- team reports

    /**
     * A report in the list's column order: author's name, organisation, id and photo, title, date,
     * start, end, description, file, report id, participants.
     */
    private String reportRow(State.Report r) {
        State.Employee author = state.employee(r.idPegawai);
        return row(name(r.idPegawai), author == null ? "" : author.organisasi, r.idPegawai,
                author == null ? "" : author.photo, r.judul, r.tglReport, r.jamMulai, r.jamSelesai,
                r.keterangan, r.urlFile, r.id, r.peserta);
    }

    private Object reportLihat(Call c) {
        State.Employee me = c.me;
        List<String> rows = new ArrayList<>();
        boolean own = !"N".equalsIgnoreCase(c.s("tipe"));
        for (int i = state.reports.size() - 1; i >= 0; i--) {
            State.Report r = state.reports.get(i);
            State.Employee author = state.employee(r.idPegawai);
            boolean mine = r.idPegawai.equals(me.id);
            boolean myTeam = author != null && me.id.equals(author.superiorId);
            if (own ? mine : myTeam) {
                rows.add(reportRow(r));
            }
        }
        // Data2: the last seven days, today last; the report list's day strip marks a day whose
        // entry is empty, so a day with a report of the list gets "" and the others "0".
        StringBuilder days = new StringBuilder();
        for (int back = 6; back >= 0; back--) {
            String day = LocalDate.now().minusDays(back).format(ISO);
            boolean any = false;
            for (String r : rows) {
                any |= r.contains(day);
            }
            days.append(any ? "" : "0").append("@@");
        }
        return dash(paged(rows, c, "No reports yet"), days.toString());
    }

    private Object reportSave(Call c, boolean update) {
        State.Report r;
        if (update) {
            r = null;
            for (State.Report x : state.reports) {
                if (x.id.equals(c.s("unix"))) {
                    r = x;
                }
            }
            if (r == null || !r.idPegawai.equals(c.me.id)) {
                return dash("1", "Report not found");
            }
        } else {
            if (c.s("judul").trim().isEmpty()) {
                return dash("1", "Give a title");
            }
            r = new State.Report();
            r.id = state.newId();
            r.idPegawai = c.me.id;
            state.reports.add(r);
        }
        State.Report rep = r;
        set(c.s("judul"), v -> rep.judul = v);
        set(c.s("keterangan"), v -> rep.keterangan = v);
        set(c.s("tglReport"), v -> rep.tglReport = v);
        set(c.s("jamMulai"), v -> rep.jamMulai = v);
        set(c.s("jamSelesai"), v -> rep.jamSelesai = v);
        set(c.s("peserta"), v -> rep.peserta = v);
        set(c.s("urlFile"), v -> rep.urlFile = v);
        // The report form closes on an empty Data1, the message in Data2.
        return dash("", update ? "Report updated" : "Report saved");
    }

    /** The participants of a report (path: the report's id), each "id##name", closed by "@@". */
    private Object reportName(Call c) {
        State.Report r = null;
        for (State.Report x : state.reports) {
            if (x.id.equals(c.pathParam)) {
                r = x;
            }
        }
        if (r == null) {
            return dash("");
        }
        List<String> rows = new ArrayList<>();
        for (String id : r.peserta.split(",")) {
            State.Employee e = state.employee(id.trim());
            if (e != null) {
                rows.add(row(e.id, e.nama));
            }
        }
        return dash(records(rows));
    }

    // ---------------------------------------------------------------- VDP

    private State.Vdp vdp(String id) {
        for (State.Vdp v : state.vdp) {
            if (String.valueOf(v.id).equals(id)) {
                return v;
            }
        }
        return null;
    }

    private Object vdpLihat(Call c) {
        List<String> rows = new ArrayList<>();
        for (State.Vdp v : state.vdp) {
            boolean attended = false;
            for (State.VdpComment k : v.comments) {
                attended |= k.idPegawai.equals(c.me.id);
            }
            // id, title, start, end, two values, speaker, note, clue, created, modified, created by,
            // modified by, attendance label, the message that stops a second comment, type
            rows.add(row(v.id, v.title, v.startDate, v.endDate, "", "", v.speaker, v.note, v.clue, v.startDate,
                    v.startDate, "admin", "admin", attended ? "Hadir" : "Belum Hadir",
                    attended ? "You have already commented on this session" : "", v.jenis));
        }
        // The session list drops a lead field before its rows; with none it reads "" there and
        // the message after it.
        return dash(rows.isEmpty() ? "@@No sessions@@0@@@@" : "1@@" + paged(rows, c, null));
    }

    private Object vdpDetail(Call c) {
        State.Vdp v = vdp(c.s("idPemberitahuan"));
        if (v == null) {
            return dash("Session not found@@");
        }
        List<String> comments = new ArrayList<>();
        for (State.VdpComment k : v.comments) {
            comments.add(row(k.idPegawai, name(k.idPegawai), k.comment, k.tanggal));
        }
        String data1 = String.join("@@", String.valueOf(v.id), clean(v.title), clean(v.startDate),
                clean(v.endDate), "", "", clean(v.speaker), clean(v.note), clean(v.clue), clean(v.startDate),
                clean(v.startDate), "admin", "admin", clean(v.jenis));
        return dash(data1, records(comments));
    }

    private Object vdpSave(Call c) {
        State.Vdp v = vdp(c.s("vdpId"));
        if (v == null) {
            return refused("Session not found");
        }
        if (c.s("comment").trim().isEmpty()) {
            return refused("Write a comment");
        }
        String pegawai = c.s("pegawaiId").isEmpty() ? c.me.id : c.s("pegawaiId");
        if (!pegawai.equals(c.me.id)) {
            return refused("You can only comment as yourself");
        }
        State.VdpComment k = new State.VdpComment();
        k.idPegawai = pegawai;
        k.comment = c.s("comment");
        k.tanggal = now();
        v.comments.add(k);
        return done(k.tanggal);
    }

    // ---------------------------------------------------------------- COVID testing

    private static String rtaDate(String iso) {
        try {
            return LocalDateTime.parse(iso.length() == 16 ? iso + ":00" : iso, STAMP).format(RTA);
        } catch (RuntimeException e) {
            LocalDate d = parseDate(iso);
            return d == null ? "" : d.atStartOfDay().format(RTA);
        }
    }

    /**
     * The test lists read a first piece ("" when there is nothing, then the message) before the
     * page's rows, as the VDP list does.
     */
    private static String testList(List<String> rows, Call c, String emptyMessage) {
        return rows.isEmpty() ? "@@" + clean(emptyMessage) + "@@0@@@@" : "1@@" + paged(rows, c, null);
    }

    private int registered(State.RtaSchedule s) {
        int n = 0;
        for (State.RtaRegistration r : state.rtaRegistrations) {
            if (r.idJadwal.equals(s.id)) {
                n++;
            }
        }
        return n;
    }

    private State.RtaSchedule schedule(String id) {
        for (State.RtaSchedule s : state.rtaSchedules) {
            if (s.id.equals(id)) {
                return s;
            }
        }
        return null;
    }

    private String scheduleRow(State.RtaSchedule s, State.Employee me) {
        State.Office o = state.office(s.idKantor);
        int left = s.kuota - registered(s);
        return row(s.id, me.organisasi, s.idKantor, o == null ? "" : o.nama, rtaDate(s.tanggal),
                rtaDate(s.tanggalExpired), me.lvl, me.id, s.lokasi, String.valueOf(left), left > 0 ? "1" : "0",
                left > 0 ? "Open" : "Full", left > 0 ? "#2E7D32" : "#C62828", s.description, s.tanggal, s.tanggal,
                "admin", "admin", s.jenisTest);
    }

    private Object jadwalRta(Call c) {
        List<String> rows = new ArrayList<>();
        for (State.RtaSchedule s : state.rtaSchedules) {
            rows.add(scheduleRow(s, c.me));
        }
        return dash(testList(rows, c, "No test schedules"));
    }

    private Object jadwalRtaDetail(Call c) {
        State.RtaSchedule s = schedule(c.bodyString());
        if (s == null) {
            return refused("Schedule not found");
        }
        return dash(scheduleRow(s, c.me));
    }

    private String registrationRow(State.RtaRegistration r) {
        State.RtaSchedule s = schedule(r.idJadwal);
        State.Office o = s == null ? null : state.office(s.idKantor);
        State.Employee e = state.employee(r.idPegawai);
        String status = r.attended ? (r.hasil.isEmpty() ? "2" : "3") : "1";
        String statusName = r.attended ? (r.hasil.isEmpty() ? "Attended" : "Result out") : "Registered";
        String jenisTest = s == null ? r.jenis : s.jenisTest;
        // the columns as the registration list reads them: id, organisation, schedule, status,
        // status name, colour, -, test type, -, office, date, expiry, place, detail flag,
        // description, created, modified, created by, modified by, group
        return row(r.id, e.organisasi, r.idJadwal, status, statusName, r.attended ? "#2E7D32" : "#F9A825", "",
                jenisTest, "", o == null ? "" : o.nama, rtaDate(s == null ? r.tanggal : s.tanggal),
                rtaDate(s == null ? r.tanggal : s.tanggalExpired), s == null ? r.lokasi : s.lokasi, "1",
                r.hasil.isEmpty() ? (s == null ? "" : s.description) : resultWord(r.hasil), r.tanggal, r.attendedAt, e.id, e.id,
                jenisTest);
    }

    private Object daftarRta(Call c) {
        List<String> rows = new ArrayList<>();
        for (State.RtaRegistration r : state.rtaRegistrations) {
            if (r.idPegawai.equals(c.me.id)) {
                rows.add(registrationRow(r));
            }
        }
        return dash(testList(rows, c, "No registrations"));
    }

    private State.RtaRegistration registration(String id) {
        for (State.RtaRegistration r : state.rtaRegistrations) {
            if (r.id.equals(id)) {
                return r;
            }
        }
        return null;
    }

    private Object absenRtaDetail(Call c) {
        State.RtaRegistration r = registration(c.bodyString());
        if (r == null) {
            return refused("Registration not found");
        }
        State.RtaSchedule s = schedule(r.idJadwal);
        State.Office o = s == null ? null : state.office(s.idKantor);
        State.Employee e = state.employee(r.idPegawai);
        String status = r.attended ? "2" : "1";
        String data1 = row(r.id, e.organisasi, s == null ? "" : s.idKantor, o == null ? "" : o.nama,
                s == null ? "" : rtaDate(s.tanggal), s == null ? "" : rtaDate(s.tanggalExpired), e.lvl, e.id,
                s == null ? "" : s.lokasi, s == null ? "" : String.valueOf(s.kuota), status,
                r.attended ? "Attended" : "Registered", r.attended ? "#2E7D32" : "#F9A825",
                s == null ? "" : s.description, r.hasil, "1", "", r.tanggal, r.attendedAt, e.id, e.id,
                r.attended ? "1" : "0", r.idJadwal, s == null ? "" : s.jenisTest, "", r.id);
        State.Employee viewer = e;
        String team = records(List.of(row("", "", viewer.id, viewer.nama, viewer.photo, viewer.jabatan)));
        // Data2: the approval history after a leading part; a registration has none, which the
        // detail reads as an empty first row followed by the message
        return dash(data1, "1@@@@" + clean("No approval history yet"), team);
    }

    /** Registers for a schedule (idJadwal) or marks attendance with a scanned QR/registration. */
    private Object absenRtaSimpan(Call c) {
        String idJadwal = !c.s("idJadwal").isEmpty() ? c.s("idJadwal") : c.s("idJadwalRta");
        String code = !c.s("qrCode").isEmpty() ? c.s("qrCode") : !c.s("random").isEmpty() ? c.s("random") : c.s("unix");
        if (idJadwal.isEmpty() && !c.s("idKantor").isEmpty()) {
            // A scan of the code shown at the test site (tipe 1) names the schedule by its date
            // and office ("tanggal##idKantor").
            for (State.RtaSchedule x : state.rtaSchedules) {
                if (x.idKantor.equals(c.s("idKantor")) && !c.s("tanggal").isEmpty() && x.tanggal.startsWith(c.s("tanggal"))) {
                    idJadwal = x.id;
                }
            }
        }
        State.RtaRegistration reg = registration(code);
        if (reg == null) {
            for (State.RtaRegistration r : state.rtaRegistrations) {
                if (r.idPegawai.equals(c.me.id) && r.idJadwal.equals(idJadwal)) {
                    reg = r;
                }
            }
        }
        if (reg != null) {
            if (reg.attended) {
                return refused("Attendance already recorded");
            }
            reg.attended = true;
            reg.attendedAt = now();
            return done("Attendance recorded");
        }
        State.RtaSchedule s = schedule(idJadwal);
        if (s == null) {
            return refused("Schedule not found");
        }
        return register(s, c.me);
    }

    /** Registers the employee for the schedule, unless it is full. */
    private Object register(State.RtaSchedule s, State.Employee e) {
        if (registered(s) >= s.kuota) {
            return refused("This schedule is full");
        }
        State.RtaRegistration r = new State.RtaRegistration();
        r.id = state.newId();
        r.idJadwal = s.id;
        r.idPegawai = e.id;
        r.tanggal = now();
        state.rtaRegistrations.add(r);
        return done("Registered");
    }

    /** Books the schedule named by the body for the signed-in user. */
    private Object jadwalRtaSimpan(Call c) {
        State.RtaSchedule s = schedule(c.bodyString());
        if (s == null) {
            return refused("Schedule not found");
        }
        for (State.RtaRegistration r : state.rtaRegistrations) {
            if (r.idPegawai.equals(c.me.id) && r.idJadwal.equals(s.id)) {
                return refused("You are already registered for this schedule");
            }
        }
        return register(s, c.me);
    }

    /**
     * A test result: for a tracing PCR request (unixRequest) it completes that request, else it is
     * a test the user took on their own, kept as an attended registration without a schedule.
     */
    private Object jadwalRtaMandiriSimpan(Call c) {
        if (c.s("jenis").isEmpty() || c.s("hasil").isEmpty()) {
            return refused("Give the test type and its result");
        }
        if (parseDate(c.s("tanggal")) == null) {
            return refused("Give the date");
        }
        String unix = c.s("unixRequest");
        if (!unix.isEmpty() && !"0".equals(unix)) {
            State.Tracing t = tracing(unix, c.me);
            if (t == null) {
                return refused("PCR request not found");
            }
            t.jenis = c.s("jenis");
            t.hasil = c.s("hasil");
            t.url = c.s("url").isEmpty() ? t.url : c.s("url");
            t.status = "2";
            return done("Result saved");
        }
        State.RtaRegistration r = new State.RtaRegistration();
        r.id = state.newId();
        r.idJadwal = "";
        r.idPegawai = c.me.id;
        r.tanggal = c.s("tanggal");
        r.lokasi = c.s("lokasi");
        r.jenis = c.s("jenis");
        r.hasil = c.s("hasil");
        r.url = c.s("url");
        r.attended = true;
        r.attendedAt = now();
        state.rtaRegistrations.add(r);
        return done("Result saved");
    }

    private Object downloadRta(Call c) {
        State.RtaRegistration r = registration(c.bodyString());
        if (r == null || r.hasil.isEmpty()) {
            return dash("", r == null ? "Registration not found" : "No result yet");
        }
        return dash("1", r.hasil);
    }

    private static String tracingStatusName(State.Tracing t) {
        return "0".equals(t.status) ? "Scheduled" : "1".equals(t.status) ? "PCR requested" : "Done";
    }

    /** A test result as the result sheet names its code (1 Negatif, 2 Positif). */
    private static String resultWord(String hasil) {
        return "1".equals(hasil) ? "Negatif" : "2".equals(hasil) ? "Positif" : hasil;
    }

    private State.Tracing tracing(String id, State.Employee me) {
        for (State.Tracing t : state.tracing) {
            if (t.id.equals(id) && t.idPegawai.equals(me.id)) {
                return t;
            }
        }
        return null;
    }

    private Object tracingRta(Call c) {
        List<String> rows = new ArrayList<>();
        for (State.Tracing t : state.tracing) {
            if (t.idPegawai.equals(c.me.id)) {
                // the columns as the tracing list reads them: id, organisation, -, status, status
                // name, colour, -, test type, -, office/place, date, date, place, detail flag,
                // complaint, employee, remark, created, modified, created by, modified by, group
                rows.add(row(t.id, c.me.organisasi, "", t.status, tracingStatusName(t),
                        "0".equals(t.status) ? "#F9A825" : "#2E7D32", "", t.jenis, "", t.lokasi, rtaDate(t.tanggal),
                        rtaDate(t.tanggal), t.lokasi, "1", t.keluhan, c.me.nama, resultWord(t.hasil), t.tanggal, t.tanggal,
                        c.me.id, c.me.id, "Tracing"));
            }
        }
        return dash(testList(rows, c, "No tracing"));
    }

    /** One PCR request in the schedule-record layout, for the result form. */
    private Object tracingPcrDetail(Call c) {
        State.Tracing t = tracing(c.bodyString(), c.me);
        if (t == null) {
            return refused("PCR request not found");
        }
        return dash(row(t.id, c.me.organisasi, "", t.lokasi, t.tanggal, t.tanggal, c.me.lvl, c.me.id, t.lokasi,
                "", t.status, tracingStatusName(t), "0".equals(t.status) ? "#F9A825" : "#2E7D32", t.keluhan));
    }

    private Object pcrSimpan(Call c) {
        State.Tracing t = tracing(c.s("unix"), c.me);
        if (t == null) {
            return refused("Tracing not found");
        }
        // the request form sends the complaint and a file; date and place only when given
        if (c.s("keluhan").isEmpty()) {
            return refused("Describe your complaint");
        }
        if (parseDate(c.s("tanggal")) != null) {
            t.tanggal = c.s("tanggal");
        }
        if (!c.s("lokasi").isEmpty()) {
            t.lokasi = c.s("lokasi");
        }
        t.keluhan = c.s("keluhan");
        t.url = c.s("url");
        t.status = "1";
        return done("PCR request sent");
    }

    // ---------------------------------------------------------------- letters

    private boolean addressedTo(State.Letter l, State.Employee me) {
        if (l.kepada.contains(me.id)) {
            return true;
        }
        for (State.Disposition d : l.dispositions) {
            if (d.kepada != null && List.of(d.kepada.split(",")).contains(me.id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A letter row as the inbox reads it (number, subject, nature, date, sender, date shown, id,
     * kind, attachment count) or the sentbox (id, subject, nature, date, nature as status, date
     * shown, number, kind, recipients, attachment count).
     */
    private String letterRow(State.Letter l, boolean inbox) {
        List<String> names = new ArrayList<>();
        for (String id : l.kepada) {
            names.add(name(id));
        }
        String count = String.valueOf(l.attachments.size());
        if (inbox) {
            return row(l.nomor, l.perihal, l.sifat, rtaDate(l.tanggal), name(l.dari), l.tanggal, l.id, l.jenis, count);
        }
        return row(l.id, l.perihal, l.sifat, rtaDate(l.tanggal), l.sifat, l.tanggal, l.nomor, l.jenis,
                String.join(", ", names), count);
    }

    /** A paged list of the letter lists: with no rows, "" then the message, as their presenters read it. */
    private static String letterPage(List<String> rows, Call c, String emptyMessage) {
        return rows.isEmpty() ? "@@" + clean(emptyMessage) + "@@0@@@@" : paged(rows, c, null);
    }

    private Object letterList(Call c, boolean inbox) {
        String q = c.s("search").toLowerCase(Locale.ROOT);
        List<String> rows = new ArrayList<>();
        for (State.Letter l : state.letters) {
            boolean mine = inbox ? l.kepada.contains(c.me.id) : l.dari.equals(c.me.id);
            if (mine && (q.isEmpty() || l.perihal.toLowerCase(Locale.ROOT).contains(q)
                    || l.nomor.toLowerCase(Locale.ROOT).contains(q))) {
                rows.add(letterRow(l, inbox));
            }
        }
        return dash(letterPage(rows, c, "No letters"));
    }

    private Object dispositionList(Call c) {
        String q = c.s("search").toLowerCase(Locale.ROOT);
        List<String> rows = new ArrayList<>();
        for (State.Letter l : state.letters) {
            for (State.Disposition d : l.dispositions) {
                if (d.kepada != null && List.of(d.kepada.split(",")).contains(c.me.id)
                        && (q.isEmpty() || l.perihal.toLowerCase(Locale.ROOT).contains(q))) {
                    // number, subject, comment, date, sender, date shown, disposition id, letter id,
                    // kind, who forwarded it, attachment count
                    rows.add(row(l.nomor, l.perihal, d.komentar, rtaDate(l.tanggal), name(l.dari), d.tanggal, d.id,
                            l.id, l.jenis, name(d.idPegawai), l.attachments.size()));
                }
            }
        }
        return dash(letterPage(rows, c, "No dispositions"));
    }

    private Object dispositionSubmit(Call c) {
        State.Letter l = state.letter(c.s("idSurat"));
        if (l == null || !addressedTo(l, c.me)) {
            return refused("Letter not found");
        }
        List<String> to = new ArrayList<>();
        for (String id : c.s("disposisi").split("[,;#\\s]+")) {
            if (state.employee(id) != null) {
                to.add(id);
            }
        }
        if (to.isEmpty()) {
            return refused("Choose who receives the disposition");
        }
        State.Disposition d = new State.Disposition();
        d.id = state.newId();
        d.idPegawai = c.me.id;
        d.kepada = String.join(",", to);
        d.komentar = c.s("komentar");
        d.tindakLanjut = c.s("tindakLanjutAction");
        d.tanggal = now();
        l.dispositions.add(d);
        for (String id : to) {
            // "H": the notification list and push open ViewFileActivity on the letter for this kind.
            notify(id, "H", c.me.nama + " forwarded a letter: " + l.perihal, l.id, "");
        }
        // The disposition screen takes an empty Data1 as sent.
        return dash("", "Disposition sent");
    }

    private Object dispositionFrequent(Call c) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (State.Letter l : state.letters) {
            for (State.Disposition d : l.dispositions) {
                if (d.idPegawai.equals(c.me.id)) {
                    for (String id : d.kepada.split(",")) {
                        counts.merge(id, 1, Integer::sum);
                    }
                }
            }
        }
        List<String> rows = new ArrayList<>();
        for (String id : counts.keySet()) {
            State.Employee e = state.employee(id);
            if (e != null) {
                rows.add(row(e.id, e.nama, e.jabatan, e.photo, counts.get(id)));
            }
        }
        // The add screen drops the last piece and takes a leading "" as no rows.
        return dash(rows.isEmpty() ? "@@" + clean("No frequent recipients") + "@@" : records(rows));
    }

    private Object dispositionPegawai(Call c) {
        // The recipient search sends the name typed as "nama".
        String q = c.s("nama").toLowerCase(Locale.ROOT);
        List<String> rows = new ArrayList<>();
        for (State.Employee e : state.employees) {
            if (!e.id.equals(c.me.id) && (q.isEmpty() || e.nama.toLowerCase(Locale.ROOT).contains(q))) {
                rows.add(row(e.id, e.nama, e.jabatan, e.photo, e.bidang));
            }
        }
        return dash(paged(rows, c, "No employee found"));
    }

    private Map<String, Object> lampiranDto(State.Attachment a, boolean tenant) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("attachment_id", a.id);
        m.put("attachment_name", a.name);
        m.put("attachment_type", a.type);
        m.put("attachment_size", String.valueOf(Base64.getDecoder().decode(a.content).length));
        m.put("deskripsi", a.deskripsi);
        m.put("attachment_url", "");
        m.put("attachment_name_file", a.name);
        m.put("isTenant", tenant);
        return m;
    }

    /** BaseIBCLampiranResponse<LampiranDto> */
    private Object lampiranList(Call c) {
        State.Letter l = state.letter(c.s("idSurat"));
        Map<String, Object> m = new LinkedHashMap<>();
        List<Object> data = new ArrayList<>();
        if (l != null && (addressedTo(l, c.me) || l.dari.equals(c.me.id))) {
            for (State.Attachment a : l.attachments) {
                data.add(lampiranDto(a, false));
            }
        }
        m.put("code", l == null ? 404 : 200);
        m.put("message", l == null ? "Letter not found" : "OK");
        m.put("data", data);
        return m;
    }

    /** BaseIBCDownloadLampiranResponse<String>: the attachment as base64. */
    private Object lampiranDownload(Call c) {
        // The attachment screen sends only the attachment's id: it is looked up in the letters the
        // user sent or received.
        Map<String, Object> m = new LinkedHashMap<>();
        State.Attachment found = null;
        for (State.Letter l : state.letters) {
            if (addressedTo(l, c.me) || l.dari.equals(c.me.id)) {
                for (State.Attachment a : l.attachments) {
                    if (a.id.equals(c.s("idLampiran"))) {
                        found = a;
                    }
                }
            }
        }
        m.put("code", found == null ? 404 : 200);
        m.put("message", found == null ? "Attachment not found" : "OK");
        m.put("attachment_encode", found == null ? "" : found.content);
        return m;
    }

    /**
     * A tenant letter's attachments as ListAttachmentPresenterImp reads them: id, the file's URL
     * (ending in name/extension), name, description, size in bytes; each row followed by "@@".
     */
    private Object lampiranTenantList(Call c) {
        State.Letter l = state.letter(c.bodyString());
        List<String> rows = new ArrayList<>();
        if (l != null) {
            for (State.Attachment a : l.attachments) {
                String base = a.name.contains(".") ? a.name.substring(0, a.name.lastIndexOf('.')) : a.name;
                rows.add(row(a.id, c.baseUrl + "/cdn/lampiran/" + a.id + "/" + base + "/" + a.type, a.name,
                        a.deskripsi, Base64.getDecoder().decode(a.content).length));
            }
        }
        return dash(rows.isEmpty() ? "@@" + clean("No attachments") + "@@" : records(rows));
    }

    /** A letter's attachment file, opened by URL like the uploaded files. */
    private Object serveLampiran(Call c) {
        String id = c.pathParam.split("/")[0];
        Reply reply = new Reply();
        for (State.Letter l : state.letters) {
            for (State.Attachment a : l.attachments) {
                if (a.id.equals(id)) {
                    reply.raw = Base64.getDecoder().decode(a.content);
                    reply.contentType = "application/octet-stream";
                    return reply;
                }
            }
        }
        reply.http = 404;
        reply.body = failure(404, "File not found");
        return reply;
    }

    private String letterHtmlText(State.Letter l) {
        return "<html><body><h3>" + l.perihal + "</h3><p>No. " + l.nomor + " — " + l.tanggal + "</p><p>From: "
                + name(l.dari) + "</p><div>" + l.isi + "</div></body></html>";
    }

    private Map<String, Object> ibcDto(State.Letter l) {
        List<String> names = new ArrayList<>();
        for (String id : l.kepada) {
            names.add(name(id));
        }
        State.Employee from = state.employee(l.dari);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("nomor_surat", l.nomor);
        m.put("tanggal_surat", l.tanggal);
        m.put("sifat_surat", l.sifat);
        m.put("lampiran", String.valueOf(l.attachments.size()));
        m.put("perihal", l.perihal);
        m.put("jenis_surat", l.jenis);
        m.put("isi_surat", l.isi);
        m.put("kepada", String.join(", ", names));
        m.put("tembusan", l.tembusan);
        m.put("jabatan", from == null ? "" : from.jabatan);
        m.put("dari", from == null ? "" : from.nama);
        m.put("status", "1");
        m.put("nip", from == null ? "" : from.nip);
        m.put("html_encode", Base64.getEncoder().encodeToString(letterHtmlText(l).getBytes(StandardCharsets.UTF_8)));
        m.put("pdf_encode", Base64.getEncoder().encodeToString(Pdf.of(l.perihal + " " + l.nomor)));
        m.put("isTenant", false);
        return m;
    }

    private Map<String, Object> ibcEnvelope(State.Letter l, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("message", l == null ? "Letter not found" : "OK");
        m.put("status", l == null ? 404 : 200);
        m.put("success", l != null);
        // The letter readers (inbox, sentbox, disposition list, file view) take code 1 as found.
        m.put("code", l == null ? 404 : 1);
        m.put("pdf_encode", l == null ? "" : Base64.getEncoder().encodeToString(Pdf.of(l.perihal + " " + l.nomor)));
        m.put("html_encode", l == null ? ""
                : Base64.getEncoder().encodeToString(letterHtmlText(l).getBytes(StandardCharsets.UTF_8)));
        m.put("data_surat", data);
        return m;
    }

    /** letters service ViewSurat: BaseResponseIBC<ArrayList<IBCDto>> */
    private Object letterHtml(Call c) {
        State.Letter l = state.letter(c.query.get("id_surat"));
        return ibcEnvelope(l, l == null ? new ArrayList<>() : List.of(ibcDto(l)));
    }

    /** letters service DownloadSurat: BaseResponseIBC<IBCDto> */
    private Object letterPdf(Call c) {
        State.Letter l = state.letter(c.query.get("id_surat"));
        return ibcEnvelope(l, l == null ? null : ibcDto(l));
    }

    private Object letterHtmlTenant(Call c) {
        State.Letter l = state.letter(c.pathParam);
        if (l == null) {
            return dash("", "Letter not found");
        }
        // Data1 the letter's number (empty: Data2 is the error), Data2 the letter as HTML (the app
        // shows a tenant's letter as it comes, unencoded), Data3 the attachment count##letter id.
        return dash(l.nomor, letterHtmlText(l), l.attachments.size() + "##" + l.id);
    }

    // ---------------------------------------------------------------- uploads

    private State.StoredFile keep(Call c) {
        Multipart.Part file = c.parts == null ? null : c.parts.get("file");
        if (file == null || file.bytes.length == 0) {
            return null;
        }
        State.StoredFile f = new State.StoredFile();
        f.id = state.newId();
        f.name = file.filename == null || file.filename.isEmpty() ? "file" : file.filename.replaceAll("[/\\\\]", "_");
        f.contentType = file.contentType == null ? "application/octet-stream" : file.contentType;
        f.idPegawai = c.me.id;
        f.bytes = file.bytes;
        for (Map.Entry<String, Multipart.Part> p : c.parts.entrySet()) {
            if (!p.getKey().equals("file")) {
                f.fields.put(p.getKey(), p.getValue().text());
            }
        }
        state.files.put(f.id, f);
        return f;
    }

    private String url(Call c, State.StoredFile f) {
        return c.baseUrl + "/cdn/files/" + f.id + "/" + f.name;
    }

    private static String extension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** BaseResponse<UploadFileDto> */
    private Object uploadFile(Call c) {
        State.StoredFile f = keep(c);
        if (f == null) {
            return failure(400, "No file");
        }
        Map<String, Object> dto = new LinkedHashMap<>();
        dto.put("filename", f.name);
        dto.put("uri", null);
        dto.put("size", (long) f.bytes.length);
        dto.put("type", extension(f.name));
        dto.put("idPegawai", c.me.id);
        dto.put("tanggal", f.fields.getOrDefault("tanggal", now()));
        dto.put("inOut", null);
        dto.put("urlPath", url(c, f));
        dto.put("isIbc", false);
        dto.put("isPayslip", false);
        dto.put("idSurat", "");
        return envelope(true, 200, "OK", dto);
    }

    private Object uploadAbsensi(Call c) {
        State.StoredFile f = keep(c);
        if (f == null) {
            return failure(400, "No photo");
        }
        String refused = storeCheck(c.me, c.s("inOut"), c.s("tanggal"), c.s("tanggal"), "", "", "", "", url(c, f),
                "", "", false);
        if (refused != null) {
            return refused(refused);
        }
        return dash(stored.id + "@@Saved@@" + url(c, f));
    }

    private Object uploadPresensi(Call c, boolean offline) {
        State.StoredFile f = keep(c);
        if (f == null) {
            return dash("@@No photo@@");
        }
        State.Employee e = c.me;
        if (!c.s("idPegawai").isEmpty() && !c.s("idPegawai").equals(e.id)) {
            return dash("@@You can only check in for yourself@@");
        }
        String kantorId = c.s("kantorId");
        String refused = storeCheck(e, c.s("inOut"), c.s("tanggal"), c.s("waktu"), c.s("wfhWfo"), kantorId,
                c.s("latitude"), c.s("longitude"), url(c, f), c.s("accuracyLocation"), c.s("keterangan"), offline);
        if (refused != null) {
            return dash("@@" + clean(refused) + "@@");
        }
        return dash(stored.id + "@@" + (isIn(c.s("inOut")) ? "Check-in" : "Check-out") + " saved@@" + url(c, f));
    }

    private Object serveFile(Call c) {
        String id = c.pathParam.split("/")[0];
        State.StoredFile f = state.files.get(id);
        Reply reply = new Reply();
        if (f == null) {
            reply.http = 404;
            reply.body = failure(404, "File not found");
            return reply;
        }
        reply.raw = f.bytes;
        reply.contentType = f.contentType;
        return reply;
    }
}
