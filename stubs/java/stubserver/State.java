/*
 * Stand-in for the app's HTTPS API servers (attendance.example/v1, letters.example and the
 * upload CDN service.example/cdn): the data they keep. Loaded from a seed file at start and then
 * held in memory only; every answer of StubServer is computed from it.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/** What the server holds. Public fields so that tests can read what it now keeps. */
public final class State {

    public static final class Shift {
        public String kode;
        public String nama;
        public String shiftKe;
        public String jamMasuk;
        public String jamKeluar;
        /** ISO day numbers (1 = Monday) worked. */
        public List<Integer> hariKerja = new ArrayList<>();
    }

    public static final class Leave {
        public String type = "0100";
        public String name = "Annual leave";
        public int total;
        public int used;
    }

    public static final class Family {
        public String unix;
        /** "1" spouse, "2" child. */
        public String type;
        public String nama;
        public String birthDate;
        public String since;
        public String noKartu;
        public String urlFile;
    }

    public static final class Device {
        public String idDevice;
        public String nama;
        public String insertDate;
    }

    public static final class Uniform {
        public String unix;
        public String firstSize = "";
        public String firstType = "";
        public String secondSize = "";
        public String secondType = "";
        public String sportSize = "";
        public String sportType = "";
        public String hijab = "0";
    }

    /** COVID-19 vaccinations: certificate id, then date and place of each dose and the booster. */
    public static final class Vaccine {
        public String idVaksin = "";
        public String tglVaksin1 = "";
        public String lokasiVaksin1 = "";
        public String tglVaksin2 = "";
        public String lokasiVaksin2 = "";
        public String tglBooster = "";
        public String lokasiBooster = "";
    }

    public static final class Employee {
        public String id;
        public String email;
        public String password;
        public String phone;
        public String nip;
        public String nama;
        public String namaPanggilan;
        public String jabatan;
        public String bidang;
        public String organisasi;
        public String lvl;
        public String superiorId;
        public String alamat;
        public String alamatDomisili;
        public String kelamin;
        public String whatsapp;
        public String tempatLahir;
        public String tanggalLahir;
        public String agama;
        public String golonganDarah;
        public String ijazah;
        /** "1" married, "0" not married. */
        public String maritalStatus;
        public String photo = "";
        public String nationality = "Indonesia";
        public String namaPerusahaan;
        public String pjtk = "";
        public String noKtp = "";
        public String npwp = "";
        public String bpjsKesehatan = "";
        public String bpjsKetenagakerjaan = "";
        public String rekDplk = "";
        public String bankDplk = "";
        public String rekGaji = "";
        public String bankGaji = "";
        public String noAdmedika = "";
        public String noKartu = "";
        public String selfieTimer = "3";
        public String tipePegawai = "1";
        public List<String> officeIds = new ArrayList<>();
        public Shift shift = new Shift();
        public List<Leave> leave = new ArrayList<>();
        public List<Family> family = new ArrayList<>();
        public List<Device> devices = new ArrayList<>();
        public Uniform uniform = new Uniform();
        public Vaccine vaccine = new Vaccine();
        /** The last position reported by background tracking. */
        public String lastLatitude;
        public String lastLongitude;
        public String lastPositionTime;
        public List<String> fcmTokens = new ArrayList<>();
    }

    public static final class Office {
        public String id;
        public String nama;
        public String alamat;
        public String kota;
        public String provinsi;
        public String latitude;
        public String longitude;
        public String radius;
        public String zona = "7";
    }

    public static final class Company {
        public String kode;
        public String nama;
    }

    public static final class Message {
        public String id;
        public String idPegawai;
        public String header;
        public String pesan;
        public String tanggalMulai;
        public String tanggalSelesai;
        public String tanggalCreated;
        public String warna;
        public String tampilkan = "Y";
        public List<String> readBy = new ArrayList<>();
    }

    public static final class Notification {
        public String id;
        public String idPegawai;
        public String jenis;
        public String kelompok;
        public String isi;
        public String tanggal;
        public String idSubmission;
        public String status = "";
        public boolean read;
    }

