package id.co.fenbetec.absenku.ui.editeducation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.IjazahDto
import id.co.fenbetec.absenku.data.model.local.UploadFileDto
import app.client.core.common.presentation.widget.sheet.IjazahPickerSheet
import app.ui.base.BaseActivity
import app.client.core.common.presentation.education.file.EducationFileAdapter
import app.client.core.common.presentation.editeducation.EditEducationPresenter
import app.client.core.common.presentation.editeducation.EditEducationView
import app.client.core.common.util.DateFormatter
import kotlinx.android.synthetic.main.activity_edit_education.*
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import javax.inject.Inject

class EditEducationActivity : BaseActivity(), EditEducationView {

    @Inject
    lateinit var presenter: EditEducationPresenter

    @Inject
    lateinit var ijazahSheet: IjazahPickerSheet

    @Inject
    lateinit var adapterFileSma: EducationFileAdapter

    @Inject
    lateinit var adapterFileD1: EducationFileAdapter

    @Inject
    lateinit var adapterFileD2: EducationFileAdapter

    @Inject
    lateinit var adapterFileD3: EducationFileAdapter

    @Inject
    lateinit var adapterFileD4: EducationFileAdapter

    @Inject
    lateinit var adapterFileS1: EducationFileAdapter

    @Inject
    lateinit var adapterFileS2: EducationFileAdapter

    @Inject
    lateinit var adapterFileS3: EducationFileAdapter

    var flag1 = false
    var flag2 = false
    var flag3 = false


    override fun showIjazahPicker(data: ArrayList<IjazahDto>) {
        ijazahSheet.showPicker(supportFragmentManager, resources.getString(R.string.label_pendidikan_terakhir), data)
    }


    override fun showLoading() {
        btn_save_change.setLoading(true)
    }

    override fun showUploadedFiles(isSuccess: Boolean, uploadFiles: ArrayList<UploadFileDto>, fileType: String?) {
        // Each level's branch swaps the attach placeholder for its file list and replaces the
        // list's contents rather than appending to it.
        when(fileType) {
            SMA -> {
                recycler_view_file_sma.visibility = View.VISIBLE
                view_attach_sma.visibility = View.GONE
                adapterFileSma.clearItems()
                adapterFileSma.addItems(uploadFiles)
            }
            D1 -> {
                recycler_view_file_d1.visibility = View.VISIBLE
                view_attach_d1.visibility = View.GONE
                adapterFileD1.clearItems()
                adapterFileD1.addItems(uploadFiles)
            }
            D2 -> {
                recycler_view_file_d2.visibility = View.VISIBLE
                view_attach_d2.visibility = View.GONE
                adapterFileD2.clearItems()
                adapterFileD2.addItems(uploadFiles)
            }
            D3 -> {
                recycler_view_file_d3.visibility = View.VISIBLE
                view_attach_d3.visibility = View.GONE
                adapterFileD3.clearItems()
                adapterFileD3.addItems(uploadFiles)
            }
            D4 -> {
                recycler_view_file_d4.visibility = View.VISIBLE
                view_attach_d4.visibility = View.GONE
                adapterFileD4.clearItems()
                adapterFileD4.addItems(uploadFiles)
            }
            S1 -> {
                recycler_view_file_s1.visibility = View.VISIBLE
                view_attach_s1.visibility = View.GONE
                adapterFileS1.clearItems()
                adapterFileS1.addItems(uploadFiles)
            }
            S2 -> {
                recycler_view_file_s2.visibility = View.VISIBLE
                view_attach_s2.visibility = View.GONE
                adapterFileS2.clearItems()
                adapterFileS2.addItems(uploadFiles)
            }
            S3 -> {
                recycler_view_file_s3.visibility = View.VISIBLE
                view_attach_s3.visibility = View.GONE
                adapterFileS3.clearItems()
                adapterFileS3.addItems(uploadFiles)
            }
        }

        // Reads only the first entry, so an empty uploadFiles list throws here; the URL is saved
        // even when isSuccess is false and even for a fileType matching no branch above.
        presenter.saveFileUrl(this, uploadFiles[0].urlPath, fileType)
    }

    override fun hideLoading() {
        btn_save_change.setLoading(false)
    }

    override fun showMessage(message: String) {
        showToast(message)
    }

    companion object {
        private const val SMA = "SMA"
        private const val D1 = "D1"
        private const val D2 = "D2"
        private const val D3 = "D3"
        private const val D4 = "D4"
        private const val S1 = "S1"
        private const val S2 = "S2"
        private const val S3 = "S3"
        private const val REQUEST_ATTACH_IMAGE = 1
        private const val REQUEST_ATTACH_FILE = 2
    }

