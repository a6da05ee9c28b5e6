/*
 * Drives a CreateSppdView through editing one SppdDetailDto and keeps the reference lists that
 * feed its pickers. Because detail is lateinit, initForm or setDetail must run before any other
 * method that touches it. loadInitialData starts parallel Rx requests that run on the io scheduler
 * and deliver on the ui scheduler; their results fill nullable caches, either directly in
 * loadReferenceData or through callback objects that call onUnitsLoaded and onNecessitiesLoaded.
 * Until a cache is filled, its show method does nothing and its getter returns an empty list.
 * Setters change detail in place, uploadFile appends attachments to it, and submitSppd maps it to
 * a request.
 */
package id.co.fenbetec.absenku.ui.sppd.create

import android.content.Context
import id.co.fenbetec.absenku.data.model.local.ActivitySppdDto
import id.co.fenbetec.absenku.data.model.local.Companion
import id.co.fenbetec.absenku.data.model.local.MasterSppdDto
import id.co.fenbetec.absenku.data.model.local.SppdDestinationDto
import id.co.fenbetec.absenku.data.model.local.SppdDetailDto
import id.co.fenbetec.absenku.data.model.local.Transportation
import id.co.fenbetec.absenku.data.model.local.TripEnterPriseDto
import id.co.fenbetec.absenku.data.model.local.Tripcategory
import id.co.fenbetec.absenku.data.model.local.TypeSppd
import id.co.fenbetec.absenku.data.model.local.Unit
import id.co.fenbetec.absenku.data.model.local.UploadFileDto
import id.co.fenbetec.absenku.data.model.local.UserDto
import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs
import id.co.fenbetec.absenku.ui.base.BasePresenterImp
import app.shared.main.core.ui.sppd.create.CreateSppdPresenter
import app.shared.main.core.ui.sppd.create.CreateSppdView
import app.shared.main.core.ui.sppd.create.HideLoadingAction
import app.shared.main.core.ui.sppd.create.NecessitiesError
import app.shared.main.core.ui.sppd.create.NecessitiesSuccess
import app.shared.main.core.ui.sppd.create.ShowLoadingConsumer
import app.shared.main.core.ui.sppd.create.UnitAsalError
import app.shared.main.core.ui.sppd.create.UnitAsalSuccess
import app.shared.main.core.ui.sppd.create.UnitError
import app.shared.main.core.ui.sppd.create.UnitSuccess
import app.data.repository.PresensiRepository
import app.data.repository.UserRepository
import app.util.CrudAction
import app.util.DateFormatter
import id.co.fenbetec.absenku.util.TypeMasterSppd
import app.rx.scheduler.SchedulerProvider
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.Date
import javax.inject.Inject
import id.co.fenbetec.absenku.data.model.local.shape.UploadFileDto

