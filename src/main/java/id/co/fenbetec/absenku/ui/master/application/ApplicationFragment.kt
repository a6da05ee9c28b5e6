/*
 * Shows the application menu as grid sections, each fed by a list of GridMenuDto items and its own
 * GridMenuAdapter, and routes taps on those grids to the matching screens. The presenter is
 * attached in onAttach and asked in onViewCreated to load menus. It calls back into the
 * ApplicationView methods here, and showMenu rebuilds every section from the MenuDto flags. A
 * shared MenuItemClickListener, given a section index, reads the tapped item through that
 * section's adapter, so showMenu must set an adapter before its grid can route taps. Other
 * callbacks save user and profile data, write and open a CV PDF in the public Documents folder,
 * and, in showUser, drop the push topic subscriptions on a background thread before returning to
 * login.
 */
package id.co.fenbetec.absenku.ui.master.application

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.support.v4.media.session.MediaSessionCompat
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.work.WorkManager

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.squareup.picasso.Picasso

import app.application.ApplicationPresenter
import app.application.ApplicationView
import app.application.ErrorLogger
import app.ui.menu.GridMenuAdapter
import app.ui.base.BaseFragment
import app.util.MenuType

import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.GridMenuDto
import id.co.fenbetec.absenku.data.model.local.IBCDto
import id.co.fenbetec.absenku.data.model.local.MenuDto
import id.co.fenbetec.absenku.data.model.local.ProfileDto
import id.co.fenbetec.absenku.data.model.local.SubmissionDto
import id.co.fenbetec.absenku.data.model.local.UserDto
import id.co.fenbetec.absenku.ui.editofficedata.EditOfficeDataActivity
import id.co.fenbetec.absenku.ui.ibc.disposition.list.DispositionListActivity
import id.co.fenbetec.absenku.ui.ibc.inbox.InboxActivity
import id.co.fenbetec.absenku.ui.ibc.sentbox.SentboxActivity
import id.co.fenbetec.absenku.ui.login.LoginActivity
import id.co.fenbetec.absenku.ui.master.attendance.history.AttendanceHistoryActivity
import id.co.fenbetec.absenku.ui.overtime.OvertimeActivity
import id.co.fenbetec.absenku.ui.payslip.PaySlipActivity
import id.co.fenbetec.absenku.ui.reimburse.ReimburseActivity
import id.co.fenbetec.absenku.ui.requestapproval.approval.ApprovalActivity
import id.co.fenbetec.absenku.ui.requestapproval.request.RequestActivity
import id.co.fenbetec.absenku.ui.sap.LeaveActivity
import id.co.fenbetec.absenku.ui.dradabex.DradabexActivity
import id.co.fenbetec.absenku.ui.superior.SuperiorActivity
import id.co.fenbetec.absenku.ui.superior.search.SuperiorSearchActivity
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.renvolia.DaftarActivity
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.listjadwal.TestingActivity
import id.co.fenbetec.absenku.ui.testingtraingteatment.tracing.TracingActivity
import id.co.fenbetec.absenku.ui.vdp.VdpActivity

import kotlinx.android.synthetic.main.fragment_application.*

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import javax.inject.Inject

class ApplicationFragment : BaseFragment(), ApplicationView {
    /**
     * Must be assigned before onAttach, which calls attachView on it; reading a lateinit property
     * before assignment throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: ApplicationPresenter

    /**
     * One adapter per section, replaced by a new instance on every showMenu call. Each grid's
     * MenuItemClickListener is set only right after its adapter, so the !! reads in the listener
     * find a value.
     */
    private var requestApprovalAdapter: GridMenuAdapter? = null
    private var essAdapter: GridMenuAdapter? = null
    private var meetingAdapter: GridMenuAdapter? = null
    private var transportAdapter: GridMenuAdapter? = null
    private var covidAdapter: GridMenuAdapter? = null
    private var businessTripAdapter: GridMenuAdapter? = null
    private var loanReimburseAdapter: GridMenuAdapter? = null
    private var ibcAdapter: GridMenuAdapter? = null
    private var simkpAdapter: GridMenuAdapter? = null