    public static final class Attachment {
        public String id;
        public String name;
        public String type;
        public String deskripsi = "";
        /** The attachment's bytes, base64. */
        public String content;
    }

    public static final class Disposition {
        public String id;
        public String idPegawai;
        public String kepada;
        public String komentar;
        public String tindakLanjut;
        public String tanggal;
    }

    public static final class Letter {
        public String id;
        public String nomor;
        public String tanggal;
        public String sifat;
        public String perihal;
        public String jenis;
        public String isi;
        public String dari;
        public List<String> kepada = new ArrayList<>();
        public String tembusan = "";
        public List<Attachment> attachments = new ArrayList<>();
        public List<Disposition> dispositions = new ArrayList<>();
    }

    public static final class RtaSchedule {
        public String id;
        public String idKantor;
        public String lokasi;
        public String tanggal;
        public String tanggalExpired;
        public String jenisTest = "RTA";
        public int kuota;
        public String description = "";
    }

    public static final class RtaRegistration {
        public String id;
        public String idJadwal;
        public String idPegawai;
        public String tanggal;
        public boolean attended;
        public String attendedAt = "";
        public String hasil = "";
        /** A test taken on one's own (no schedule): its type, place and result file. */
        public String jenis = "";
        public String lokasi = "";
        public String url = "";
    }

    public static final class Tracing {
        public String id;
        public String idPegawai;
        public String tanggal;
        public String lokasi;
        public String keluhan = "";
        public String url = "";
        /** 0 scheduled, 1 PCR requested, 2 done. */
        public String status = "0";
        public String jenis = "";
        public String hasil = "";
    }

    public static final class VdpComment {
        public String idPegawai;
        public String comment;
        public String tanggal;
    }

    public static final class Vdp {
        public int id;
        public String jenis;
        public String title;
        public String startDate;
        public String endDate;
        public String speaker;
        public String note;
        public String clue;
        public List<VdpComment> comments = new ArrayList<>();
    }

    public static final class Report {
        public String id;
        public String idPegawai;
        public String judul;
        public String keterangan;
        public String tglReport;
        public String jamMulai;
        public String jamSelesai;
        public String peserta = "";
        public String urlFile = "";
    }

    /** One day of attendance of one employee. */
    public static final class Attendance {
        /** Given by the server when it stores the first check of the day. */
        public String id;
        public String idPegawai;
        /** yyyy-MM-dd */
        public String date;
        public String wfhWfo = "";
        public String jamMasuk = "";
        public String jamKeluar = "";
        public String kantorMasuk = "";
        public String kantorKeluar = "";
        public String latMasuk = "";
        public String lonMasuk = "";
        public String latKeluar = "";
        public String lonKeluar = "";
        public String fotoMasuk = "";
        public String fotoKeluar = "";
        public String akurasiMasuk = "";
        public String akurasiKeluar = "";
        public String keterangan = "";
        public boolean offline;
    }

    /**
     * A request waiting for, or given, the superior's decision. kind: TM (absence/leave/permit,
     * code = kodeTidakMasuk), LMB (overtime), WFH (work-from-home days), KA (attendance
     * correction), RMB (reimbursement), PCR (PCR test).
     */
    public static final class Submission {
        public String id;
        public String kind;
        public String code;
        public String idPegawai;
        public String startDate;
        public String endDate;
        public String keterangan = "";
        public String urlFile = "";
        public String created;
        /** 0 waiting, 1 approved, 2 rejected. */
        public String status = "0";
        public String approverId = "";
        public String reasonReviewer = "";
        public String decided = "";
        public Map<String, String> extra = new LinkedHashMap<>();
    }

    public static final class StoredFile {
        public String id;
        public String name;
        public String contentType;
        public String idPegawai;
        public byte[] bytes;
        public Map<String, String> fields = new LinkedHashMap<>();
    }

