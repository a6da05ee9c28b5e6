/*
 * Shows the "more" menu screen and performs sign-out. onAttach attaches the presenter.
 * onViewCreated picks the toolbar image from presenter.user's logo and wires the menu rows to
 * click listeners. showUser clears the user's push subscriptions, background work and alarms on a
 * worker thread, then returns to login. An exception anywhere in that sequence stops it, hides
 * loading and shows the exception message as a warning.
 */
package id.co.fenbetec.absenku.ui.master.more

import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.notify.AlarmHelper
import app.more.LogoutClickListener
import app.more.MoreQuietCallback
import app.more.MorePresenter
import app.more.MoreView
import app.ui.base.BaseFragment
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.UserDto
import id.co.fenbetec.absenku.ui.login.LoginActivity
import java.io.IOException
import javax.inject.Inject
import unnamed.MoreMenuClickListener

class MoreFragment : BaseFragment(), MoreView {

    @Inject
    lateinit var presenter: MorePresenter

    override fun showUser(user: UserDto?) {
        // Runs on a new thread because FirebaseInstanceId.deleteInstanceId is a blocking call that
        // can throw IOException.
        Thread(Runnable {
            try {
                FirebaseInstanceId.getInstance().deleteInstanceId()
                // cancelAllWork cancels all unfinished WorkManager work for the app, not only work
                // tied to this user.
                val workManager = androidx.work.WorkManager.getInstance(baseActivity)
                workManager.cancelAllWork()

                FirebaseInstanceId.getInstance().deleteInstanceId()

                FirebaseMessaging.getInstance().unsubscribeFromTopic(resources.getString(R.string.BROADCAST))
                // Topic names are lower-cased: for organisasi ABC and a BROADCAST_MODE of Live the
                // topic is org-abc-live. The type topic below keeps tipePegawai's case.
                user?.organisasi?.let { organisasi ->
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("org-" + organisasi.toLowerCase() + "-" + resources.getString(R.string.BROADCAST_MODE).toLowerCase())
                }
                user?.tipePegawai?.let { tipePegawai ->
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("type-" + tipePegawai + "-" + resources.getString(R.string.BROADCAST_MODE).toLowerCase())
                }

                // The last element is dropped, and each remaining unit is unsubscribed as the
                // lower-cased unit, a hyphen and the mode. An empty list makes removeAt(-1) throw,
                // which ends the sequence in the generic catch.
                val unitLevelList: MutableList<String> = MediaSessionCompat.Y(user?.unitLevel, "##").toMutableList()
                val lastIndex: Int = unitLevelList.lastIndex
                unitLevelList.removeAt(lastIndex)
                if (unitLevelList.size > 0) {
                    for (unit in unitLevelList) {
                        FirebaseMessaging.getInstance().unsubscribeFromTopic(unit.toLowerCase() + "-" + resources.getString(R.string.BROADCAST_MODE).toLowerCase())
                    }
                }


                // Request codes 1 and 2 look up the two sync alarms; each is cancelled only when a
                // PendingIntent is returned for it.
                val attendanceAlarm = AlarmHelper.getSyncAttendancePendingIntent(
                    baseActivity,
                    1,
                    "SYNCATTENDANCE"
                )
                if (attendanceAlarm != null) {
                    AlarmHelper.cancelAlarm(baseActivity, attendanceAlarm)
                }
                val alarms = AlarmHelper.getSyncAttendancePendingIntent(
                    baseActivity,
                    2,
                    "SYNCLOCATION"
                )
                if (alarms != null) {
                    AlarmHelper.cancelAlarmIfSupported(baseActivity, alarms)
                }

                // Login is started before finishAffinity closes this task's activities, so the
                // user ends on the login screen.
                startActivity(LoginActivity.createIntent(baseActivity))
                presenter.reload(baseActivity)
                baseActivity.finishAffinity()
            } catch (e: IOException) {
                hideLoading()
                showWarningMessage(e.message.toString())
                e.printStackTrace()
            } catch (e: Exception) {
                hideLoading()
                showWarningMessage(e.message.toString())
            }
        }).start()

    }

    companion object {
        const val initialCode: Int = 0
    }

    override fun showMessage(message: String?) {
        showErrorMessage(message)
    }


    /**
     * Attaching here happens before onViewCreated, which reads presenter.user.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_more, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseResources()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The team row image is always hidden on this screen.
        val imgMenuTeam = requireView().findViewById<ImageView>(R.id.img_menu_team)
        imgMenuTeam.visibility = View.GONE

        // Any exception in this block is ignored, leaving the toolbar images as already set.
        try {
            // A null or empty logo shows img_toolbar_ioffice. Otherwise img_toolbar is shown and
            // Picasso loads the logo into it at 300x100 with centerCrop, which Picasso only allows
            // after a resize.
            if (null == presenter.user?.logo || presenter.user?.logo?.isEmpty()!!) {
                requireView().findViewById<ImageView>(R.id.img_toolbar_ioffice).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.img_toolbar).visibility = View.GONE
            } else {
                requireView().findViewById<ImageView>(R.id.img_toolbar_ioffice).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.img_toolbar).visibility = View.VISIBLE
                val requestCreator = com.squareup.picasso.Picasso.get().load(presenter.user?.logo)
                requestCreator.resize(300, 100)
                requestCreator.centerCrop()
                requestCreator.into(
                    requireView().findViewById<AppCompatImageView>(R.id.img_toolbar),
                    MoreQuietCallback()
                )
            }
        } catch (ignored: Exception) {

        }

        val viewAbout = requireView().findViewById<ConstraintLayout>(R.id.view_about)
        // The index given to MoreMenuClickListener is what tells about (0), profile (1), support
        // (2) and settings (3) apart.
        viewAbout.setOnClickListener(MoreMenuClickListener(0, this))

        val btnProfile = requireView().findViewById<ConstraintLayout>(R.id.btn_profile)
        btnProfile.setOnClickListener(MoreMenuClickListener(1, this))

        val viewSupport = requireView().findViewById<ConstraintLayout>(R.id.view_support)
        viewSupport.setOnClickListener(MoreMenuClickListener(2, this))

        val viewSettings = requireView().findViewById<ConstraintLayout>(R.id.view_settings)
        viewSettings.setOnClickListener(MoreMenuClickListener(3, this))

        val viewLogout = requireView().findViewById<ConstraintLayout>(R.id.view_logout)
        // Logout uses its own listener rather than a menu index.
        viewLogout.setOnClickListener(LogoutClickListener(this))

    }

    override fun releaseResources() {
    }
}
