/*
 * Runs the camera screen that records an attendance check-in or check-out. onCreate reads the
 * extras that createIntent packs (data id, in/out type, location status and accuracy, office
 * locations when online, and the current location) and passes the coordinates to the presenter. It
 * then opens the front camera in picture mode, attaches a capture listener and an ML Kit face
 * detector, and starts a FaceDetectTimer. createImageFile creates the jpg under the public
 * Pictures directory and stores it in photoFile. onAttendanceSaved is the presenter callback that
 * may delete that file, cancels a sync alarm on check-out and returns to MasterActivity.
 */
package id.co.fenbetec.absenku.ui.checkincheckout

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.Looper
import androidx.core.content.ContextCompat
import app.notify.AlarmHelper
import app.ui.base.BaseActivity
import app.bellelor.ExecutorAttachListener
import app.bellelor.FaceDetectTimer
import app.bellelor.InOutPresenter
import app.bellelor.InOutView
import app.bellelor.MediaScanListener
import app.bellelor.PhotoCaptureListener
import app.util.FormValidator
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Mode
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.ExecutorService
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.ArrOfficeLocationDto
import id.co.fenbetec.absenku.data.model.local.LocationDto
import id.co.fenbetec.absenku.data.model.local.OfficeLocationDto
import id.co.fenbetec.absenku.ui.master.MasterActivity
import java.io.File
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_checkin_checkout.*
import android.view.View

class InOutActivity : BaseActivity(), InOutView {

    @Inject
    lateinit var presenter: InOutPresenter

    @Inject
    lateinit var helper: FormValidator

    @JvmField var executor: ExecutorService? = null
    @JvmField var cameraReady: Boolean = false
    @JvmField var faceDetector: FaceDetector? = null

    @JvmField val mainHandler = android.os.Handler(Looper.getMainLooper())

    /**
     * This is assigned only at the end of onCreate, and onBackPressed cancels it, so reaching that
     * cancel before onCreate finishes would throw UninitializedPropertyAccessException.
     */
    private lateinit var countdown_timer: CountDownTimer

    @JvmField var officeLocation: OfficeLocationDto? = null

    /**
     * The three paints are set in onCreate to holo blue: one fill, one for 40px text, and one 4px
     * stroke.
     */
    private val facePaint = Paint()
    private val textPaint = Paint()
    private val strokePaint = Paint()

    @JvmField val lock = Any()

    @JvmField var dataId: Int? = null
    @JvmField var inOutType: Int? = null
    @JvmField var statusLocation: String? = null
    @JvmField var accuracyLocation: String? = null
    @JvmField var officeLocations: ArrayList<ArrOfficeLocationDto>?= null
    @JvmField var location: LocationDto? = null
    @JvmField var photoFile: File? = null
    /**
     * This placeholder holds until createImageFile replaces it with the capture time, dataId and
     * user id.
     */
    @JvmField var timeStamp = "timeStamp"
    // The WFH (0) / WFO (1) choice the attendance tab passed as "data".
    @JvmField var checkType: Int? = null
    /**
     * It holds the same value as dataId and checkType, all copied from the "data" extra.
     */
    @JvmField var workFromHome: Int? = null

    /**
     * Each call reads the extra again, and it is false when the extra is absent.
     */
    fun isOffline(): Boolean = intent.getBooleanExtra("isOffline", false)

    override fun stopLoading() {
        btn_ok.setLoading(false)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The timer is cancelled after super has started finishing the screen, so FaceDetectTimer
        // cannot fire on a closed activity.
        countdown_timer.cancel()
        btn_ok.setLoading(true)
    }

