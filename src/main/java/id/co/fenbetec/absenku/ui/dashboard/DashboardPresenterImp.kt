/*
 * Pushes dashboard data to the attached view through viewHelper from BasePresenterImp. loadSliders
 * shows the stored user, then fills userDto's nama and jabatan from the fixed profileData text.
 * loadUser rebuilds a two-item slider list and shows it.
 */
package id.co.fenbetec.absenku.ui.dashboard

import app.data.repository.PresensiRepository
import app.data.repository.UserRepository
import dashboard.DashboardPresenter
import dashboard.DashboardView
import app.rx.scheduler.SchedulerProvider
import id.co.fenbetec.absenku.data.model.api.request.UpdateProfileRequest
import id.co.fenbetec.absenku.data.model.local.SliderModel
import id.co.fenbetec.absenku.data.model.local.UserDto
import id.co.fenbetec.absenku.ui.base.BasePresenterImp
import javax.inject.Inject

class DashboardPresenterImp @Inject constructor(val userRepository: UserRepository, referenceRepository: PresensiRepository, provider: SchedulerProvider) : BasePresenterImp<DashboardView>(provider), DashboardPresenter {

    val userDto = UserDto()
    private val updateProfileRequest = UpdateProfileRequest()

    /**
     * Twenty fields, each ended by "@@". Every field after the first begins with the "\n" left by
     * the line before it. Splitting therefore gives ss[1] = "\nAndroid Dev" and a 21st element
     * "\n".
     */
    var profileData = "Sample User@@\n" +
            "Android Dev@@\n" +
            "Digital Developer@@\n" +
            "EMP000000A@@\n" +
            "sample.user@company.example@@\n" +
            "08:55@@\n" +
            "17:55@@\n" +
            "7h:30m@@\n" +
            "1@@\n" +
            "2@@\n" +
            "3@@\n" +
            "4@@\n" +
            "5@@\n" +
            "6@@\n" +
            "7@@\n" +
            "8@@\n" +
            "9@@\n" +
            "10@@\n" +
            "11@@\n" +
            "12@@\n"

    var sliders = ArrayList<SliderModel>()

    override fun loadSliders() {
        // getUser may return null, in which case showUser is skipped and only the parse below
        // runs.
        userRepository.getUser()?.let { viewHelper.showUser(it) }

        // entries of profileData are separated by "@@": name first, then position
        val ss = profileData.split("@@").toTypedArray()

        userDto.nama = ss[0]
        userDto.jabatan = ss[1]

    }

    override fun loadUser() {
        // Clearing first keeps repeated calls from piling up duplicates, so each call leaves
        // exactly two sliders in the list.
        sliders.clear()
        sliders.add(SliderModel(1, true, "News", "5 Tips Good One For Offshore Software Development on 2021"))
        sliders.add(SliderModel(2, true, "News", "5 Tips Good One For Offshore Software Development on 2021"))
        viewHelper.showSliders(sliders)
    }
}