    /**
     * Backing lists for the adapters; showMenu clears each one before refilling it, so repeated
     * calls do not stack duplicate entries.
     */
    private var requestApprovalItems:ArrayList<GridMenuDto> = ArrayList()
    private var essItems: ArrayList<GridMenuDto> = ArrayList()
    private var meetingItems: ArrayList<GridMenuDto> = ArrayList()
    private var transportItems: ArrayList<GridMenuDto> = ArrayList()
    private var businessTripItems: ArrayList<GridMenuDto> = ArrayList()
    private var covidItems: ArrayList<GridMenuDto> = ArrayList()
    private var loanReimburseItems: ArrayList<GridMenuDto> = ArrayList()
    private var simkpItems: ArrayList<GridMenuDto> = ArrayList()
    private var ibcItems:ArrayList<GridMenuDto> = ArrayList()

    /**
     * Built on the first showUserData call and kept afterwards; nothing in this fragment sets it
     * back to null.
     */
    private var alertDialog: AlertDialog? = null

    /**
     * Asks the user to confirm before saving the given user data; the cancel button only closes
     * the dialog. The dialog is kept by this fragment and built only while none exists
     * yet, so later calls reuse the first dialog, its message and the data captured by its OK
     * button.
     */
    override fun showUserData(errorMessage : String, data:UserDto?) {
        if(alertDialog == null) {
            alertDialog = AlertDialog.Builder(baseActivity)
                    .setMessage(errorMessage)
                    .setCancelable(false)
                    .setNegativeButton(getString(R.string.action_cancel).toUpperCase(), NoOpDialogClickListener)
                    .setPositiveButton(getString(R.string.action_ok).toUpperCase(), DialogInterface.OnClickListener { _, _ ->

                        presenter.saveUser(baseActivity,data)
                    })
                    .create()
        }
        // The same dialog instance is reused, so show() is called only while it is not already on
        // screen.
        if (alertDialog?.isShowing == false) {
            alertDialog?.show()
        }
    }

    /**
     * Runs the sign-out sequence on a new thread: cancel queued work, drop every push topic
     * derived from the user, open login, request the profile reload and close the task. An
     * IOException only hides loading and prints the trace, and any other exception hides loading
     * and shows its message as a warning. In both cases the remaining steps are skipped, so login
     * is not opened.
     */
    override fun showUser(user: UserDto?) {
        val thread = Thread(Runnable {
            try {
                FirebaseInstanceId.getInstance().deleteInstanceId()

                // Cancels every WorkManager job of the app before the topic subscriptions are
                // dropped.
                WorkManager.getInstance(baseActivity).cancelAllWork()

                FirebaseInstanceId.getInstance().deleteInstanceId()

                // The broadcast topic goes first; each topic below ends with the lowercased
                // BROADCAST_MODE string.
                FirebaseMessaging.getInstance().unsubscribeFromTopic(resources.getString(R.string.BROADCAST))

                //Org
                user?.organisasi?.let {
                    var organisasi = user?.organisasi
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("org-${organisasi?.toLowerCase()}-${resources.getString(R.string.BROADCAST_MODE).toLowerCase()}")
                }

                //Tipe Pegawai
                user?.tipePegawai?.let {
                    var tipePegawai = user?.tipePegawai
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("type-${tipePegawai}-${resources.getString(R.string.BROADCAST_MODE).toLowerCase()}")
                }

                //Topic
                user?.lvl?.let {
                    var levelService = user?.lvl
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("${levelService}-${resources.getString(R.string.BROADCAST_MODE).toLowerCase()}")
                }

                //Level Wilayah
                var unitLevelList = MediaSessionCompat.Y(user?.unitLevel, "##").toMutableList()
                // The last entry of the list is dropped and each remaining entry, lowercased,
                // becomes a topic, so with three entries only the first two are unsubscribed. On
                // an empty list removeAt(-1) throws and the generic catch shows its message.
                unitLevelList.removeAt(unitLevelList.size - 1)
                if (unitLevelList.size > 0) {
                    unitLevelList.forEach {
                        FirebaseMessaging.getInstance().unsubscribeFromTopic("${it.toLowerCase()}-${resources.getString(R.string.BROADCAST_MODE).toLowerCase()}")
                    }
                }

                // Login is started, the profile reload requested, and finishAffinity then closes
                // this activity and those below it in the same task.
                startActivity(LoginActivity.createIntent(baseActivity))
                presenter.loadProfile(baseActivity)
                baseActivity.finishAffinity()
            } catch (x: IOException) {
                hideLoading()
                x.printStackTrace()
            } catch (e: Exception) {
                hideLoading()
                showWarningMessage(e.message.toString())
            }
        })
        thread.start()


    }

