/*
 * Shows a Google map with either team-member markers or office locations, chosen by the MenuType
 * extra. onCreate attaches the presenter and requests the map asynchronously. onMapReady then
 * waits for the first global layout before storing the map, turning on the my-location layer,
 * asking for the last known location and branching on the MenuType. The two office-location types
 * read the office list and schedule ViewMapUpdater after 500 ms. Every other type inflates the
 * marker layout and passes this activity to the presenter. showTeams loads each member's photo
 * through Glide and fits the camera around all member coordinates. renderMarkerIcon fills the
 * profile and background image fields to turn that layout into a marker bitmap.
 */
package id.co.fenbetec.absenku.ui.viewmap

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import com.bumptech.glide.Glide
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.ArrOfficeLocationDto
import id.co.fenbetec.absenku.data.model.local.TeamsDto
import app.ui.base.BaseActivity
import app.util.MenuType
import id.co.fenbetec.absenku.util.SharedPreferenceManager
import id.co.fenbetec.absenku.widget.CircleImageView
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_view_map.*
import unnamed.ViewMapUpdater
import app.map.LocationSuccessListener
import app.map.MapPresenter
import app.map.MapView
import app.map.MarkerImageTarget

class ViewMapActivity : BaseActivity(), MapView, OnMapReadyCallback {

