/*
 * Shows one attached file or one IBC record on a single screen, with the view chosen from intent
 * extras built by the Factory companion. onCreate reads those extras, binds the presenter and then
 * takes one of two paths. On the notification path it asks the presenter to open a submission.
 * Otherwise it renders the content itself: PDFs go through a web view, images through Glide, and
 * IBC records as HTML loaded into the same web view. The ViewFileView callbacks showFile and
 * showFileDetail either save a decoded PDF and hand it to another app, or render an IBC record.
 * onBackPressed returns to MasterActivity when the screen came from a push notification.
 */
package id.co.fenbetec.absenku.ui.viewfile

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.support.v4.media.session.MediaSessionCompat
import android.util.Base64
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider

import app.ui.base.BaseActivity
import app.viewfile.ui.PdfOpenClickListener
import app.viewfile.ui.PdfOpenFallbackClickListener
import app.viewfile.ui.PdfWebViewClient
import app.viewfile.ui.ViewFilePresenter
import app.viewfile.ui.ViewFileView
import app.util.FormValidator

import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.IBCDto
import id.co.fenbetec.absenku.data.model.local.UploadFileDto
import id.co.fenbetec.absenku.ui.ibc.disposition.DispositionActivity
import id.co.fenbetec.absenku.ui.ibc.listattachment.ListAttachmentActivity
import id.co.fenbetec.absenku.ui.master.MasterActivity

import im.delight.android.webview.AdvancedWebView

import com.bumptech.glide.Glide

import unnamed.ViewFileClickListener

import java.io.File
import java.io.FileOutputStream

import javax.inject.Inject

/**
 * JavaScript is switched on for the web view in loadPdfViewer, showFileDetail and the IBC branch
 * of onCreate, so the lint warning is suppressed for the whole class.
 */
@SuppressLint("SetJavaScriptEnabled")
class ViewFileActivity : BaseActivity(), ViewFileView {

    /**
     * Must be injected before onCreate reaches attachView; an uninjected lateinit property throws
     * on first access.
     */
    @Inject
    lateinit var presenter: ViewFilePresenter

    @Inject
    lateinit var injectedHelper: FormValidator

    /**
     * Set only on the non-notification path of onCreate, so it stays null when the screen is
     * opened from a notification.
     */
    var uploadFile: UploadFileDto? = null
    /**
     * Read from the "UNIX" extra in onCreate and passed to presenter.openSubmission on the
     * notification path.
     */
    @JvmField var unixTime: String? = null
    /**
     * Filled only in the IBC branch of onCreate; showFileDetail receives its record as a parameter
     * and does not touch this field.
     */
    @JvmField var ibcData: IBCDto? = null
    /**
     * Re-read from the intent on every back press rather than cached in onCreate.
     */
    var pushNotif: Boolean = false