    /**
     * A null profile is ignored; only a delivered profile is saved through the presenter.
     */
    override fun showProfile(profile:ProfileDto?) {
        profile?.let {
            presenter.saveProfile(baseActivity,profile)
        }
    }


    /**
     * Hides the loading view and shows the scrollable menu; showEmptyState does the reverse.
     */
    override fun showDefault() {
        view_loading.visibility = View.GONE
        nestedScrollView.visibility=View.VISIBLE
    }

    /**
     * Makes the information banner visible with the text. Nothing in this fragment hides it again,
     * so it stays until the view is recreated.
     */
    override fun showMessage(message: String) {

        view_information.visibility = View.VISIBLE
        lbl_information.text = message
    }

    /**
     * Rebuilds every section from menuDto, where a non-null flag shows its section or item.
     * Request/approval, transport, business trip and SIMKP are filled whatever the flags. ESS,
     * meeting, Covid, reimburse and IBC hide both their root and column views when their section
     * flag is null. Within a section, items are appended in a fixed order but only for flags that
     * are set, so an item's position depends on which others are present.
     */
    override fun showMenu(menuDto: MenuDto) {

        col_transport.setState(0)
        col_business_trip.setState(0)
        col_simkp.setState(0)


        // Fixed two-item list; the DEFAULT_INDEX branch of MenuItemClickListener maps positions 0
        // and 1 to the request and approval screens.
        requestApprovalItems.clear()
        requestApprovalItems.add(GridMenuDto(
                null,
                null,
                getString(R.string.label_request),
                null,
                baseActivity.getDrawable(R.drawable.icon_request_and_approval_request),
                null))
        requestApprovalItems.add(GridMenuDto(
                null,
                null,
                getString(R.string.label_approval),
                null,
                baseActivity.getDrawable(R.drawable.icon_request_and_approval_approval),
                null))

        requestApprovalAdapter = GridMenuAdapter(requireContext(), requestApprovalItems)

        grid_view_req_approval.adapter = requestApprovalAdapter

        grid_view_req_approval.onItemClickListener = MenuItemClickListener(DEFAULT_INDEX,this)

        essItems.clear()
        // Items are appended only for set flags, and each may come from a tenant variant too. A
        // user with only Salary and Overtime gets Salary at position 0 and Overtime at 1, which is
        // why the ESS click branch matches by title and not by position.
        if (menuDto.ESS != null) {
            ess_root.visibility = View.VISIBLE
            col_ess.visibility=View.VISIBLE

            if (menuDto.CV != null || menuDto.CV_Tenant != null) {
                essItems.add(GridMenuDto(
                        null,
                        null,
                        getString(R.string.label_curriculum_vitae),
                        null,
                        baseActivity.getDrawable(R.drawable.icon_ess_curriculum_vitae),
                        null))
            }
            if (menuDto.Salary != null || menuDto.Salary_Tenant != null) {
                essItems.add(GridMenuDto(
                        null,
                        null,
                        getString(R.string.label_salary),
                        null,
                        baseActivity.getDrawable(R.drawable.icon_ess_salary),
                        null))
            }
            if (menuDto.Overtime != null) {
                essItems.add(GridMenuDto(
                        null,
                        null,
                        getString(R.string.label_overtime),
                        null,
                        baseActivity.getDrawable(R.drawable.icon_ess_overtime),
                        null))
            }
            if (menuDto.Remaining_Leave != null || menuDto.Remaining_Leave_Tenant != null) {
                essItems.add(GridMenuDto(
                        null,
                        null,
                        getString(R.string.label_remaining_leave),
                        null,
                        baseActivity.getDrawable(R.drawable.icon_application_remaining_leave),
                        null))
            }
            if (menuDto.Superior != null) {
                essItems.add(GridMenuDto(
                        null,
                        null,
                        getString(R.string.label_superior),
                        null,
                        baseActivity.getDrawable(R.drawable.icon_profile_superior),
                        null))
            }
            if (menuDto.Subordinate != null) {
                essItems.add(GridMenuDto(
                        null,
                        null,
                        getString(R.string.label_dradabex),
                        null,
                        baseActivity.getDrawable(R.drawable.icon_profile_subordinate),
                        null))
            }
            if (menuDto.Attendance_History != null) {
                essItems.add(GridMenuDto(
                        null,
                        null,
                        getString(R.string.label_attendance_history),
                        null,
                        baseActivity.getDrawable(R.drawable.icon_request_and_approval_attendance_history),
                        null))
            }
            if (menuDto.Office_Data != null) {
                essItems.add(GridMenuDto(
                        null,
                        null,
                        getString(R.string.label_office_data),
                        null,
                        baseActivity.getDrawable(R.drawable.icon_profile_office_data),
                        null))
            }
            if (menuDto.Reset_Device != null) {
                essItems.add(GridMenuDto(
                        null,
                        null,
                        getString(R.string.label_reset_device),
                        null,
                        baseActivity.getDrawable(R.drawable.icon_application_reset_device),
                        null))
            }

            essAdapter = GridMenuAdapter(requireContext(), essItems)

            grid_view_ess.adapter = essAdapter

            // Index 1 selects the ESS branch of the listener.
            grid_view_ess.onItemClickListener = MenuItemClickListener(1,this)

        } else {
            ess_root.visibility = View.GONE
            col_ess.visibility=View.GONE

        }

        // The section shows when iMeeting is set. If VDP is null, the section is still visible but
        // its grid is empty.
        if (menuDto.iMeeting == null && menuDto.iMeeting == null) {
            meeting_root.visibility = View.GONE
            col_meeting.visibility=View.GONE
        } else {
            meeting_root.visibility = View.VISIBLE
            col_meeting.visibility=View.VISIBLE
            meetingItems.clear()
            if (menuDto.VDP != null || menuDto.VDP != null) {
                meetingItems.add(GridMenuDto(
                        null,
                        null,
                        getString(R.string.label_vdp),
                        null,
                        baseActivity.getDrawable(R.drawable.icon_application_vdp),
                        null))
            }

            meetingAdapter = GridMenuAdapter(requireContext(), meetingItems)

            grid_view_meeting.adapter = meetingAdapter

            grid_view_meeting.onItemClickListener = MenuItemClickListener(2,this)
        }

        // Five fixed items built on every call; this fragment sets no click listener on this grid.
        transportItems.clear()
        transportItems.add(GridMenuDto(
                null,
                null,
                getString(R.string.label_manage_fleet),
                null,
                baseActivity.getDrawable(R.drawable.icon_itransport_manage_fleet),
                null))
        transportItems.add(GridMenuDto(
                null,
                null,
                getString(R.string.label_driver),
                null,
                baseActivity.getDrawable(R.drawable.icon_itransport_driver),
                null))
        transportItems.add(GridMenuDto(
                null,
                null,
                getString(R.string.label_req_vehicle),
                null,
                baseActivity.getDrawable(R.drawable.icon_itransport_request_vehicle),
                null))
        transportItems.add(GridMenuDto(
                null,
                null,
                getString(R.string.label_req_taxi),
                null,
                baseActivity.getDrawable(R.drawable.icon_itransport_req_taxi_voucher),
                null))
        transportItems.add(GridMenuDto(
                null,
                null,
                getString(R.string.label_monitoring),
                null,
                baseActivity.getDrawable(R.drawable.icon_itransport_monitoring),
                null))

        transportAdapter = GridMenuAdapter(requireContext(), transportItems)

        grid_view_transport.adapter = transportAdapter
        // Two fixed items; taps go to NoOpItemClickListener and so do nothing.
        businessTripItems.clear()
        businessTripItems.add(GridMenuDto(
                null,
                null,
                getString(R.string.label_manage_trip),
                null,
                baseActivity.getDrawable(R.drawable.icon_ibusiness_trip_manage_trip),
                null))
        businessTripItems.add(GridMenuDto(
                null,
                null,
                getString(R.string.label_monitoring),
                null,
                baseActivity.getDrawable(R.drawable.icon_ibusiness_trip_monitoring),
                null))

        businessTripAdapter = GridMenuAdapter(requireContext(), businessTripItems)

        grid_view_business_trip.adapter = businessTripAdapter
        grid_view_business_trip.onItemClickListener= NoOpItemClickListener

        // Shown when Covid19 is set. Each item's last argument is what presenter.getVersionCode
        // returns for its key ("TESTING", "REGISTRATION" or "TRACING") at build time, and the
        // click branch reads the same keys again.
        if (menuDto.Covid19 == null && menuDto.Covid19 == null) {
            covid_root.visibility = View.GONE
            col_covid.visibility=View.GONE
        } else {
            covid_root.visibility = View.VISIBLE
            col_covid.visibility=View.VISIBLE
            covidItems.clear()

            if (menuDto.Jadwal_Rta != null) {
                covidItems.add(GridMenuDto(
                        null,
                        null,
                        getString(R.string.label_jadwal_rta),
                        null,
                        baseActivity.getDrawable(R.drawable.ic_icon_rta_schedule),
                        presenter.getVersionCode(baseActivity,"TESTING")))
            }
            if (menuDto.Jadwal_Registration != null) {
                covidItems.add(GridMenuDto(
                        null,
                        null,
                        getString(R.string.label_registration),
                        null,
                        baseActivity.getDrawable(R.drawable.ic_icon_rta_registration),
                        presenter.getVersionCode(baseActivity,"REGISTRATION")))
            }
            if (menuDto.Jadwal_Tracing != null) {
                covidItems.add(GridMenuDto(
                        null,
                        null,
                        getString(R.string.label_jadwal_tracing),
                        null,
                        baseActivity.getDrawable(R.drawable.ic_icon_rta_tracing),
                        presenter.getVersionCode(baseActivity,"TRACING")))
            }


            covidAdapter = GridMenuAdapter(requireContext(), covidItems)

            grid_view_covid.adapter = covidAdapter
            grid_view_covid.onItemClickListener = MenuItemClickListener(3,this)
        }

        // Shown when IReimburse is set. The single Health item is added only when Health is set,
        // so otherwise the visible grid is empty.
        if (menuDto.IReimburse == null && menuDto.IReimburse == null) {
            reimburse_root.visibility = View.GONE
            col_loan_reimburse.visibility=View.GONE
        } else {
            reimburse_root.visibility = View.VISIBLE

            col_loan_reimburse.visibility=View.VISIBLE
            loanReimburseItems.clear()

            if (menuDto.Health != null) {
                loanReimburseItems.add(GridMenuDto(
                        null,
                        null,
                        getString(R.string.label_health_reimburse),
                        null,
                        baseActivity.getDrawable(R.drawable.icon_iloan_reimburse_health_reimburse),
                        null))
            }

            loanReimburseAdapter = GridMenuAdapter(requireContext(), loanReimburseItems)

            grid_view_loan_reimburse.adapter = loanReimburseAdapter
            grid_view_loan_reimburse.onItemClickListener = MenuItemClickListener(4,this)
        }

        // Four fixed items built on every call, with no click listener set on this grid in this
        // fragment.
        simkpItems.clear()
        simkpItems.add(GridMenuDto(
                null,
                null,
                getString(R.string.label_task),
                null,
                baseActivity.getDrawable(R.drawable.icon_isimkp_task),
                null))
        simkpItems.add(GridMenuDto(
                null,
                null,
                getString(R.string.label_progress),
                null,
                baseActivity.getDrawable(R.drawable.icon_isimkp_progress),
                null))
        simkpItems.add(GridMenuDto(
                null,
                null,
                getString(R.string.label_monitoring),
                null,
                baseActivity.getDrawable(R.drawable.icon_ibusiness_trip_monitoring),
                null))
        simkpItems.add(GridMenuDto(
                null,
                null,
                getString(R.string.label_report),
                null,
                baseActivity.getDrawable(R.drawable.icon_imeeting_reporting),
                null))


        simkpAdapter = GridMenuAdapter(requireContext(), simkpItems)

        grid_view_simkp.adapter = simkpAdapter

        // Cleared before the flag check, so a hidden section keeps no old items. When IBC or
        // IBC_Tenant is set, three fixed items are added, and the index-5 listener branch maps
        // their positions 0 to 2 directly to inbox, sent items and disposition.
        ibcItems.clear()
        if(menuDto.IBC == null && menuDto.IBC_Tenant == null) {
            ibc_root.visibility = View.GONE
            col_ibc.visibility=View.GONE
        } else {

            ibc_root.visibility = View.VISIBLE
            col_ibc.visibility=View.VISIBLE
            ibcItems.add(GridMenuDto(
                    null,
                    null,
                    getString(R.string.label_inbox),
                    null,
                    baseActivity.getDrawable(R.drawable.icon_ibc_inbox),
                    null))
            ibcItems.add(GridMenuDto(
                    null,
                    null,
                    getString(R.string.label_sent_item),
                    null,
                    baseActivity.getDrawable(R.drawable.icon_ibc_sent_item),
                    null))

            ibcItems.add(GridMenuDto(
                    null,
                    null,
                    getString(R.string.label_disposisi_in),
                    null,
                    baseActivity.getDrawable(R.drawable.icon_ibc_disposisi_in),
                    null))

            ibcAdapter=GridMenuAdapter(requireContext(),ibcItems)
            grid_view_ibc.adapter= ibcAdapter
            grid_view_ibc.onItemClickListener = MenuItemClickListener(5,this)
        }

    }