class CreateSppdPresenterImp @Inject constructor(
        private val userRepository: UserRepository,
        private val referenceRepository: PresensiRepository,
        provider: SchedulerProvider
) : BasePresenterImp<CreateSppdView>(provider), CreateSppdPresenter {

    /**
     * Uninitialized until initForm or setDetail assigns it, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var detail: SppdDetailDto

    /**
     * Picker caches that stay null until their request succeeds with data; a failed request leaves
     * the previous value in place.
     */
    private var companions: ArrayList<Companion>? = null
    private var tripCategories: ArrayList<Tripcategory>? = null
    private var tripEnterprises: ArrayList<TripEnterPriseDto>? = null
    private var typeSppds: ArrayList<TypeSppd>? = null
    private var activities: ArrayList<ActivitySppdDto>? = null
    private var transportations: ArrayList<Transportation>? = null

    private var units: ArrayList<Unit>? = null
    /**
     * Defaults to CREATE, so getAction reports CREATE when initForm was never called.
     */
    private var action = CrudAction.CREATE


    override fun clearDestination() {
        // Resets to a list holding one blank SppdDestinationDto, so the destination step always
        // has a first row to fill.
        detail.destination = arrayListOf(SppdDestinationDto())
    }

    override fun selectTripCategory(tripeType: Tripcategory) {
        detail.tripType = tripeType
        // Runs after the assignment, so anything it reads from tripType sees the new category.
        detail.settingRuleRoundedTrip()
    }

    override fun getEffectiveEndDate(): Date {
        // Falls back to the start date when no end date is set, which makes a one-day trip end on
        // its start; both branches use !! and need a date in "dd MMMM yyyy" form.
        return if (detail.endDate.isNullOrEmpty()) DateFormatter.parse(detail.startDate!!, "dd MMMM yyyy")
        else DateFormatter.parse(detail.endDate!!, "dd MMMM yyyy")
    }

    /**
     * True as soon as any destination entry reports isNotClearData; an empty destination list
     * yields false.
     */
    private fun hasDestinationData(): Boolean = detail.destination().any { dest ->
        dest.isNotClearData()
    }

    private fun requireDetail(): SppdDetailDto {
        return detail
    }

    private fun loadReferenceData(type: TypeMasterSppd) {
        // Four calls to this method run at the same time, one per TypeMasterSppd value, and each
        // result lands in its own cache independently of the others.
        compositeDisposable.add(userRepository.fetchReference(type, "", 1)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (response.status != 200) {
                        view.showMessage(response.message)
                    } else {
                        if (response.data.isEmpty()) {
                            view.showMessage("Data Sedang Tidak dapat diakses")
                        } else {
                            // The target cache is chosen from the runtime class of the first
                            // element, so an empty list cannot be routed; any other element type
                            // is dropped without a message.
                            when (response.data[0]) {
                                is Transportation -> this.transportations = response.data as ArrayList<Transportation>
                                is Companion -> this.companions = response.data as ArrayList<Companion>
                                is TypeSppd -> this.typeSppds = response.data as ArrayList<TypeSppd>
                                is ActivitySppdDto -> this.activities = response.data as ArrayList<ActivitySppdDto>
                            }
                        }
                    }
                }, {
                    handleError(it)
                }))
    }

    override fun setStartDate(startDate: String) {
        detail.startDate = startDate
    }


    override fun setDetail(detailSppd: SppdDetailDto) {
        this.detail = detailSppd
    }

    override fun removeAttachment(index: Int) {
        // An index outside the list throws before the view is told, so the view only hears about
        // removals that happened.
        detail.fileAttachment().removeAt(index)
        view.onAttachmentRemoved(index)
    }

    override fun initForm(action: CrudAction, dto: SppdDetailDto?) {
        this.action = action
        // A null dto starts a blank form, which is the path for a new entry.
        this.detail = dto ?: SppdDetailDto()
    }


    override fun getAction(): CrudAction = action
    override fun isTripValid(): Boolean {
        // True only when a trip category is chosen and no destination reports isNotClearData, the
        // same condition whose opposite makes submitSppd reject the form.
        return (detail.tripType != null && !hasDestinationData())
    }

    override fun setSppdType(type: TypeSppd) {
        detail.sppdType = type
    }

    override fun showActivities() {
        // Does nothing while the cache is null, that is, before the activity load succeeds.
        activities?.let {
            view.showList(it)
        }
    }

    override fun loadInitialData(context: Context) {
        // Only this request toggles the loading indicator, so the other requests may still be
        // running after it hides.
        compositeDisposable.add(userRepository.apiService.api.getUnitAsal()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(ShowLoadingConsumer(this))
                .doFinally(HideLoadingAction(this))
                .subscribe(
                        UnitAsalSuccess(this),
                        UnitAsalError(this)
                ))


        loadReferenceData(TypeMasterSppd.TYPE_SPPD)
        loadReferenceData(TypeMasterSppd.TYPE_TRANSPORTATION)
        loadReferenceData(TypeMasterSppd.TYPE_COMPANION)
        loadReferenceData(TypeMasterSppd.TYPE_ACTIVITY)


        // Units and necessities reach the presenter through onUnitsLoaded and onNecessitiesLoaded,
        // called from the UnitSuccess and NecessitiesSuccess callback objects.
        compositeDisposable.add(userRepository.apiService.api.getUnit()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(UnitSuccess(this), UnitError(this)))

        compositeDisposable.add(userRepository.apiService.api.getTravelNecessities(0)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    NecessitiesSuccess(this),
                    NecessitiesError(this)
                ))
    }

    override fun getDetail(): SppdDetailDto {
        return detail
    }

    override fun showTypeSppds() {
        typeSppds?.let {
            view.showList(it)
        }
    }


    override fun onReset() {
    }


    override fun uploadFile(context: Context, file: File, folder: String, fieldName: String, isMultiple: Boolean) {
        // The file is sent as a single multipart part named "files", typed multipart/form-data,
        // and carries its own file name.
        val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("files", file.name, requestFile)
        compositeDisposable.add(referenceRepository.upload(body)
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe { view.showLoading() }
                .doFinally {
                    view.hideLoading()

                }
                .subscribe({
                    // On success the first element of data is used to build the stored URL, so a
                    // successful response with empty data would throw here.
                    if (it.success) {
                        val id = if (isMultiple) it.data[0]
                        else it.data[0]

                        // The attachment keeps the file's text content read on this thread, along
                        // with a download URL derived from the returned id.
                        requireDetail().fileAttachment(UploadFileDto(file.name, fileInString = file.readText(), fileUrl = "https://files.example/isppd-cdn/api/downloadSppd/${it.data[0]}"))
                        view.showUploadedFiles(true, requireDetail().fileAttachment())
                    } else {
                        // A 401 status goes to the unauthorized screen; any other failure shows
                        // the server message.
                        if (it.status != 401)
                            view.showMessage(it.message)
                        else view.showUnauthorized()
                    }
                }, {
                    view.hideLoading()
                    handleError(it)
                }))
    }

    override fun removeCompanion(index: Int) {
        // A null companion list makes this a no-op, and the view is not notified.
        detail.companion?.let {
            it.removeAt(index)
            view.onCompanionRemoved(index)
        }
    }

    override fun setActivitySppd(dto: ActivitySppdDto) {
        detail.activitySppd = dto
    }

    override fun getUser(): UserDto {
        // Throws a NullPointerException when the repository has no stored user.
        return this.userRepository.getUser()!!
    }

    override fun addCompanion(companion: Companion) {
        // A null or empty list is replaced by a new one holding just this companion; otherwise the
        // companion is appended to the existing list.
        if (detail.companion.isNullOrEmpty()) {
            detail.companion = arrayListOf(companion)
        } else {
            detail.companion!!.add(companion)
        }
        view.onCompanionAdded(companion)

    }

    override fun submitSppd(descSppd: String) {
        if (hasDestinationData()) {
            view.showDestinationConflict()
        } else {
            // The description is written into detail before mapping, so the request includes it.
            detail.description = descSppd
            val realDetail = requireDetail()
            val did = realDetail.mapperToRequestSppd()
            compositeDisposable.add(userRepository.apiService.api.sppdPengajuan(did)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .doOnSubscribe {
                        view.showSubmitLoading()
                    }
                    .subscribe({
                        // No doFinally is used, so both the result path and the error path hide
                        // the submit loading themselves.
                        view.hideSubmitLoading()
                        if (it.status != 200) {
                            view.showMessage(it.message)
                        } else {
                            view.onSubmitSuccess()
                        }
                    }, {
                        view.hideSubmitLoading()
                        handleError(it)
                    }))
        }
    }
    override fun setTripEnterprise(tripEnterprise: TripEnterPriseDto) {
        detail.tripEnterPrise = tripEnterprise
    }

    /**
     * Returns a fresh empty list before units arrive, so callers never get null.
     */
    override fun getUnits(): ArrayList<Unit> = units ?: arrayListOf()

    override fun showCompanionPicker() {
        companions?.let { companions ->
            // The employee's own spouse term is excluded; the other one is the spouse option
            val isEmployeeMale = requireDetail().isGenderMale
            // Despite its name, this holds a string: the term the filter below removes.
            val isSpouseMale = if (isEmployeeMale) "Suami" else "Istri"
            val theIstriSuamiName = if (requireDetail().isGenderMale) "Istri" else "Suami"
            val companionList = requireDetail().companion
            var isSpouseExist = false
            var childCount = 0
            var isMaidExist = false
            // Matching here ignores case, while the filter and the when below compare
            // case-sensitively.
            companionList?.forEach {
                if (it.sppdCompanion.equals(theIstriSuamiName, true)) {
                    isSpouseExist = true
                }
                if (it.sppdCompanion.equals("Anak", true)) {
                    childCount += 1
                }
                if (it.sppdCompanion.equals("Pembantu", true)) {
                    isMaidExist = true
                }
            }

            // The employee's own spouse term is dropped here, and in the next filter only
            // theIstriSuamiName, "Anak" and "Pembantu" can pass.
            val filteredCompanions = companions.filter {
                !it.sppdCompanion.equals(isSpouseMale, false)
            }

            // For example, with a male employee whose list holds "Istri" once and "Anak" twice,
            // isSpouseExist is true and childCount is 2, so the picker offers "Anak" and, if none
            // is listed yet, "Pembantu".
            val pickerList = filteredCompanions.filterTo(ArrayList<SinglePickerListAbs>()) {
                when (it.sppdCompanion) {
                    theIstriSuamiName -> !isSpouseExist
                    "Anak" -> childCount < 3
                    "Pembantu" -> !isMaidExist
                    else -> false
                }
            }

            if (pickerList.isEmpty()) {
                // An empty picker means every allowed companion slot is already taken, so the user
                // gets a message instead of the list.
                view.showMessage("Kuota Companion Anda telah penuh")
            } else {
                view.showList(pickerList)
            }

        }
    }

    override fun getTransportations(): ArrayList<Transportation> = transportations ?: arrayListOf()

    override fun getStartDateOrToday(): Date {
        // A new form with no start date opens its date picker on today.
        return if (detail.startDate.isNullOrEmpty()) {
            val today = DateFormatter.now()
            today
        } else {
            DateFormatter.parse(detail.startDate!!, "dd MMMM yyyy")
        }
    }

    override fun setEndDate(endDate: String) {
        detail.endDate = endDate
    }

    override fun showTripCategories() {
        // Filled by onNecessitiesLoaded; does nothing until then.
        tripCategories?.let {
            view.showList(it)
        }
    }

    override fun showTripEnterprises() {
        tripEnterprises?.let {
            view.showList(it)
        }
    }

    /** The units the trip-detail step offers (UnitSuccess). */
    fun onUnitsLoaded(units: ArrayList<Unit>) {
        // Replaces the whole cache; getUnits returns this list rather than a copy.
        this.units = units
    }

    /** The trip categories and trip enterprises the pickers offer, from the travel necessities (NecessitiesSuccess). */
    fun onNecessitiesLoaded(necessities: MasterSppdDto) {
        // Both caches are overwritten together from one response, so their show methods start
        // working at the same time.
        this.tripCategories = necessities.tripcategory
        this.tripEnterprises = necessities.tripEnterprise
    }

}
