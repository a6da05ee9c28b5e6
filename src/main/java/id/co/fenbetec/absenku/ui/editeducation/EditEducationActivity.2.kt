package id.co.fenbetec.absenku.ui.editeducation

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.ProfileDto
import id.co.fenbetec.absenku.data.model.local.UploadFileDto
import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs
import id.co.fenbetec.absenku.widget.InputEditText
import javax.inject.Inject
import app.source.main.core.module.sheet.picker.IjazahPickerSheet
import app.ui.base.BaseActivity
import app.source.main.core.module.education.adapter.EducationFileAdapter
import app.source.main.core.module.mvp.EditEducationPresenter
import app.source.main.core.module.mvp.EditEducationView

/**
 * Screen for editing the education part of a profile. One diploma level is picked, and that level
 * decides which sections are shown and which attachments must be present.
 */
class EditEducationActivity : BaseActivity(), EditEducationView {

    companion object

    /**
     * Attached to this view at the start of populateForm, before any field is filled.
     */
    @Inject
    lateinit var presenter: EditEducationPresenter

    @Inject
    lateinit var ijazahSheet: IjazahPickerSheet

    /**
     * Each level has its own adapter so that its file list can be cleared and refilled without
     * touching the others.
     */
    @Inject
    lateinit var adapterFileSma: EducationFileAdapter

    @Inject
    lateinit var adapterFileD1: EducationFileAdapter

    @Inject
    lateinit var fileLayoutManager1: LinearLayoutManager

    @Inject
    lateinit var adapterFileD2: EducationFileAdapter

    @Inject
    lateinit var adapterFileD3: EducationFileAdapter

    @Inject
    lateinit var adapterFileD4: EducationFileAdapter

    @Inject
    lateinit var fileLayoutManager2: LinearLayoutManager

    @Inject
    lateinit var adapterFileS1: EducationFileAdapter

    @Inject
    lateinit var fileLayoutManager3: LinearLayoutManager

    @Inject
    lateinit var adapterFileS2: EducationFileAdapter

    @Inject
    lateinit var adapterFileS3: EducationFileAdapter

    /**
     * The *Required flags mark the sections that need an attachment for the currently picked
     * level. Every branch of the level switch sets all eight of them, so no flag keeps a value
     * from an earlier pick.
     */
    var smaRequired = false
    var d1Required = false
    var d2Required = false
    var d3Required = false
    var d4Required = false
    var s1Required = false
    var s2Required = false
    var s3Required = false
    /**
     * The *FileEmpty flags are true while a required section still has no attachment. A branch
     * sets its own level's flag to true and all others to false, then clears it again once a
     * stored file is found.
     */
    var smaFileEmpty = false
    /**
     * These starting values apply only until populateForm or the picker sets all eight flags. They
     * do not follow the *Required flags, which all start false.
     */
    var d1FileEmpty = true
    var d2FileEmpty = true
    var d3FileEmpty = true
    var d4FileEmpty = true
    var s1FileEmpty = false
    var s2FileEmpty = false
    var s3FileEmpty = false