    public List<Employee> employees = new ArrayList<>();
    public List<Office> offices = new ArrayList<>();
    public List<Company> companies = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
    public List<Notification> notifications = new ArrayList<>();
    public List<Letter> letters = new ArrayList<>();
    public List<RtaSchedule> rtaSchedules = new ArrayList<>();
    public List<RtaRegistration> rtaRegistrations = new ArrayList<>();
    public List<Tracing> tracing = new ArrayList<>();
    public List<Vdp> vdp = new ArrayList<>();
    public List<Report> reports = new ArrayList<>();
    public List<Attendance> attendance = new ArrayList<>();
    public List<Submission> submissions = new ArrayList<>();
    /** Menu switches answered by menu/get: name → "1" shown, "0" hidden. */
    public Map<String, String> menu = new LinkedHashMap<>();

    // Runtime state, not in the seed.
    public transient Map<String, StoredFile> files = new LinkedHashMap<>();
    /** token → employee id */
    public transient Map<String, String> sessions = new LinkedHashMap<>();
    /** phone → OTP issued by checkPhone */
    public transient Map<String, String> otps = new LinkedHashMap<>();
    /** phones whose OTP was confirmed */
    public transient List<String> confirmedPhones = new ArrayList<>();
    /** e-mails whose password login passed, waiting for checkpass */
    public transient List<String> passwordChecked = new ArrayList<>();
    /** QR codes issued by qr/simpan: code → employee id */
    public transient Map<String, String> qrCodes = new LinkedHashMap<>();

    private transient AtomicLong ids = new AtomicLong(System.currentTimeMillis() / 1000L);

    /** A new unique id (a unix-like number, as the app's "unix" fields expect). */
    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    public static State load(Path seed) throws IOException {
        Gson gson = new GsonBuilder().create();
        State state = gson.fromJson(Files.readString(seed, StandardCharsets.UTF_8), State.class);
        state.files = new LinkedHashMap<>();
        state.sessions = new LinkedHashMap<>();
        state.otps = new LinkedHashMap<>();
        state.confirmedPhones = new ArrayList<>();
        state.passwordChecked = new ArrayList<>();
        state.qrCodes = new LinkedHashMap<>();
        state.ids = new AtomicLong(System.currentTimeMillis() / 1000L);
        return state;
    }

    public Employee employee(String id) {
        if (id == null) {
            return null;
        }
        for (Employee e : employees) {
            if (id.equals(e.id)) {
                return e;
            }
        }
        return null;
    }

    public Employee employeeByEmail(String email) {
        if (email == null) {
            return null;
        }
        for (Employee e : employees) {
            if (email.trim().equalsIgnoreCase(e.email)) {
                return e;
            }
        }
        return null;
    }

    public Employee employeeByPhone(String phone) {
        String p = normalizePhone(phone);
        if (p.isEmpty()) {
            return null;
        }
        for (Employee e : employees) {
            if (p.equals(normalizePhone(e.phone))) {
                return e;
            }
        }
        return null;
    }

    public List<Employee> subordinates(String superiorId) {
        List<Employee> list = new ArrayList<>();
        for (Employee e : employees) {
            if (superiorId != null && superiorId.equals(e.superiorId)) {
                list.add(e);
            }
        }
        return list;
    }

    public Office office(String id) {
        for (Office o : offices) {
            if (o.id.equals(id)) {
                return o;
            }
        }
        return null;
    }

    public Submission submission(String id) {
        for (Submission s : submissions) {
            if (s.id.equals(id)) {
                return s;
            }
        }
        return null;
    }

    public Attendance attendance(String idPegawai, String date) {
        for (Attendance a : attendance) {
            if (a.idPegawai.equals(idPegawai) && a.date.equals(date)) {
                return a;
            }
        }
        return null;
    }

    public Letter letter(String id) {
        for (Letter l : letters) {
            if (l.id.equals(id)) {
                return l;
            }
        }
        return null;
    }

    /** Phone numbers compared as local numbers: "+62 812-…" and "0812…" are the same. */
    public static String normalizePhone(String phone) {
        if (phone == null) {
            return "";
        }
        String digits = phone.replaceAll("[^0-9]", "");
        if (digits.startsWith("62")) {
            digits = "0" + digits.substring(2);
        } else if (!digits.isEmpty() && !digits.startsWith("0")) {
            digits = "0" + digits;
        }
        return digits;
    }
}