    override fun showError(message: String) {
        showErrorMessage(message)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_application, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Hides the team menu icon and chooses the toolbar image, then calls presenter.loadMenus and
     * presenter.logout, in that order.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        img_menu_team.visibility = View.GONE

        try {
            // The ?. chain gives null when there is no user or no logo, and null == false is
            // false. Both cases therefore take the else branch and show img_toolbar_ioffice. A
            // non-empty logo is loaded by Picasso, resized to 300 by 100 and center-cropped, with
            // ErrorLogger as the callback.
            if (presenter.getUser()?.logo?.isNullOrEmpty() == false) {
                img_toolbar_ioffice.visibility = View.GONE
                img_toolbar.visibility = View.VISIBLE
                Picasso.get().load(presenter.getUser()?.logo).resize(300, 100).centerCrop()
                        .into(img_toolbar, ErrorLogger())
            } else {
                img_toolbar_ioffice.visibility = View.VISIBLE
                img_toolbar.visibility = View.GONE
            }

        } catch (e: Exception) {
        }
        // Any exception from the logo block is swallowed, so menu loading still runs.
        presenter.loadMenus(baseActivity)
        presenter.logout(baseActivity)
    }

    /**
     * Decodes ibc.html_encode from Base64 and writes the bytes to a PDF under Documents/iOffice,
     * then offers to open it through a chooser. The file name is "CV_", the nik and a timestamp,
     * the same pattern the ESS CV tap searches for; a null nik becomes the text "null" in both
     * places. An exception while writing or building the URI is shown through showErrorMessage.
     */
    override fun showSubmission(message: String, submission: SubmissionDto,ibc:IBCDto) {

        val directory = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + "/iOffice")
        // If mkdirs cannot create the folder, the FileOutputStream below throws and the catch
        // shows the message.
        if (!directory.exists()) {
            directory.mkdirs()
        }