    /**
     * Keeps only the final path component, so a display name holding separators cannot place the
     * copy outside the target directory.
     */
    private fun lastSegmentOf(name: String): String = File(name).name

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_ATTACH_FILE) {
                var name: String? = null
                val extension: String
                val fileName: String
                val uri: Uri? = data?.data
                // The stream is opened before the name is resolved; a null result Uri fails here
                // with a NullPointerException rather than being skipped.
                val stream = contentResolver.openInputStream(uri!!)
                if (uri.scheme.equals("content")) {
                    val cursor = contentResolver.query(uri, null, null, null, null)
                    try {
                        if (cursor != null && cursor.moveToFirst()) {
                            // A provider may return a null display name; name then stays null and
                            // the Uri path is used instead.
                            name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))?.let { lastSegmentOf(it) }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        cursor?.close()
                    }
                }
                // Fallback for non-content schemes or a failed query, e.g. "/storage/doc/cv.pdf"
                // gives "cv.pdf".
                if (name == null) {
                    name = uri.path!!
                    val cut = name.lastIndexOf(File.separator)
                    if (cut != -1) {
                        name = name.substring(cut + 1)
                    }
                }
                val f: File
                // Splits at the last dot so "a.b.pdf" becomes prefix "a.b" and suffix ".pdf"; a
                // name without a dot gets no suffix.
                val index = name.lastIndexOf(".")
                if (index != -1) {
                    fileName = name.substring(0, index)
                    extension = name.substring(index)
                } else {
                    fileName = name
                    extension = ""
                }
                // createTempFile adds random characters to the prefix, so the file is renamed to
                // the exact name for upload; createTempFile throws if the prefix is shorter than
                // three characters.
                f = File.createTempFile(fileName, extension)
                val f2 = File(f.parent, name)
                if (f2 != f) {
                    // Clears a leftover copy from an earlier pick with the same name so the rename
                    // can succeed.
                    if (f2.exists()) {
                        f2.delete()
                    }
                    f.renameTo(f2)
                }
                // The copy lives in the shared temp directory and is removed only when the VM
                // exits.
                f2.deleteOnExit()
                val output = try {
                    FileOutputStream(f2)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    null
                }
                if (stream != null) {
                    val buffer = ByteArray(4096)
                    while (true) {
                        val byteRead = stream.read(buffer)
                        if (-1 == byteRead) {
                            break
                        }
                        // If the output could not be opened while the stream has data, this throws
                        // instead of skipping the write.
                        output!!.write(buffer, 0, byteRead)
                    }
                    stream.close()
                }
                output?.close()
                // The upload is started even when the stream was null, which sends an empty or
                // stale file.
                presenter.uploadFile(this, f2, "kosong", DateFormatter.format(DateFormatter.now().time, "yyyy-MM-dd HH:mm:ss"), true)
            } else if (requestCode == REQUEST_ATTACH_IMAGE) {
                val uri = data?.data
                if (uri != null) {
                    var absolutePath: String? = null
                    try {
                        // Only "_display_name" is read from this projection; "_data" and
                        // "_display_name" are listed twice.
                        val projection = arrayOf("_id", "title", "_data", "_size", "date_added", "_display_name",
                                "_data", "mime_type", "_display_name")
                        val cursor = contentResolver.query(uri, projection, null, null, null)
                        if (cursor != null) {
                            // The result of moveToFirst is ignored, so an empty cursor throws on
                            // getString and falls through to the "_data" lookup.
                            cursor.moveToFirst()
                            val displayName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"))
                            // The image copy goes to the app cache dir, unlike the document
                            // branch, and is not scheduled for deletion.
                            val file = File(cacheDir, lastSegmentOf(displayName))
                            val input = contentResolver.openInputStream(uri)
                            val output = FileOutputStream(file)
                            // Buffer of up to 1 MB; 4096 bytes when available() reports nothing
                            val size = Math.min(input!!.available(), 1048576)
                            val buffer = ByteArray(if (size > 0) size else 4096)
                            while (true) {
                                val byteRead = input.read(buffer)
                                if (byteRead == -1) {
                                    break
                                }
                                output.write(buffer, 0, byteRead)
                            }
                            input.close()
                            output.close()
                            file.path
                            file.length()
                            absolutePath = file.absolutePath
                        }
                    } catch (e: Exception) {
                        // Swallows any failure so the "_data" fallback below still runs; a null
                        // message here throws instead.
                        e.message!!
                    }
                    // Without a copied file, read the path from the "_data" column instead
                    if (absolutePath == null) {
                        // managedQuery ties the cursor to this activity's lifecycle, which is why
                        // it is not closed here; it can return null, which would throw on the next
                        // line.
                        val cursor = managedQuery(uri, arrayOf("_data"), null, null, null)
                        val columnIndex = cursor.getColumnIndexOrThrow("_data")
                        // The "_data" column may be absent or hold a path the app cannot read; an
                        // empty result skips the upload without a message.
                        absolutePath = if (cursor.moveToFirst()) cursor.getString(columnIndex) else null
                    }
                    if (absolutePath != null) {
                        val file = File(absolutePath)
                        presenter.uploadFile(this, file, "kosong", DateFormatter.format(DateFormatter.now().time, "yyyy-MM-dd HH:mm:ss"), true)
                    }
                }
            }
        }
    }

}