    /**
     * Decodes a base64 PDF, writes it into a subfolder of the public Documents directory and
     * offers it to other apps through a chooser. Decode, path and write failures all land in the
     * outer catch and are shown through showErrorMessage.
     */
    override fun showFile(base64: String, fileName: String) {
        // The result of mkdirs is not checked; if the folder cannot be created, opening the output
        // stream throws and the outer catch reports it.
        val pdfFolder =
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + "/iOffice")
        if (!pdfFolder.exists()) {
            pdfFolder.mkdirs()
        }
        try {
            // The name comes from the caller, so it is checked to stay inside the folder before
            // anything is written.
            val pdfFile = resolveInFolder(pdfFolder, "$fileName.pdf")
            val os = FileOutputStream(pdfFile)
            // Malformed base64 makes decode throw IllegalArgumentException, which the outer catch
            // turns into an error message.
            os.write(Base64.decode(base64, Base64.NO_WRAP))
            os.close()

            val intent = Intent(Intent.ACTION_VIEW)
            // The authority must match a FileProvider declared with this package name plus
            // ".provider"; otherwise getUriForFile throws IllegalArgumentException.
            val uri = FileProvider.getUriForFile(
                this,
                applicationContext.packageName + ".provider",
                pdfFile
            )
            intent.setDataAndType(uri, "application/pdf")
            intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            // The chooser lets the user pick a viewer even when a default PDF app is set.
            val chooser = Intent.createChooser(intent, "Open File")
            // If no installed app can handle the chooser, nothing is shown to the user.
            try {
                this.startActivity(chooser)
            } catch (e: ActivityNotFoundException) {
                // No app available to open the PDF
            }
        } catch (e: Exception) {
            showErrorMessage(e.message.toString())
        }
    }

    /**
     * Returns the canonical file only when it lies strictly inside the folder. For a folder "/d",
     * the name "a.pdf" gives "/d/a.pdf", which passes. The name "../b.pdf" gives "/b.pdf", which
     * fails the prefix "/d/" and throws. The separator is appended so that a sibling such as
     * "/d2/x" is not accepted.
     */
    private fun resolveInFolder(folder: File, name: String): File {
        val base = folder.canonicalFile
        val target = File(folder, name).canonicalFile
        if (!target.path.startsWith(base.path + File.separator)) {
            throw IllegalArgumentException("Invalid file name: $name")
        }
        return target
    }

    /**
     * Loads uploadFile's URL through an external embedded-viewer page. The flag is local, so each
     * call starts it at false and installs fresh clients that share it. If loading reaches 100
     * percent before onPageStarted has fired, the whole setup runs again, which acts as a retry
     * until a page start is seen.
     */
    fun loadPdfViewer() {
        var checkOnPageStartedCalled = false
        findViewById<AdvancedWebView>(R.id.wv_pdf).webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // The progress overlay is shown on every tick and hidden only once a completed
                // load has followed a page start.
                findViewById<FrameLayout>(R.id.frame_layout).visibility = View.VISIBLE
                findViewById<ProgressBar>(R.id.progress_bar_web).progress = newProgress
                if (newProgress == 100) {
                    if (checkOnPageStartedCalled) {
                        findViewById<FrameLayout>(R.id.frame_layout).visibility = View.GONE
                    } else {
                        // Calls loadPdfViewer again, which replaces both clients and starts a new
                        // load.
                        loadPdfViewer()
                    }
                }
                super.onProgressChanged(view, newProgress)
            }
        }
        findViewById<AdvancedWebView>(R.id.wv_pdf).invalidate()
        findViewById<AdvancedWebView>(R.id.wv_pdf).settings.setSupportZoom(true)
        // LOAD_NO_CACHE makes every load, including retries, go back to the network.
        findViewById<AdvancedWebView>(R.id.wv_pdf).settings.cacheMode = WebSettings.LOAD_NO_CACHE
        findViewById<AdvancedWebView>(R.id.wv_pdf).settings.loadsImagesAutomatically = true
        findViewById<AdvancedWebView>(R.id.wv_pdf).settings.javaScriptEnabled = true
        findViewById<AdvancedWebView>(R.id.wv_pdf).webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                checkOnPageStartedCalled = true
            }

            // Links open in this same web view once a page has started; before that, a navigation
            // restarts the viewer setup. Returning true stops the web view from handling the URL
            // itself.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (checkOnPageStartedCalled) {
                    view!!.loadUrl(url)
                    findViewById<FrameLayout>(R.id.frame_layout).visibility = View.VISIBLE
                } else {
                    loadPdfViewer()
                }
                return true
            }
        }

        // Any exception here, including a null uploadFile, is swallowed, leaving the web view
        // configured but with nothing loaded.
        try {
            findViewById<AdvancedWebView>(R.id.wv_pdf).loadUrl(
                "https://docs.google.com/gview?embedded=true&url=" + uploadFile!!.urlPath
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Renders an IBC record the same way as the IBC branch of onCreate, but wires the attachment
     * and disposition icons with lambdas that pass the given id to those screens.
     */
    override fun showFileDetail(unix: String, id: String, ibc: IBCDto) {
        findViewById<LinearLayoutCompat>(R.id.view_disposition).visibility = View.VISIBLE
        findViewById<AppCompatImageView>(R.id.img_menu_attachment).setOnClickListener {
            startActivity(ListAttachmentActivity.createIntentIwas(this@ViewFileActivity, id, ibc?.isTenant))
        }
        // The attachment icon is hidden when lampiran is null or empty.
        if (ibc.lampiran == null || ibc.lampiran.isNullOrEmpty()) {
            findViewById<AppCompatImageView>(R.id.img_menu_attachment).visibility =
                View.GONE
        } else {
            findViewById<AppCompatImageView>(R.id.img_menu_attachment).visibility =
                View.VISIBLE
        }

        findViewById<AppCompatImageView>(R.id.img_menu_disposition).setOnClickListener {
            startActivity(DispositionActivity.createIntent(this@ViewFileActivity, id))
        }

        // The content area is shown and the header hidden, so the HTML fills the screen.
        findViewById<RelativeLayout>(R.id.view_pdf).visibility = View.VISIBLE
        findViewById<LinearLayoutCompat>(R.id.view_header).visibility = View.GONE

        // Unlike loadPdfViewer, this client has no retry: it simply hides the overlay when
        // progress reaches 100.
        findViewById<AdvancedWebView>(R.id.wv_pdf).webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                findViewById<FrameLayout>(R.id.frame_layout).visibility = View.VISIBLE
                findViewById<ProgressBar>(R.id.progress_bar_web).progress = newProgress
                if (newProgress == 100) {
                    findViewById<FrameLayout>(R.id.frame_layout).visibility = View.GONE
                }
                super.onProgressChanged(view, newProgress)
            }
        }

        findViewById<AdvancedWebView>(R.id.wv_pdf).settings.javaScriptEnabled = true
        findViewById<AdvancedWebView>(R.id.wv_pdf).isVerticalScrollBarEnabled = false
        findViewById<AdvancedWebView>(R.id.wv_pdf).settings.builtInZoomControls = true
        findViewById<AdvancedWebView>(R.id.wv_pdf).settings.displayZoomControls = true
        // Starts the content at 100 percent scale instead of letting the web view choose a fit.
        findViewById<AdvancedWebView>(R.id.wv_pdf).setInitialScale(100)
        findViewById<AdvancedWebView>(R.id.wv_pdf).isScrollbarFadingEnabled = false
        findViewById<AdvancedWebView>(R.id.wv_pdf).webViewClient = object : WebViewClient() {
            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
            }

            // Returns true without loading anything, so links inside the record are never
            // followed; it only shows the progress overlay.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                findViewById<FrameLayout>(R.id.frame_layout).visibility = View.VISIBLE
                return true
            }
        }

        // Tenant records are loaded as plain HTML text, with no encoding given; all other records
        // are treated as base64-encoded HTML.
        if (ibc.isTenant == true) {
            findViewById<AdvancedWebView>(R.id.wv_pdf).loadData(
                ibc.html_encode,
                "text/html; charset=UTF-8", null
            )
        } else {
            findViewById<AdvancedWebView>(R.id.wv_pdf).loadData(
                ibc.html_encode,
                "text/html; charset=UTF-8", "base64"
            )
        }

    }

    /**
     * When the screen came from a push notification, it opens MasterActivity and finishAffinity
     * clears this task, so back leads to the main screen instead of leaving the app.
     */
    override fun onBackPressed() {
        pushNotif = intent.getBooleanExtra("isPushNotif", false)
        if (pushNotif) {
            startActivity(MasterActivity.createIntent(this, null, null, 0))
            finishAffinity()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setContentView must run before any findViewById, and attachView must run before
        // openSubmission so the presenter has a view to report to.
        super.onCreate(savedInstanceState)
        /** Set layout */
        setContentView(R.layout.activity_view_file)

        /** Set toolbar */
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setupToolbar(toolbar)

        /** Get intent */
        val toolbarTitle: AppCompatTextView = findViewById(R.id.toolbar_title)
        toolbarTitle.text = MediaSessionCompat.U(getString(R.string.label_view_file), " ")
        // May be null if the caller passed no unix value; it is handed on unchanged.
        unixTime = intent.getStringExtra("UNIX")

        /** Bind viewPresenter */
        presenter.attachView(this@ViewFileActivity)

        /** Open PDF receive by notification */

        if (intent.getBooleanExtra("isNotification", false)) {
            // On the notification path no UploadFileDto is read; content arrives later through the
            // presenter using unixTime alone.
            findViewById<AppCompatImageView>(R.id.img_menu_download).setOnClickListener(
                PdfOpenFallbackClickListener(
                    this
                )
            )
            presenter.openSubmission(unixTime, null)
        } else { /** Open PDF not from notification */
            // Callers that do not set isFromNotification must pass a non-null UploadFileDto;
            // otherwise this cast throws and onCreate crashes.
            uploadFile = intent.getSerializableExtra(UploadFileDto::class.java.simpleName) as UploadFileDto
            findViewById<AppCompatImageView>(R.id.img_menu_download).setOnClickListener(
                PdfOpenClickListener(
                    this@ViewFileActivity
                )
            )
            // Non-IBC files are dispatched on their type string, and both the bare extension and
            // the MIME form are accepted for each format. A type that matches none of them makes
            // no content view visible here.
            when {
                !uploadFile!!.isIbc -> when (uploadFile?.type) {
                    "pdf" -> {
                        findViewById<RelativeLayout>(R.id.view_pdf).visibility = View.VISIBLE
                        loadPdfViewer()
                    }
                    "application/pdf" -> {
                        findViewById<RelativeLayout>(R.id.view_pdf).visibility = View.VISIBLE
                        loadPdfViewer()
                    }
                    "jpg" -> {
                        findViewById<AppCompatImageView>(R.id.img_photo).visibility = View.VISIBLE
                        // The image view is made visible even when urlPath is null or empty, in
                        // which case it stays blank.
                        if (!uploadFile!!.urlPath.isNullOrEmpty()) {
                            Glide.with(this).load(uploadFile!!.urlPath)
                                .into(findViewById<AppCompatImageView>(R.id.img_photo))
                        }
                    }

                    "image/jpg" -> {
                        findViewById<AppCompatImageView>(R.id.img_photo).visibility = View.VISIBLE
                        if (!uploadFile!!.urlPath.isNullOrEmpty()) {
                            Glide.with(this).load(uploadFile!!.urlPath)
                                .into(findViewById<AppCompatImageView>(R.id.img_photo))
                        }
                    }

                    "jpeg" -> {
                        findViewById<AppCompatImageView>(R.id.img_photo).visibility = View.VISIBLE
                        if (!uploadFile!!.urlPath.isNullOrEmpty()) {
                            Glide.with(this).load(uploadFile!!.urlPath)
                                .into(findViewById<AppCompatImageView>(R.id.img_photo))
                        }
                    }
                    "image/jpeg" -> {
                        findViewById<AppCompatImageView>(R.id.img_photo).visibility = View.VISIBLE
                        if (!uploadFile!!.urlPath.isNullOrEmpty()) {
                            Glide.with(this).load(uploadFile!!.urlPath)
                                .into(findViewById<AppCompatImageView>(R.id.img_photo))
                        }
                    }

                    "png" -> {
                        findViewById<AppCompatImageView>(R.id.img_photo).visibility = View.VISIBLE
                        if (!uploadFile!!.urlPath.isNullOrEmpty()) {
                            Glide.with(this).load(uploadFile!!.urlPath)
                                .into(findViewById<AppCompatImageView>(R.id.img_photo))
                        }
                    }
                    "image/png" -> {
                        findViewById<AppCompatImageView>(R.id.img_photo).visibility = View.VISIBLE
                        if (!uploadFile!!.urlPath.isNullOrEmpty()) {
                            Glide.with(this).load(uploadFile!!.urlPath)
                                .into(findViewById<AppCompatImageView>(R.id.img_photo))
                        }
                    }
                    else -> {
                    }
                }
                else -> {
                    // For payslips only the disposition icon is hidden; its click listener is
                    // still attached below.
                    if(uploadFile!!.isPayslip){
                      findViewById<AppCompatImageView>(R.id.img_menu_disposition).visibility = View.GONE
                    }

                    /** set attachment and disposition detail IBC */
                    findViewById<LinearLayoutCompat>(R.id.view_disposition).visibility = View.VISIBLE
                    // The IBC branch also needs the IBCDto extra; the cast throws if it is
                    // missing.
                    ibcData = intent.getSerializableExtra(IBCDto::class.java.simpleName) as IBCDto
                    // The attachment icon gets ViewFileClickListener with code 0, and the
                    // disposition icon gets code 1.
                    findViewById<AppCompatImageView>(R.id.img_menu_attachment).setOnClickListener(ViewFileClickListener(0,this))
                    if (ibcData?.lampiran == null || ibcData?.lampiran.isNullOrEmpty()) {
                        findViewById<AppCompatImageView>(R.id.img_menu_attachment).visibility =
                            View.GONE
                    } else {
                        findViewById<AppCompatImageView>(R.id.img_menu_attachment).visibility =
                            View.VISIBLE
                    }

                    findViewById<AppCompatImageView>(R.id.img_menu_disposition).setOnClickListener(ViewFileClickListener(1,this))
                    findViewById<RelativeLayout>(R.id.view_pdf).visibility = View.VISIBLE
                    findViewById<LinearLayoutCompat>(R.id.view_header).visibility = View.GONE
                    findViewById<AdvancedWebView>(R.id.wv_pdf).webChromeClient =
                        object : WebChromeClient() {
                            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                                findViewById<FrameLayout>(R.id.frame_layout).visibility =
                                    View.VISIBLE
                                findViewById<ProgressBar>(R.id.progress_bar_web).progress =
                                    newProgress
                                if (newProgress == 100) {
                                    findViewById<FrameLayout>(R.id.frame_layout).visibility =
                                        View.GONE
                                }
                                super.onProgressChanged(view, newProgress)
                            }
                        }

                    findViewById<AdvancedWebView>(R.id.wv_pdf).settings.javaScriptEnabled = true
                    findViewById<AdvancedWebView>(R.id.wv_pdf).isVerticalScrollBarEnabled =
                        false
                    findViewById<AdvancedWebView>(R.id.wv_pdf).settings.builtInZoomControls =
                        true
                    findViewById<AdvancedWebView>(R.id.wv_pdf).settings.displayZoomControls =
                        true
                    findViewById<AdvancedWebView>(R.id.wv_pdf).setInitialScale(100)
                    findViewById<AdvancedWebView>(R.id.wv_pdf).isScrollbarFadingEnabled =
                        false
                    // This branch uses PdfWebViewClient, whereas showFileDetail installs an inline
                    // client that blocks navigation.
                    findViewById<AdvancedWebView>(R.id.wv_pdf).webViewClient =
                        PdfWebViewClient(this)

                    if (ibcData?.isTenant == true) {
                        findViewById<AdvancedWebView>(R.id.wv_pdf).loadData(
                            ibcData?.html_encode,
                            "text/html; charset=UTF-8", null
                        )
                    } else {
                        findViewById<AdvancedWebView>(R.id.wv_pdf).loadData(
                            ibcData?.html_encode,
                            "text/html; charset=UTF-8", "base64"
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds the intent that onCreate and onBackPressed read. The keys here must stay identical to
     * the ones read there. Both DTOs are stored as extras and read back with getSerializableExtra.
     */
    companion object Factory {
        public fun createIntent(
            context: Context,
            uploadFile: UploadFileDto?,
            unix: String?,
            ibc: IBCDto?,
            isFromNotification: Boolean = false,
            isPushNotif: Boolean = false
        ): Intent =
            Intent(context, ViewFileActivity::class.java).apply {
                // Add extras to the intent.
                putExtra(UploadFileDto::class.java.simpleName, uploadFile)
                // Read back into unixTime in onCreate.
                putExtra("UNIX", unix)
                putExtra(IBCDto::class.java.simpleName, ibc)
                // Chooses the presenter path in onCreate instead of local rendering.
                putExtra("isNotification", isFromNotification)
                // Only onBackPressed reads this, to decide whether back returns to MasterActivity.
                putExtra("isPushNotif", isPushNotif)
            }
    }
}