    companion object {
        /**
         * The office list may be null; it is read back in onMapReady under ArrOfficeLocationDto's
         * simple class name, alongside the MenuType and "title" extras.
         */
        fun createIntent(context: Context, arrOfficeLocationDtos: ArrayList<ArrOfficeLocationDto>?, actionPage: MenuType, title: String): Intent {
            val intent = Intent(context, ViewMapActivity::class.java)

            intent.putExtra(ArrOfficeLocationDto::class.java.simpleName, arrOfficeLocationDtos)
            intent.putExtra(MenuType::class.java.simpleName, actionPage)
            intent.putExtra("title", title)
            return intent
        }

        // Fills the marker layout with the photo and the in/out color, then draws it into a bitmap
        @JvmStatic
        fun renderMarkerIcon(activity: ViewMapActivity, layout: View, resourceThumbnail: Bitmap?, inout: String?, installedApps: Int?) : Bitmap {

            // A loaded thumbnail takes precedence over the resource id; when both are null the
            // profile image keeps whatever it showed before, possibly a previous member's photo.
            if (resourceThumbnail != null) {
                activity.profileImageView?.setImageBitmap(resourceThumbnail)
            }else if (installedApps != null) {
                activity.profileImageView?.setImageResource(installedApps)
            }

            // "0" paints the background carmine pink and "1" paints it colorPrimary; any other
            // value leaves the previous color in place.
            if (inout != null) {
                when (inout) {
                    "0" -> {
                        activity.backgroundImageView?.setImageResource(R.color.carmine_pink)
                    }
                    "1" -> {
                        activity.backgroundImageView?.setImageResource(R.color.colorPrimary)
                    }
                }
            }

            // The layout is not attached to a window, so it is measured with UNSPECIFIED to take
            // its natural size and then given bounds so draw works. A 120×140 result, for example,
            // yields an ARGB_8888 bitmap of 67,200 bytes.
            layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            layout.layout(0,0, layout.measuredWidth, layout.measuredHeight)
            layout.buildDrawingCache()
            val returnedBitmap = Bitmap.createBitmap(layout.measuredWidth, layout.measuredHeight,
                    Bitmap.Config.ARGB_8888)
            val canvas = Canvas(returnedBitmap)
            canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN)
            val drawable = layout.background

            drawable?.draw(canvas)
            layout.draw(canvas)

            return returnedBitmap
        }

    }

    @Inject
    lateinit var presenter: MapPresenter

    @Inject
    lateinit var preferences: SharedPreferenceManager

    /**
     * Stays null until the first global layout after onMapReady, which is why every use goes
     * through a safe call.
     */
    @JvmField
    var googleMap: GoogleMap? = null
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    @JvmField
    var officeLocations: ArrayList<ArrOfficeLocationDto>? = null
    /**
     * Initialised only in the fallback branch of onMapReady; reading it in any other MenuType
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewMapProfile: View
    /**
     * In the shown code these two images are set only together with viewMapProfile, so before that
     * renderMarkerIcon's safe calls skip them.
     */
    var profileImageView: CircleImageView? = null
    var backgroundImageView: CircleImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_view_map)
        toolbar_title.text = intent.getStringExtra("title")
        setupToolbar(toolbar)

        presenter.attachView(this)

        val supportMapFragment: SupportMapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        supportMapFragment.getMapAsync(this)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

    }

    override fun showTeams(teamsDto: ArrayList<TeamsDto>) {

        try {
            val builder = LatLngBounds.builder()
            teamsDto.forEach {
                val locationDummy = it.Url_Foto
                // Entries without a latitude get neither a marker nor a place in the camera
                // bounds.
                if (it.latitude.isNullOrEmpty() || it.latitude == "") return@forEach
                try {

                    val lat = it.latitude
                    val lng = it.longitude
                    val nama = it.Nama
                    val inout = it.inOut

                    // The photo loads asynchronously into MarkerImageTarget together with the
                    // member's coordinates, name and in/out value; the bounds below are built
                    // without waiting for it.
                    Glide.with(this).asBitmap().load(locationDummy).into(MarkerImageTarget(this, lat, lng, nama, inout))
                }catch (e: Exception) {
                    e.message.toString()
                }
                // A missing longitude falls back to 0.0. A non-numeric value throws out of the
                // loop to the outer catch, leaving the remaining members unprocessed and the
                // camera unmoved.
                builder.include(LatLng(it.latitude?.toDouble() ?: 0.0, it.longitude?.toDouble() ?: 0.0))
            }
            // LatLngBounds.Builder.build throws when no point was included, for example if every
            // member lacked a latitude; the outer catch then leaves the camera where it was.
            val bounds = builder.build()
            val cu = CameraUpdateFactory.newLatLngBounds(bounds, 50)
            googleMap?.animateCamera(cu)
        }catch (e: Exception) {
            e.message.toString()
        }

    }


    override fun onMapReady(googleMap: GoogleMap?) {
        // Setup waits for a global layout because newLatLngBounds with padding needs the map view
        // to have been laid out already.
        layout_content_coordinator.viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

                    override fun onGlobalLayout() {

                        this@ViewMapActivity.googleMap = googleMap
                        this@ViewMapActivity.googleMap?.uiSettings?.isZoomControlsEnabled

                        // The my-location layer requires location permission to be granted
                        // already, otherwise the map throws a SecurityException.
                        this@ViewMapActivity.googleMap?.isMyLocationEnabled = true

                        fusedLocationClient.lastLocation
                                .addOnSuccessListener(LocationSuccessListener<Any>(this@ViewMapActivity))

                        try {
                            val actionPage = this@ViewMapActivity.intent.getSerializableExtra(MenuType::class.java.simpleName) as MenuType
                            when (actionPage) {
                                MenuType.DAILYDETAIL -> {
                                    officeLocations = intent.getSerializableExtra(ArrOfficeLocationDto::class.java.simpleName) as ArrayList<ArrOfficeLocationDto>
                                    // The update runs 500 ms later on the main thread;
                                    // ViewMapUpdater gets selector 1 here and 0 for the
                                    // manual-attendance type.
                                    Handler().postDelayed(ViewMapUpdater(1, this@ViewMapActivity), 500)
                                }
                                MenuType.ATTANDANCEMANUAL -> {
                                    officeLocations = intent.getSerializableExtra(ArrOfficeLocationDto::class.java.simpleName) as ArrayList<ArrOfficeLocationDto>
                                    officeLocations = intent.getSerializableExtra(ArrOfficeLocationDto::class.java.simpleName) as ArrayList<ArrOfficeLocationDto>
                                    Handler().postDelayed(ViewMapUpdater(0, this@ViewMapActivity), 500)

                                }
                                else -> {
                                    viewMapProfile = LayoutInflater.from(this@ViewMapActivity).inflate(R.layout.view_img_map, null, false)
                                    profileImageView = viewMapProfile.findViewById<View>(R.id.img_profile) as CircleImageView
                                    backgroundImageView = viewMapProfile.findViewById<View>(R.id.img_background) as CircleImageView
                                    presenter.attachContext(this@ViewMapActivity)
                                }

                            }
                        } catch (e2: Exception) {
                            e2.message
                        }

                        // Removing the listener makes this whole setup run once, even though
                        // global layout fires again on later layout passes.
                        layout_content_coordinator.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    }
                })


    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