    /**
     * Fills the text fields, shows the sections for the stored level with any stored files, and
     * wires the level picker. It calls attachView itself, so it must run before any presenter call
     * that reports back to this view.
     */
    override fun populateForm(data: ArrayList<String>, profile: ProfileDto?, isEdit: Boolean) {
        presenter.attachView(this)

        // A value saved in the local profile wins over the one passed in. The passed profile is
        // used only when the local value is null or empty.
        findViewById<InputEditText>(R.id.txt_ijazah_terakhir).setText(
            if (presenter.getLocalProfile()?.ijazah.isNullOrEmpty())
                profile?.ijazah
            else
                presenter.getLocalProfile()?.ijazah
        )

        findViewById<InputEditText>(R.id.txt_sma).setText(
            if (presenter.getLocalProfile()?.sma.isNullOrEmpty())
                profile?.sma
            else
                presenter.getLocalProfile()?.sma
        )

        findViewById<InputEditText>(R.id.txt_jurusan_sma).setText(
            if (presenter.getLocalProfile()?.jurusanSMA.isNullOrEmpty())
                profile?.jurusanSMA
            else
                presenter.getLocalProfile()?.jurusanSMA
        )

        findViewById<InputEditText>(R.id.txt_nama_d1).setText(
            if (presenter.getLocalProfile()?.namaUniversitasD1.isNullOrEmpty())
                profile?.namaUniversitasD1
            else
                presenter.getLocalProfile()?.namaUniversitasD1
        )

        findViewById<InputEditText>(R.id.txt_jurusan_d1).setText(
            if (presenter.getLocalProfile()?.jurusanD1.isNullOrEmpty())
                profile?.jurusanD1
            else
                presenter.getLocalProfile()?.jurusanD1
        )

        findViewById<InputEditText>(R.id.txt_ipk_d1).setText(
            if (presenter.getLocalProfile()?.ipkD1.isNullOrEmpty())
                profile?.ipkD1
            else
                presenter.getLocalProfile()?.ipkD1
        )

        findViewById<InputEditText>(R.id.txt_nama_d2).setText(
            if (presenter.getLocalProfile()?.namaUniversitasD2.isNullOrEmpty())
                profile?.namaUniversitasD2
            else
                presenter.getLocalProfile()?.namaUniversitasD2
        )

        findViewById<InputEditText>(R.id.txt_jurusan_d2).setText(
            if (presenter.getLocalProfile()?.jurusanD2.isNullOrEmpty())
                profile?.jurusanD2
            else
                presenter.getLocalProfile()?.jurusanD2
        )

        findViewById<InputEditText>(R.id.txt_ipk_d2).setText(
            if (presenter.getLocalProfile()?.ipkD2.isNullOrEmpty())
                profile?.ipkD2
            else
                presenter.getLocalProfile()?.ipkD2
        )

        findViewById<InputEditText>(R.id.txt_nama_d3).setText(
            if (presenter.getLocalProfile()?.namaUniversitasD3.isNullOrEmpty())
                profile?.namaUniversitasD3
            else
                presenter.getLocalProfile()?.namaUniversitasD3
        )

        findViewById<InputEditText>(R.id.txt_jurusan_d3).setText(
            if (presenter.getLocalProfile()?.jurusanD3.isNullOrEmpty())
                profile?.jurusanD3
            else
                presenter.getLocalProfile()?.jurusanD3
        )

        findViewById<InputEditText>(R.id.txt_ipk_d3).setText(
            if (presenter.getLocalProfile()?.ipkD3.isNullOrEmpty())
                profile?.ipkD3
            else
                presenter.getLocalProfile()?.ipkD3
        )

        findViewById<InputEditText>(R.id.txt_nama_d4).setText(
            if (presenter.getLocalProfile()?.namaUniversitasD4.isNullOrEmpty())
                profile?.namaUniversitasD4
            else
                presenter.getLocalProfile()?.namaUniversitasD4
        )

        findViewById<InputEditText>(R.id.txt_jurusan_d4).setText(
            if (presenter.getLocalProfile()?.jurusanD4.isNullOrEmpty())
                profile?.jurusanD4
            else
                presenter.getLocalProfile()?.jurusanD4
        )

        findViewById<InputEditText>(R.id.txt_ipk_d4).setText(
            if (presenter.getLocalProfile()?.ipkD4.isNullOrEmpty())
                profile?.ipkD4
            else
                presenter.getLocalProfile()?.ipkD4
        )

        findViewById<InputEditText>(R.id.txt_universitas_s1).setText(
            if (presenter.getLocalProfile()?.namaUniversitasS1.isNullOrEmpty())
                profile?.namaUniversitasS1
            else
                presenter.getLocalProfile()?.namaUniversitasS1
        )

        findViewById<InputEditText>(R.id.txt_jurusan_s1).setText(
            if (presenter.getLocalProfile()?.jurusanS1.isNullOrEmpty())
                profile?.jurusanS1
            else
                presenter.getLocalProfile()?.jurusanS1
        )

        findViewById<InputEditText>(R.id.txt_ipk_s1).setText(
            if (presenter.getLocalProfile()?.ipkS1.isNullOrEmpty())
                profile?.ipkS1
            else
                presenter.getLocalProfile()?.ipkS1
        )

        findViewById<InputEditText>(R.id.txt_universitas_s2).setText(
            if (presenter.getLocalProfile()?.namaUniversitasS2.isNullOrEmpty())
                profile?.namaUniversitasS2
            else
                presenter.getLocalProfile()?.namaUniversitasS2
        )

        findViewById<InputEditText>(R.id.txt_jurusan_s2).setText(
            if (presenter.getLocalProfile()?.jurusanS2.isNullOrEmpty())
                profile?.jurusanS2
            else
                presenter.getLocalProfile()?.jurusanS2
        )

        findViewById<InputEditText>(R.id.txt_ipk_s2).setText(
            if (presenter.getLocalProfile()?.ipkS2.isNullOrEmpty())
                profile?.ipkS2
            else
                presenter.getLocalProfile()?.ipkS2
        )

        findViewById<InputEditText>(R.id.txt_universitas_s3).setText(
            if (presenter.getLocalProfile()?.namaUniversitasS3.isNullOrEmpty())
                profile?.namaUniversitasS3
            else
                presenter.getLocalProfile()?.namaUniversitasS3
        )

        findViewById<InputEditText>(R.id.txt_jurusan_s3).setText(
            if (presenter.getLocalProfile()?.jurusanS3.isNullOrEmpty())
                profile?.jurusanS3
            else
                presenter.getLocalProfile()?.jurusanS3
        )

        findViewById<InputEditText>(R.id.txt_ipk_s3).setText(
            if (presenter.getLocalProfile()?.ipkS3.isNullOrEmpty())
                profile?.ipkS3
            else
                presenter.getLocalProfile()?.ipkS3
        )

        // The level is looked up from the passed profile's ijazah, not from the local one. The
        // sections shown can therefore differ from the ijazah text placed in the field above.
        val ijazah = presenter.findIjazah(this, profile?.ijazah)
        // When no level is found, every section and every flag keeps its current state.
        ijazah?.let {
            // The IDs 3 to 10 each select one layout of sections. No other value changes the
            // screen here.
            if (ijazah.ID?.toInt() == 3) {
                findViewById<LinearLayoutCompat>(R.id.view_sma).visibility = VISIBLE
                findViewById<LinearLayoutCompat>(R.id.view_d1).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d2).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d3).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d4).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_s1).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_s2).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_s3).visibility = GONE
                // Only the section of the picked level is marked as still missing its file.
                smaFileEmpty = true
                d1FileEmpty = false
                d2FileEmpty = false
                d3FileEmpty = false
                d4FileEmpty = false
                s1FileEmpty = false
                s2FileEmpty = false
                s3FileEmpty = false

                smaRequired = true
                d1Required = false
                d2Required = false
                d3Required = false
                d4Required = false
                s1Required = false
                s2Required = false
                s3Required = false

                // Files are taken from the passed profile only. A null or empty path leaves
                // smaFileEmpty true, so the SMA attachment stays required.
                profile?.ijazahSMA?.let {
                    if (it.isNotEmpty()) {
                        val f = arrayListOf<UploadFileDto>()
                        // The path segment before the last one is shown as the file name
                        val f1 = profile.ijazahSMA?.split("/")?.toMutableList()
                        // The last path segment is dropped. The new last element becomes the
                        // displayed name, as noted above.
                        f1?.removeAt(f1.lastIndex)

                        f.add(
                            UploadFileDto(
                                "Ijazah SMA/SMK/Setingkat",
                                uriPath = profile.ijazahSMA,
                                pdfName = f1?.last()
                            )
                        )

                        findViewById<RecyclerView>(R.id.recycler_view_file_sma).visibility =
                            VISIBLE
                        // Once a file is listed, the attach control is hidden so that the stored
                        // file is shown in its place.
                        findViewById<LinearLayoutCompat>(R.id.view_attach_sma).visibility = GONE

                        // The list is cleared before adding, so that a repeated call shows one
                        // entry rather than a duplicate.
                        adapterFileSma.clearItems()
                        adapterFileSma.addItems(f)

                        // This is cleared only when at least one segment is left after the drop.
                        smaFileEmpty = f1?.size!! <= 0

                        // The level tag passed here tells the presenter which section the loaded
                        // file belongs to.
                        presenter.loadIjazahFile(this, profile.ijazahSMA, "SMA")
                    }
                }
            } else if (ijazah.ID?.toInt() == 4) {
                findViewById<LinearLayoutCompat>(R.id.view_sma).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d1).visibility = VISIBLE
                findViewById<LinearLayoutCompat>(R.id.view_d2).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d3).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d4).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_s1).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_s2).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_s3).visibility = GONE
                smaFileEmpty = false
                d1FileEmpty = true
                d2FileEmpty = false
                d3FileEmpty = false
                d4FileEmpty = false
                s1FileEmpty = false
                s2FileEmpty = false
                s3FileEmpty = false

                smaRequired = false
                d1Required = true
                d2Required = false
                d3Required = false
                d4Required = false
                s1Required = false
                s2Required = false
                s3Required = false

                profile?.ijazahD1?.let {
                    if (it.isNotEmpty()) {
                        val f = arrayListOf<UploadFileDto>()
                        // For example, "a/b/c.pdf" splits into [a, b, c.pdf]. Dropping the last
                        // element leaves [a, b], so pdfName becomes "b".
                        val f1 = profile.ijazahD1?.split("/")?.toMutableList()
                        f1?.removeAt(f1.lastIndex)

                        f.add(
                            UploadFileDto(
                                "Ijazah D1",
                                uriPath = profile.ijazahD1,
                                pdfName = f1?.last()
                            )
                        )

                        findViewById<RecyclerView>(R.id.recycler_view_file_d1).visibility =
                            VISIBLE
                        findViewById<LinearLayoutCompat>(R.id.view_attach_d1).visibility = GONE

                        adapterFileD1.clearItems()
                        adapterFileD1.addItems(f)

                        d1FileEmpty = f1?.size!! <= 0

                        presenter.loadIjazahFile(this, profile.ijazahD1, "D1")
                    }
                }
            } else if (ijazah.ID?.toInt() == 5) {
                findViewById<LinearLayoutCompat>(R.id.view_sma).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d1).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d2).visibility = VISIBLE
                findViewById<LinearLayoutCompat>(R.id.view_d3).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d4).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_s1).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_s2).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_s3).visibility = GONE
                smaFileEmpty = false
                d1FileEmpty = false
                d2FileEmpty = true
                d3FileEmpty = false
                d4FileEmpty = false
                s1FileEmpty = false
                s2FileEmpty = false
                s3FileEmpty = false

                smaRequired = false
                d1Required = false
                d2Required = true
                d3Required = false
                d4Required = false
                s1Required = false
                s2Required = false
                s3Required = false

                profile?.ijazahD2?.let {
                    if (it.isNotEmpty()) {
                        val f = arrayListOf<UploadFileDto>()
                        val f1 = profile.ijazahD2?.split("/")?.toMutableList()
                        f1?.removeAt(f1.lastIndex)

                        f.add(
                            UploadFileDto(
                                "Ijazah D2",
                                uriPath = profile.ijazahD2,
                                pdfName = f1?.last()
                            )
                        )

                        findViewById<RecyclerView>(R.id.recycler_view_file_d2).visibility =
                            VISIBLE
                        findViewById<LinearLayoutCompat>(R.id.view_attach_d2).visibility = GONE

                        adapterFileD2.clearItems()
                        adapterFileD2.addItems(f)

                        d2FileEmpty = f1?.size!! <= 0

                        presenter.loadIjazahFile(this, profile.ijazahD2, "D2")
                    }
                }
            } else if (ijazah.ID?.toInt() == 6) {
                findViewById<LinearLayoutCompat>(R.id.view_sma).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d1).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d2).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d3).visibility = VISIBLE
                findViewById<LinearLayoutCompat>(R.id.view_d4).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_s1).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_s2).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_s3).visibility = GONE
                smaFileEmpty = false
                d1FileEmpty = false
                d2FileEmpty = false
                d3FileEmpty = true
                d4FileEmpty = false
                s1FileEmpty = false
                s2FileEmpty = false
                s3FileEmpty = false

                smaRequired = false
                d1Required = false
                d2Required = false
                d3Required = true
                d4Required = false
                s1Required = false
                s2Required = false
                s3Required = false

                profile?.ijazahD3?.let {
                    if (it.isNotEmpty()) {
                        val f = arrayListOf<UploadFileDto>()
                        val f1 = profile.ijazahD3?.split("/")?.toMutableList()
                        f1?.removeAt(f1.lastIndex)

                        f.add(
                            UploadFileDto(
                                "Ijazah D3",
                                uriPath = profile.ijazahD3,
                                pdfName = f1?.last()
                            )
                        )

                        findViewById<RecyclerView>(R.id.recycler_view_file_d3).visibility =
                            VISIBLE
                        findViewById<LinearLayoutCompat>(R.id.view_attach_d3).visibility = GONE

                        adapterFileD3.clearItems()
                        adapterFileD3.addItems(f)

                        d3FileEmpty = f1?.size!! <= 0

                        presenter.loadIjazahFile(this, profile.ijazahD3, "D3")
                    }
                }
            } else if (ijazah.ID?.toInt() == 7) {
                findViewById<LinearLayoutCompat>(R.id.view_sma).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d1).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d2).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d3).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d4).visibility = VISIBLE
                findViewById<LinearLayoutCompat>(R.id.view_s1).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_s2).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_s3).visibility = GONE
                smaFileEmpty = false
                d1FileEmpty = false
                d2FileEmpty = false
                d3FileEmpty = false
                d4FileEmpty = true
                s1FileEmpty = false
                s2FileEmpty = false
                s3FileEmpty = false

                smaRequired = false
                d1Required = false
                d2Required = false
                d3Required = false
                d4Required = true
                s1Required = false
                s2Required = false
                s3Required = false

                profile?.ijazahD4?.let {
                    if (it.isNotEmpty()) {
                        val f = arrayListOf<UploadFileDto>()
                        val f1 = profile.ijazahD4?.split("/")?.toMutableList()
                        f1?.removeAt(f1.lastIndex)

                        f.add(
                            UploadFileDto(
                                "Ijazah D4",
                                uriPath = profile.ijazahD4,
                                pdfName = f1?.last()
                            )
                        )

                        findViewById<RecyclerView>(R.id.recycler_view_file_d4).visibility =
                            VISIBLE
                        findViewById<LinearLayoutCompat>(R.id.view_attach_d4).visibility = GONE

                        adapterFileD4.clearItems()
                        adapterFileD4.addItems(f)

                        d4FileEmpty = f1?.size!! <= 0

                        presenter.loadIjazahFile(this, profile.ijazahD4, "D4")
                    }
                }
            } else if (ijazah.ID?.toInt() == 8) {
                findViewById<LinearLayoutCompat>(R.id.view_sma).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d1).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d2).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d3).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d4).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_s1).visibility = VISIBLE
                findViewById<LinearLayoutCompat>(R.id.view_s2).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_s3).visibility = GONE
                smaFileEmpty = false
                d1FileEmpty = false
                d2FileEmpty = false
                d3FileEmpty = false
                d4FileEmpty = false
                s1FileEmpty = true
                s2FileEmpty = false
                s3FileEmpty = false

                smaRequired = false
                d1Required = false
                d2Required = false
                d3Required = false
                d4Required = false
                s1Required = true
                s2Required = false
                s3Required = false

                profile?.ijazahS1?.let {
                    if (it.isNotEmpty()) {
                        val f = arrayListOf<UploadFileDto>()
                        val f1 = profile.ijazahS1?.split("/")?.toMutableList()
                        f1?.removeAt(f1.lastIndex)

                        f.add(
                            UploadFileDto(
                                "Ijazah S1",
                                uriPath = profile.ijazahS1,
                                pdfName = f1?.last()
                            )
                        )

                        findViewById<RecyclerView>(R.id.recycler_view_file_s1).visibility =
                            VISIBLE
                        findViewById<LinearLayoutCompat>(R.id.view_attach_s1).visibility = GONE

                        adapterFileS1.clearItems()
                        adapterFileS1.addItems(f)

                        s1FileEmpty = f1?.size!! <= 0

                        presenter.loadIjazahFile(this, profile.ijazahS1, "S1")
                    }
                }
            } else if (ijazah.ID?.toInt() == 9) {
                findViewById<LinearLayoutCompat>(R.id.view_sma).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d1).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d2).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d3).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d4).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_s1).visibility = VISIBLE
                findViewById<LinearLayoutCompat>(R.id.view_s2).visibility = VISIBLE
                findViewById<LinearLayoutCompat>(R.id.view_s3).visibility = GONE
                smaFileEmpty = false
                d1FileEmpty = false
                d2FileEmpty = false
                d3FileEmpty = false
                d4FileEmpty = false
                s1FileEmpty = true
                s2FileEmpty = true
                s3FileEmpty = false

                smaRequired = false
                d1Required = false
                d2Required = false
                d3Required = false
                d4Required = false
                s1Required = true
                s2Required = true
                s3Required = false

                profile?.ijazahS1?.let {
                    if (it.isNotEmpty()) {
                        val f = arrayListOf<UploadFileDto>()
                        val f1 = profile.ijazahS1?.split("/")?.toMutableList()
                        f1?.removeAt(f1.lastIndex)

                        f.add(
                            UploadFileDto(
                                "Ijazah S1",
                                uriPath = profile.ijazahS1,
                                pdfName = f1?.last()
                            )
                        )

                        findViewById<RecyclerView>(R.id.recycler_view_file_s1).visibility =
                            VISIBLE
                        findViewById<LinearLayoutCompat>(R.id.view_attach_s1).visibility = GONE

                        adapterFileS1.clearItems()
                        adapterFileS1.addItems(f)

                        s1FileEmpty = f1?.size!! <= 0

                        presenter.loadIjazahFile(this, profile.ijazahS1, "S1")

                        // The S2 file is read only when an S1 file exists. Without an S1 path,
                        // s2FileEmpty keeps the true value set above.
                        profile.ijazahS2?.let {
                            if (it.isNotEmpty()) {
                                val f2 = arrayListOf<UploadFileDto>()
                                val f3 = profile.ijazahS2?.split("/")?.toMutableList()
                                f3?.removeAt(f3.lastIndex)

                                f2.add(
                                    UploadFileDto(
                                        "Ijazah S2",
                                        uriPath = profile.ijazahS2,
                                        pdfName = f3?.last()
                                    )
                                )

                                findViewById<RecyclerView>(R.id.recycler_view_file_s2).visibility =
                                    VISIBLE
                                findViewById<LinearLayoutCompat>(R.id.view_attach_s2).visibility =
                                    GONE

                                adapterFileS2.clearItems()
                                adapterFileS2.addItems(f2)

                                s2FileEmpty = f3?.size!! <= 0

                                presenter.loadIjazahFile(this, profile.ijazahS2, "S2")
                            } else {
                                // An empty S2 path keeps S2 marked as missing.
                                s2FileEmpty = true
                            }
                        }
                    }
                }
            } else if (ijazah.ID?.toInt() == 10) {
                findViewById<LinearLayoutCompat>(R.id.view_sma).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d1).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d2).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d3).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_d4).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.view_s1).visibility = VISIBLE
                findViewById<LinearLayoutCompat>(R.id.view_s2).visibility = VISIBLE
                findViewById<LinearLayoutCompat>(R.id.view_s3).visibility = VISIBLE
                smaFileEmpty = false
                d1FileEmpty = false
                d2FileEmpty = false
                d3FileEmpty = false
                d4FileEmpty = false
                s1FileEmpty = true
                s2FileEmpty = true
                s3FileEmpty = true

                smaRequired = false
                d1Required = false
                d2Required = false
                d3Required = false
                d4Required = false
                s1Required = true
                s2Required = true
                s3Required = true

                profile?.ijazahS1?.let {
                    if (it.isNotEmpty()) {
                        val f = arrayListOf<UploadFileDto>()
                        val f1 = profile.ijazahS1?.split("/")?.toMutableList()
                        f1?.removeAt(f1.lastIndex)

                        f.add(
                            UploadFileDto(
                                "Ijazah S1",
                                uriPath = profile.ijazahS1,
                                pdfName = f1?.last()
                            )
                        )

                        findViewById<RecyclerView>(R.id.recycler_view_file_s1).visibility =
                            VISIBLE
                        findViewById<LinearLayoutCompat>(R.id.view_attach_s1).visibility = GONE

                        adapterFileS1.clearItems()
                        adapterFileS1.addItems(f)

                        s1FileEmpty = f1?.size!! <= 0

                        presenter.loadIjazahFile(this, profile.ijazahS1, "S1")

                        profile.ijazahS2?.let {
                            if (it.isNotEmpty()) {
                                val f2 = arrayListOf<UploadFileDto>()
                                val f3 = profile.ijazahS2?.split("/")?.toMutableList()
                                f3?.removeAt(f3.lastIndex)

                                f2.add(
                                    UploadFileDto(
                                        "Ijazah S2",
                                        uriPath = profile.ijazahS2,
                                        pdfName = f3?.last()
                                    )
                                )

                                findViewById<RecyclerView>(R.id.recycler_view_file_s2).visibility =
                                    VISIBLE
                                findViewById<LinearLayoutCompat>(R.id.view_attach_s2).visibility =
                                    GONE

                                adapterFileS2.clearItems()
                                adapterFileS2.addItems(f2)

                                s2FileEmpty = f3?.size!! <= 0

                                presenter.loadIjazahFile(this, profile.ijazahS2, "S2")
                            } else {
                                s2FileEmpty = true
                            }
                        }

                        // The S3 file is also read only inside the S1 branch. When S1 is absent,
                        // s3FileEmpty stays true.
                        profile.ijazahS3?.let {
                            if (it.isNotEmpty()) {
                                val f4 = arrayListOf<UploadFileDto>()
                                val f5 = profile.ijazahS3?.split("/")?.toMutableList()
                                f5?.removeAt(f5.lastIndex)

                                f4.add(
                                    UploadFileDto(
                                        "Ijazah S3",
                                        uriPath = profile.ijazahS3,
                                        pdfName = f5?.last()
                                    )
                                )

                                findViewById<RecyclerView>(R.id.recycler_view_file_s3).visibility =
                                    VISIBLE
                                findViewById<LinearLayoutCompat>(R.id.view_attach_s3).visibility =
                                    GONE

                                adapterFileS3.clearItems()
                                adapterFileS3.addItems(f4)

                                s3FileEmpty = f5?.size!! <= 0

                                presenter.loadIjazahFile(this, profile.ijazahS3, "S3")
                            } else {
                                s3FileEmpty = true
                            }
                        }
                    }
                }
            }
        }

        // Tapping the level field opens the picker. The chosen level comes back through the
        // listener below.
        findViewById<InputEditText>(R.id.txt_ijazah_terakhir).setOnClickListener {
            presenter.showIjazahPicker(this)
        }

        // Picking a diploma level shows its sections and any files already uploaded for it
        ijazahSheet.setOnIjazahPickedListener(object : IjazahPickerSheet.IjazahPickerListener {
            // This repeats the layout logic of populateForm for the level the user picked. It uses
            // the same captured profile, so previously stored files are shown again for that
            // level.
            override fun onIjazahPicked(abs: SinglePickerListAbs) {
                // Any exception raised while switching sections is printed and then swallowed.
                // Flags and views already changed before the exception keep their new values.
                try {
                    // A non-numeric ID throws NumberFormatException here. That exception lands in
                    // the catch below, so no section changes.
                    if (abs.ID?.toInt() == 3) {
                        findViewById<LinearLayoutCompat>(R.id.view_sma).visibility = VISIBLE
                        findViewById<LinearLayoutCompat>(R.id.view_d1).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d2).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d3).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d4).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_s1).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_s2).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_s3).visibility = GONE
                        smaFileEmpty = true
                        d1FileEmpty = false
                        d2FileEmpty = false
                        d3FileEmpty = false
                        d4FileEmpty = false
                        s1FileEmpty = false
                        s2FileEmpty = false
                        s3FileEmpty = false

                        smaRequired = true
                        d1Required = false
                        d2Required = false
                        d3Required = false
                        d4Required = false
                        s1Required = false
                        s2Required = false
                        s3Required = false

                        profile?.ijazahSMA?.let {
                            if (it.isNotEmpty()) {
                                val f = arrayListOf<UploadFileDto>()
                                val f1 = profile.ijazahSMA?.split("/")?.toMutableList()
                                f1?.removeAt(f1.lastIndex)

                                f.add(
                                    UploadFileDto(
                                        "Ijazah SMA/SMK/Setingkat",
                                        uriPath = profile.ijazahSMA,
                                        pdfName = f1?.last()
                                    )
                                )

                                findViewById<RecyclerView>(R.id.recycler_view_file_sma).visibility =
                                    VISIBLE
                                findViewById<LinearLayoutCompat>(R.id.view_attach_sma).visibility =
                                    GONE

                                adapterFileSma.clearItems()
                                adapterFileSma.addItems(f)

                                smaFileEmpty = f1?.size!! <= 0

                                // The activity is named explicitly, because a bare this here would
                                // be the listener object.
                                presenter.loadIjazahFile(
                                    this@EditEducationActivity,
                                    profile.ijazahSMA,
                                    "SMA"
                                )
                            }
                        }
                    } else if (abs.ID?.toInt() == 4) {
                        findViewById<LinearLayoutCompat>(R.id.view_sma).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d1).visibility = VISIBLE
                        findViewById<LinearLayoutCompat>(R.id.view_d2).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d3).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d4).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_s1).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_s2).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_s3).visibility = GONE
                        smaFileEmpty = false
                        d1FileEmpty = true
                        d2FileEmpty = false
                        d3FileEmpty = false
                        d4FileEmpty = false
                        s1FileEmpty = false
                        s2FileEmpty = false
                        s3FileEmpty = false

                        smaRequired = false
                        d1Required = true
                        d2Required = false
                        d3Required = false
                        d4Required = false
                        s1Required = false
                        s2Required = false
                        s3Required = false

                        profile?.ijazahD1?.let {
                            if (it.isNotEmpty()) {
                                val f = arrayListOf<UploadFileDto>()
                                val f1 = profile.ijazahD1?.split("/")?.toMutableList()
                                f1?.removeAt(f1.lastIndex)

                                f.add(
                                    UploadFileDto(
                                        "Ijazah D1",
                                        uriPath = profile.ijazahD1,
                                        pdfName = f1?.last()
                                    )
                                )

                                findViewById<RecyclerView>(R.id.recycler_view_file_d1).visibility =
                                    VISIBLE
                                findViewById<LinearLayoutCompat>(R.id.view_attach_d1).visibility =
                                    GONE

                                adapterFileD1.clearItems()
                                adapterFileD1.addItems(f)

                                d1FileEmpty = f1?.size!! <= 0

                                presenter.loadIjazahFile(
                                    this@EditEducationActivity,
                                    profile.ijazahD1,
                                    "D1"
                                )
                            }
                        }
                    } else if (abs.ID?.toInt() == 5) {
                        findViewById<LinearLayoutCompat>(R.id.view_sma).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d1).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d2).visibility = VISIBLE
                        findViewById<LinearLayoutCompat>(R.id.view_d3).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d4).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_s1).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_s2).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_s3).visibility = GONE
                        smaFileEmpty = false
                        d1FileEmpty = false
                        d2FileEmpty = true
                        d3FileEmpty = false
                        d4FileEmpty = false
                        s1FileEmpty = false
                        s2FileEmpty = false
                        s3FileEmpty = false

                        smaRequired = false
                        d1Required = false
                        d2Required = true
                        d3Required = false
                        d4Required = false
                        s1Required = false
                        s2Required = false
                        s3Required = false

                        profile?.ijazahD2?.let {
                            if (it.isNotEmpty()) {
                                val f = arrayListOf<UploadFileDto>()
                                val f1 = profile.ijazahD2?.split("/")?.toMutableList()
                                f1?.removeAt(f1.lastIndex)

                                f.add(
                                    UploadFileDto(
                                        "Ijazah D2",
                                        uriPath = profile.ijazahD2,
                                        pdfName = f1?.last()
                                    )
                                )

                                findViewById<RecyclerView>(R.id.recycler_view_file_d2).visibility =
                                    VISIBLE
                                findViewById<LinearLayoutCompat>(R.id.view_attach_d2).visibility =
                                    GONE

                                adapterFileD2.clearItems()
                                adapterFileD2.addItems(f)

                                d2FileEmpty = f1?.size!! <= 0

                                presenter.loadIjazahFile(
                                    this@EditEducationActivity,
                                    profile.ijazahD2,
                                    "D2"
                                )
                            }
                        }
                    } else if (abs.ID?.toInt() == 6) {
                        findViewById<LinearLayoutCompat>(R.id.view_sma).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d1).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d2).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d3).visibility = VISIBLE
                        findViewById<LinearLayoutCompat>(R.id.view_d4).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_s1).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_s2).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_s3).visibility = GONE
                        smaFileEmpty = false
                        d1FileEmpty = false
                        d2FileEmpty = false
                        d3FileEmpty = true
                        d4FileEmpty = false
                        s1FileEmpty = false
                        s2FileEmpty = false
                        s3FileEmpty = false

                        smaRequired = false
                        d1Required = false
                        d2Required = false
                        d3Required = true
                        d4Required = false
                        s1Required = false
                        s2Required = false
                        s3Required = false

                        profile?.ijazahD3?.let {
                            if (it.isNotEmpty()) {
                                val f = arrayListOf<UploadFileDto>()
                                val f1 = profile.ijazahD3?.split("/")?.toMutableList()
                                f1?.removeAt(f1.lastIndex)

                                f.add(
                                    UploadFileDto(
                                        "Ijazah D3",
                                        uriPath = profile.ijazahD3,
                                        pdfName = f1?.last()
                                    )
                                )

                                findViewById<RecyclerView>(R.id.recycler_view_file_d3).visibility =
                                    VISIBLE
                                findViewById<LinearLayoutCompat>(R.id.view_attach_d3).visibility =
                                    GONE

                                adapterFileD3.clearItems()
                                adapterFileD3.addItems(f)

                                d3FileEmpty = f1?.size!! <= 0

                                presenter.loadIjazahFile(
                                    this@EditEducationActivity,
                                    profile.ijazahD3,
                                    "D3"
                                )
                            }
                        }
                    } else if (abs.ID?.toInt() == 7) {
                        findViewById<LinearLayoutCompat>(R.id.view_sma).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d1).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d2).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d3).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d4).visibility = VISIBLE
                        findViewById<LinearLayoutCompat>(R.id.view_s1).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_s2).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_s3).visibility = GONE
                        smaFileEmpty = false
                        d1FileEmpty = false
                        d2FileEmpty = false
                        d3FileEmpty = false
                        d4FileEmpty = true
                        s1FileEmpty = false
                        s2FileEmpty = false
                        s3FileEmpty = false

                        smaRequired = false
                        d1Required = false
                        d2Required = false
                        d3Required = false
                        d4Required = true
                        s1Required = false
                        s2Required = false
                        s3Required = false

                        profile?.ijazahD4?.let {
                            if (it.isNotEmpty()) {
                                val f = arrayListOf<UploadFileDto>()
                                val f1 = profile.ijazahD4?.split("/")?.toMutableList()
                                f1?.removeAt(f1.lastIndex)

                                f.add(
                                    UploadFileDto(
                                        "Ijazah D4",
                                        uriPath = profile.ijazahD4,
                                        pdfName = f1?.last()
                                    )
                                )

                                findViewById<RecyclerView>(R.id.recycler_view_file_d4).visibility =
                                    VISIBLE
                                findViewById<LinearLayoutCompat>(R.id.view_attach_d4).visibility =
                                    GONE

                                adapterFileD4.clearItems()
                                adapterFileD4.addItems(f)

                                d4FileEmpty = f1?.size!! <= 0

                                presenter.loadIjazahFile(
                                    this@EditEducationActivity,
                                    profile.ijazahD4,
                                    "D4"
                                )
                            }
                        }
                    } else if (abs.ID?.toInt() == 8) {
                        findViewById<LinearLayoutCompat>(R.id.view_sma).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d1).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d2).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d3).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d4).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_s1).visibility = VISIBLE
                        findViewById<LinearLayoutCompat>(R.id.view_s2).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_s3).visibility = GONE
                        smaFileEmpty = false
                        d1FileEmpty = false
                        d2FileEmpty = false
                        d3FileEmpty = false
                        d4FileEmpty = false
                        s1FileEmpty = true
                        s2FileEmpty = false
                        s3FileEmpty = false

                        smaRequired = false
                        d1Required = false
                        d2Required = false
                        d3Required = false
                        d4Required = false
                        s1Required = true
                        s2Required = false
                        s3Required = false

                        profile?.ijazahS1?.let {
                            if (it.isNotEmpty()) {
                                val f = arrayListOf<UploadFileDto>()
                                val f1 = profile.ijazahS1?.split("/")?.toMutableList()
                                f1?.removeAt(f1.lastIndex)

                                f.add(
                                    UploadFileDto(
                                        "Ijazah S1",
                                        uriPath = profile.ijazahS1,
                                        pdfName = f1?.last()
                                    )
                                )

                                findViewById<RecyclerView>(R.id.recycler_view_file_s1).visibility =
                                    VISIBLE
                                findViewById<LinearLayoutCompat>(R.id.view_attach_s1).visibility =
                                    GONE

                                adapterFileS1.clearItems()
                                adapterFileS1.addItems(f)

                                s1FileEmpty = f1?.size!! <= 0

                                presenter.loadIjazahFile(
                                    this@EditEducationActivity,
                                    profile.ijazahS1,
                                    "S1"
                                )
                            }
                        }
                    } else if (abs.ID?.toInt() == 9) {
                        findViewById<LinearLayoutCompat>(R.id.view_sma).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d1).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d2).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d3).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d4).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_s1).visibility = VISIBLE
                        findViewById<LinearLayoutCompat>(R.id.view_s2).visibility = VISIBLE
                        findViewById<LinearLayoutCompat>(R.id.view_s3).visibility = GONE
                        smaFileEmpty = false
                        d1FileEmpty = false
                        d2FileEmpty = false
                        d3FileEmpty = false
                        d4FileEmpty = false
                        s1FileEmpty = true
                        s2FileEmpty = true
                        s3FileEmpty = false

                        smaRequired = false
                        d1Required = false
                        d2Required = false
                        d3Required = false
                        d4Required = false
                        s1Required = true
                        s2Required = true
                        s3Required = false

                        profile?.ijazahS1?.let {
                            if (it.isNotEmpty()) {
                                val f = arrayListOf<UploadFileDto>()
                                val f1 = profile.ijazahS1?.split("/")?.toMutableList()
                                f1?.removeAt(f1.lastIndex)

                                f.add(
                                    UploadFileDto(
                                        "Ijazah S1",
                                        uriPath = profile.ijazahS1,
                                        pdfName = f1?.last()
                                    )
                                )

                                findViewById<RecyclerView>(R.id.recycler_view_file_s1).visibility =
                                    VISIBLE
                                findViewById<LinearLayoutCompat>(R.id.view_attach_s1).visibility =
                                    GONE

                                adapterFileS1.clearItems()
                                adapterFileS1.addItems(f)

                                s1FileEmpty = f1?.size!! <= 0

                                presenter.loadIjazahFile(
                                    this@EditEducationActivity,
                                    profile.ijazahS1,
                                    "S1"
                                )

                                // The S2 file is shown only when an S1 file exists, the same rule
                                // as in populateForm.
                                profile?.ijazahS2?.let {
                                    if (it.isNotEmpty()) {
                                        val f2 = arrayListOf<UploadFileDto>()
                                        val f3 = profile.ijazahS2?.split("/")?.toMutableList()
                                        f3?.removeAt(f3.lastIndex)

                                        f2.add(
                                            UploadFileDto(
                                                "Ijazah S2",
                                                uriPath = profile.ijazahS2,
                                                pdfName = f3?.last()
                                            )
                                        )

                                        findViewById<RecyclerView>(R.id.recycler_view_file_s2).visibility =
                                            VISIBLE
                                        findViewById<LinearLayoutCompat>(R.id.view_attach_s2).visibility =
                                            GONE

                                        adapterFileS2.clearItems()
                                        adapterFileS2.addItems(f2)

                                        s2FileEmpty = f3?.size!! <= 0

                                        presenter.loadIjazahFile(
                                            this@EditEducationActivity,
                                            profile.ijazahS2,
                                            "S2"
                                        )
                                    } else {
                                        s2FileEmpty = true
                                    }
                                }
                            }
                        }
                    } else if (abs.ID?.toInt() == 10) {
                        findViewById<LinearLayoutCompat>(R.id.view_sma).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d1).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d2).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d3).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_d4).visibility = GONE
                        findViewById<LinearLayoutCompat>(R.id.view_s1).visibility = VISIBLE
                        findViewById<LinearLayoutCompat>(R.id.view_s2).visibility = VISIBLE
                        findViewById<LinearLayoutCompat>(R.id.view_s3).visibility = VISIBLE
                        smaFileEmpty = false
                        d1FileEmpty = false
                        d2FileEmpty = false
                        d3FileEmpty = false
                        d4FileEmpty = false
                        s1FileEmpty = true
                        s2FileEmpty = true
                        s3FileEmpty = true

                        smaRequired = false
                        d1Required = false
                        d2Required = false
                        d3Required = false
                        d4Required = false
                        s1Required = true
                        s2Required = true
                        s3Required = true

                        profile?.ijazahS1?.let {
                            if (it.isNotEmpty()) {
                                val f = arrayListOf<UploadFileDto>()
                                val f1 = profile.ijazahS1?.split("/")?.toMutableList()
                                f1?.removeAt(f1.lastIndex)

                                f.add(
                                    UploadFileDto(
                                        "Ijazah S1",
                                        uriPath = profile.ijazahS1,
                                        pdfName = f1?.last()
                                    )
                                )

                                findViewById<RecyclerView>(R.id.recycler_view_file_s1).visibility =
                                    VISIBLE
                                findViewById<LinearLayoutCompat>(R.id.view_attach_s1).visibility =
                                    GONE

                                adapterFileS1.clearItems()
                                adapterFileS1.addItems(f)

                                s1FileEmpty = f1?.size!! <= 0

                                presenter.loadIjazahFile(
                                    this@EditEducationActivity,
                                    profile.ijazahS1,
                                    "S1"
                                )

                                profile?.ijazahS2?.let {
                                    if (it.isNotEmpty()) {
                                        val f2 = arrayListOf<UploadFileDto>()
                                        val f3 = profile.ijazahS2?.split("/")?.toMutableList()
                                        f3?.removeAt(f3.lastIndex)

                                        f2.add(
                                            UploadFileDto(
                                                "Ijazah S2",
                                                uriPath = profile.ijazahS2,
                                                pdfName = f3?.last()
                                            )
                                        )

                                        findViewById<RecyclerView>(R.id.recycler_view_file_s2).visibility =
                                            VISIBLE
                                        findViewById<LinearLayoutCompat>(R.id.view_attach_s2).visibility =
                                            GONE

                                        adapterFileS2.clearItems()
                                        adapterFileS2.addItems(f2)

                                        s2FileEmpty = f3?.size!! <= 0

                                        presenter.loadIjazahFile(
                                            this@EditEducationActivity,
                                            profile.ijazahS2,
                                            "S2"
                                        )
                                    } else {
                                        s2FileEmpty = true
                                    }
                                }

                                // The S3 file depends on the S1 file in the same way.
                                profile?.ijazahS3?.let {
                                    if (it.isNotEmpty()) {
                                        val f4 = arrayListOf<UploadFileDto>()
                                        val f5 = profile.ijazahS3?.split("/")?.toMutableList()
                                        f5?.removeAt(f5.lastIndex)

                                        f4.add(
                                            UploadFileDto(
                                                "Ijazah S3",
                                                uriPath = profile.ijazahS3,
                                                pdfName = f5?.last()
                                            )
                                        )

                                        findViewById<RecyclerView>(R.id.recycler_view_file_s3).visibility =
                                            VISIBLE
                                        findViewById<LinearLayoutCompat>(R.id.view_attach_s3).visibility =
                                            GONE

                                        adapterFileS3.clearItems()
                                        adapterFileS3.addItems(f4)

                                        s3FileEmpty = f5?.size!! <= 0

                                        presenter.loadIjazahFile(
                                            this@EditEducationActivity,
                                            profile.ijazahS3,
                                            "S3"
                                        )
                                    } else {
                                        s3FileEmpty = true
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // This runs after the try block, so the field shows the picked title even when
                // switching sections failed.
                findViewById<InputEditText>(R.id.txt_ijazah_terakhir).setText(abs.title)
            }
        })
    }

}