    fun findViewCached(id: Int): View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_checkin_checkout)
        setupToolbar(toolbar)
        presenter.attachView(this)


        // A missing "data" extra gives 0.
        dataId = intent.getIntExtra("data", 0)
        checkType = dataId
        workFromHome = dataId
        inOutType = intent.getIntExtra("inout", 0)
        statusLocation = intent.getStringExtra("statusLocation")
        accuracyLocation = intent.getStringExtra("accuracyLocation")
        // Only inOutType 1 shows the check-in title, and any other value, including the default 0,
        // shows check-out.
        toolbar_title.text = if (inOutType == 1) getString(R.string.label_checkin) else getString(R.string.label_checkout)
        intent.getLongExtra("time", 0L)

        if(!isOffline()){
            // The casts are non-nullable, so online callers must pass both office extras even
            // though createIntent defaults them to null.
            officeLocation = intent.getSerializableExtra(OfficeLocationDto::class.java.simpleName) as OfficeLocationDto
            officeLocations = intent.getSerializableExtra(ArrOfficeLocationDto::class.java.simpleName) as ArrayList<ArrOfficeLocationDto>
        }

        // The location is read in both online and offline modes, and the cast requires callers to
        // supply it.
        location = intent.getSerializableExtra(LocationDto::class.java.simpleName) as LocationDto

        // The camera is opened here and again in onResume, and onPause closes it, so it is only
        // held while the screen is in front.
        camera_view.open()

        presenter.updateLocation(location?.lat, location?.lon)

        face_bound_overlay.addOnAttachStateChangeListener(ExecutorAttachListener(this))

        camera_view.setUseDeviceOrientation(false)
        camera_view.addCameraListener(PhotoCaptureListener(this@InOutActivity))
        facePaint.color = ContextCompat.getColor(this, android.R.color.holo_blue_dark)
        textPaint.color = ContextCompat.getColor(this, android.R.color.holo_blue_dark)
        textPaint.textSize = 40.0f
        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = ContextCompat.getColor(this, android.R.color.holo_blue_dark)
        strokePaint.strokeWidth = 4.0f

        // Accurate mode with all landmarks and classification gives per-face probabilities. A
        // minimum face size of 0.15 ignores faces narrower than 15% of the image width, and
        // tracking keeps face ids stable across frames.
        val options = FaceDetectorOptions.Builder()
                .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
                .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
                .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
                .setMinFaceSize(0.15f)
                .enableTracking()
                .build()
        faceDetector = FaceDetection.getClient(options)

        camera_view.setFacing(Facing.FRONT)
        camera_view.setMode(Mode.PICTURE)

        // The duration is presenter.getCheckType() seconds, ticking every second: a value of 5
        // gives a 5000 ms countdown with five 1 s ticks.
        countdown_timer = FaceDetectTimer(this, 1000L * presenter.getCheckType(), 1_000L)
        countdown_timer.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        camera_view.destroy()
    }

    override fun onPause() {
        super.onPause()
        camera_view.close()
    }

    override fun onResume() {
        super.onResume()
        camera_view.open()
    }

    override fun onAttendanceSaved() {
        btn_ok.setLoading(false)
        if (!isOffline()) {
            // The photo is only removed when online and the presenter reports location disabled.
            // This expects photoFile to have been set by createImageFile, because the !! throws on
            // null. A SecurityException counts as failure, and then the file is scheduled for
            // deletion when the JVM exits.
            if (!presenter.isLocationEnabled(this)!!) {
                var success = false
                try {
                    success = photoFile?.delete()!!
                } catch (e: SecurityException) {
                    success = false
                }
                if (!success) {
                    photoFile?.deleteOnExit()
                }
            }
        }
        // Check-out (inOutType 0) cancels the pending intent with request code 2 and action
        // "SYNCLOCATION", if one exists.
        if (inOutType == 0) {
            val pendingIntent = AlarmHelper.getSyncTrackingPendingIntent(this, 2, "SYNCLOCATION")
            if (pendingIntent != null) {
                AlarmHelper.cancelAlarmIfSupported(this, pendingIntent)
            }
        }
        // CLEAR_TOP removes any activities above an existing MasterActivity, and finish then drops
        // this screen as well.
        startActivity(android.content.Intent(this@InOutActivity, MasterActivity::class.java)
            .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }

    companion object {

        /**
         * The keys here must match the ones onCreate reads. The serializable DTOs are keyed by
         * their class simple names, and timeStamp is stored under "time".
         */
        fun createIntent(
            context: Context, dataId: Int, inoutType: Int? = 0, officeLocation: OfficeLocationDto?
                = null, officeLocations: ArrayList<ArrOfficeLocationDto>?, timeStamp: Long? = null, location: LocationDto? = null,
            isOfflineCheck: Boolean, statusLocation: String? = null, accuracyLocation: String? = null
        ): Intent {
            val intent = Intent(context, InOutActivity::class.java)
            intent.apply {
                putExtra("data", dataId)
                putExtra("inout", inoutType)
                putExtra("time", timeStamp)
                putExtra(OfficeLocationDto::class.java.simpleName, officeLocation)
                putExtra(ArrOfficeLocationDto::class.java.simpleName, officeLocations)
                putExtra(LocationDto::class.java.simpleName, location)
                putExtra("isOffline", isOfflineCheck)
                putExtra("statusLocation", statusLocation)
                putExtra("accuracyLocation", accuracyLocation)
            }
            return intent
        }

        /**
         * The name prefix is the capture time, "_", dataId, "_" and the user id, so dataId 3 and
         * user id 7 give <14 digits>_3_7, and a null user gives "null". The regex strips : | ! @ (
         * ) + ' characters. createTempFile adds random digits before ".jpg", and it can throw
         * IOException to the caller. The Pictures/iOffice/Images directory is created first when
         * missing.
         */
        @JvmStatic
        fun createImageFile(activity: InOutActivity): File? {
            val user = activity.presenter.getUser(activity)
            activity.timeStamp = SimpleDateFormat("yyyyMMddHHmmss_").format(Date()) + "" + activity.dataId.toString() + "_" + user?.id
            // The file name drops characters that are not allowed in file names
            val imageFileName = activity.timeStamp.replace("[:|!@()+']".toRegex(), "")


            val imagesDir: File = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/iOffice/Images")
            if (!imagesDir.exists())
                imagesDir.mkdirs()

            val image = File.createTempFile(imageFileName, ".jpg", imagesDir)

            try {
                android.media.MediaScannerConnection.scanFile(activity, arrayOf(image.toString()), null, MediaScanListener.INSTANCE)
            } catch (e: IOException) {
                "Error writing $image"
            }

            activity.photoFile = image
            return activity.photoFile
        }

    }

}