        try {
            // The date pattern yields 14 digits plus an underscore, which with ".pdf" makes the 19
            // characters counted by the ESS lookup.
            val file: File = File(directory, "CV_" + presenter.getUser()?.nik + SimpleDateFormat("yyyyMMddHHmmss_").format(Date()) + ".pdf")
            var pdfAsBytes = Base64.decode(ibc.html_encode, 2)
            var fos = FileOutputStream(file)
            fos.write(pdfAsBytes)
            fos.close()
            val i = Intent(Intent.ACTION_VIEW)
            // The authority is the package name plus ".provider"; getUriForFile throws
            // IllegalArgumentException for a file outside that provider's configured paths, and
            // the outer catch reports it.
            val outputFileUri = FileProvider.getUriForFile(
                    baseActivity,
                    baseActivity.applicationContext.packageName + ".provider", file)

             i.setDataAndType(outputFileUri, "application/pdf")
             i.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
             i.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
             val intent = Intent.createChooser(i, "Open File")
             // When no app can show a PDF, the ActivityNotFoundException is swallowed and nothing
             // appears.
             try {
                 this.startActivity(intent)
             } catch (e: ActivityNotFoundException) {
             }
        }
        catch (e:java.lang.Exception){
            showErrorMessage(e.message.toString())
        }

    }

    override fun showEmptyState() {
        view_loading.visibility = View.VISIBLE
        nestedScrollView.visibility=View.GONE
    }

    override fun showWarning(message: String) {
        showErrorMessage(message)
    }

    companion object {
        /**
         * Section index of the request/approval grid, matched by the menuIndex==0 branch of
         * MenuItemClickListener.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Stateless singleton for the cancel button of the user-data dialog; the dialog closes on its
     * own after a button click, so nothing else is needed.
     */
    object NoOpDialogClickListener: DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {}
    }

    /**
     * Stateless singleton for grids whose taps should do nothing, such as business trip.
     */
    object NoOpItemClickListener: AdapterView.OnItemClickListener {
        override fun onItemClick(adapter: AdapterView<*>?, view: View?, i: Int, id: Long) {

        }
    }

    /**
     * Routes a tap by section index: 0 request/approval, 1 ESS, 2 meeting, 3 Covid, 4 reimburse, 5
     * IBC. Sections 0 and 5 hold fixed lists and map by position. Sections 1 to 4 read the tapped
     * item's title from their adapter and compare it with string resources, because their lists
     * hold only the flagged items. A title matching no branch does nothing, and any other section
     * index throws NullPointerException.
     */
    inner class MenuItemClickListener(private val menuIndex: Int, private val fragment: ApplicationFragment) : AdapterView.OnItemClickListener {
        override fun onItemClick(adapter: AdapterView<*>?, view: View?, position: Int, id: Long) {
            when {
                menuIndex==0 -> {
                    when {
                        position==0 -> {
                            startActivity(RequestActivity.newIntent(baseActivity))
                        }
                        position==1 -> {
                            startActivity(ApprovalActivity.newIntent(baseActivity))
                        }
                    }
                }
                menuIndex==1 -> {
                    if(essAdapter?.items!![position].title==getString(R.string.label_curriculum_vitae)) {

                        val directory = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + "/iOffice")

                        // The saved name is "CV_", the nik, a 15-character timestamp and ".pdf",
                        // so the newest file in the folder that fits this pattern is opened.
                        val prefix = "CV_" + presenter.getUser()?.nik
                        val file: File? = directory.listFiles { f -> f.name.startsWith(prefix) && f.name.endsWith(".pdf") && f.name.length == prefix.length + 19 }?.sortedBy { it.lastModified() }?.lastOrNull()

                        // If no saved CV matches, nothing is opened and presenter.clearCache is
                        // called instead.
                        if(file != null && file.exists()) {
                            val i = Intent(Intent.ACTION_VIEW)
                            val outputFileUri = FileProvider.getUriForFile(
                                    baseActivity,
                                    baseActivity.applicationContext.packageName + ".provider", file)
                            i.setDataAndType(outputFileUri, "application/pdf")
                            i.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                            i.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                            val intent = Intent.createChooser(i, "Open File")
                            try {
                                startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                            }
                        }
                        else {
                            presenter.clearCache(baseActivity)
                        }
                    } else if(essAdapter?.items!![position].title==getString(R.string.label_salary)) {
                        startActivity(PaySlipActivity.newIntent(baseActivity))
                    } else if(essAdapter?.items!![position].title==getString(R.string.label_overtime)) {

                        // When getVersionCode returns 0 for "OVERTIME", saveToken is called for
                        // the same key and the adapter is told to redraw before the screen opens.
                        // A null or non-zero code skips that step. The adapter is notified again
                        // after startActivity.
                        var versionCode = presenter.getVersionCode(baseActivity,"OVERTIME")

                        if (versionCode != null && versionCode == 0) {
                            presenter.saveToken(baseActivity,"OVERTIME")
                            essAdapter!!.notifyDataSetChanged()
                        }
                        startActivity(OvertimeActivity.newIntent(baseActivity))
                        essAdapter!!.notifyDataSetChanged()
                    } else if(essAdapter?.items!![position].title==getString(R.string.label_remaining_leave)) {
                        startActivity(LeaveActivity.newIntent(baseActivity))
                    } else if(essAdapter?.items!![position].title==getString(R.string.label_superior)) {
                        startActivity(SuperiorActivity.newIntent(baseActivity, presenter.getProfile(baseActivity), false))
                    } else if(essAdapter?.items!![position].title==getString(R.string.label_dradabex)) {
                        startActivity(DradabexActivity.createIntent(baseActivity,MenuType.APPLICATION,null))
                    }else if(essAdapter?.items!![position].title==getString(R.string.label_reset_device)) {
                        startActivity(SuperiorSearchActivity.createIntent(baseActivity, getString(R.string.label_search_employee),MenuType.RESETDEVICE))
                    } else if(essAdapter?.items!![position].title==getString(R.string.label_office_data)) {
                        startActivity(EditOfficeDataActivity.newIntent(baseActivity, presenter.getProfile(baseActivity)))
                    } else if(essAdapter?.items!![position].title==getString(R.string.label_attendance_history)) {
                        startActivity(AttendanceHistoryActivity.newIntent(baseActivity))
                    }
                }
                menuIndex==2 -> {
                    if(meetingAdapter?.items!![position].title==getString(R.string.label_vdp)) {
                        startActivity(VdpActivity.newIntent(baseActivity))
                    }
                }
                menuIndex==3 -> {
                    if(covidAdapter?.items!![position].title == getString(R.string.label_jadwal_rta)) {
                        // Same pattern as overtime, keyed by "TESTING", with covidAdapter redrawn
                        // before and after the screen is started.
                        var versionCode = presenter.getVersionCode(baseActivity,"TESTING")

                        if (versionCode != null && versionCode == 0) {
                            presenter.saveToken(baseActivity,"TESTING")
                            covidAdapter!!.notifyDataSetChanged()
                        }
                        startActivity(TestingActivity.newIntent(baseActivity))
                        covidAdapter!!.notifyDataSetChanged()
                    } else if(covidAdapter?.items!![position].title==getString(R.string.label_registration)) {

                        // Same pattern keyed by "REGISTRATION"; the registration screen opened is
                        // DaftarActivity.
                        var versionCode = presenter.getVersionCode(baseActivity,"REGISTRATION")

                        if (versionCode != null && versionCode == 0) {
                            presenter.saveToken(baseActivity,"REGISTRATION")
                            covidAdapter!!.notifyDataSetChanged()
                        }
                        startActivity(DaftarActivity.newIntent(baseActivity))
                        covidAdapter!!.notifyDataSetChanged()
                    } else if(covidAdapter?.items!![position].title==getString(R.string.label_jadwal_tracing)) {

                        // Same pattern keyed by "TRACING" before TracingActivity is opened.
                        var versionCode = presenter.getVersionCode(baseActivity,"TRACING")

                        if (versionCode != null && versionCode == 0) {
                            presenter.saveToken(baseActivity,"TRACING")
                            covidAdapter!!.notifyDataSetChanged()
                        }

                        startActivity(TracingActivity.newIntent(baseActivity))
                        covidAdapter!!.notifyDataSetChanged()
                    }
                }
                menuIndex==4 -> {
                    if(loanReimburseAdapter?.items!![position].title==getString(R.string.label_health_reimburse)) {

                        // Same version-code check keyed by "IREIMBURSE", but no adapter is
                        // notified in this branch.
                        var versionCode = presenter.getVersionCode(baseActivity,"IREIMBURSE")


                        if (versionCode != null && versionCode == 0) {
                            presenter.saveToken(baseActivity,"IREIMBURSE")
                        }

                        startActivity(ReimburseActivity.newIntent(baseActivity))
                    }
                }
                menuIndex==5 -> {
                    // The IBC list always holds the same three items in this order, so positions
                    // map straight to inbox, sent items and disposition list.
                    when(position){
                        0-> startActivity(InboxActivity.newIntent(baseActivity))
                        1-> startActivity(SentboxActivity.newIntent(baseActivity))
                        2-> startActivity(DispositionListActivity.newIntent(baseActivity))
                    }
                }
                else -> throw NullPointerException()
            }
        }

    }




}
