/*
 * Verifies a login OTP. sendVerificationCode builds a CheckOTPRequest from the entered username
 * and phone plus device and app details, then sends it through the repository's API service on the
 * IO scheduler and handles the reply on the UI scheduler. A successful reply either saves the
 * returned user and token or shows a message. A failed reply shows an error, or the empty state
 * for status 401. Request errors go to handleError and are also logged with the current user's id.
 */
package id.co.fenbetec.absenku.ui.login.verification

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import android.provider.Settings
import android.support.v4.media.session.MediaSessionCompat
import app.data.repository.UserRepository
import app.login.verification.OtpPresenter
import app.login.verification.OtpVerificationView
import app.rx.scheduler.SchedulerProvider
import app.util.CrashReporter
import app.util.helpers.CommonHelpers
import id.co.fenbetec.absenku.data.model.api.request.CheckOTPRequest
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse
import id.co.fenbetec.absenku.data.model.local.LoginDto
import id.co.fenbetec.absenku.data.model.local.UserDto
import id.co.fenbetec.absenku.ui.base.BasePresenterImp
import javax.inject.Inject

class LoginVerificationOTPPresenterImp @Inject
constructor(
    userRepository: UserRepository,
    provider: SchedulerProvider
) : BasePresenterImp<OtpVerificationView>(provider),
    OtpPresenter {
    // Makes no network call; it only marks the welcome screen as shown in the repository.
    override fun resendOtp() {
        userRepository.setWelcomeShown(true)
    }

    val userRepository: UserRepository = userRepository
    // Holds the user from the last accepted verification; it starts as an empty UserDto and is
    // replaced only in the saving branch.
    var user = UserDto()

    override fun sendVerificationCode(usernameBy: String?, phone: String?, context: Context) {
        val pInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        val versi: String = pInfo.versionName

        val loginRequest = CheckOTPRequest()
        loginRequest.usernameBy = usernameBy
        loginRequest.phone = phone
        loginRequest.deviceVersion = Build.VERSION.SDK_INT.toString()
        loginRequest.deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        loginRequest.deviceType = "ANDROID-" + Build.MODEL
        loginRequest.appVersion = versi

        // The subscription is kept in disposables; loading is shown on subscribe and hidden by
        // doFinally after success, error or disposal.
        disposables.add(userRepository.api.service.checkOTP(loginRequest)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnSubscribe { viewHelper.showLoading() }
            .doFinally { viewHelper.hideLoading() }
            .subscribe({ response: BaseResponse<LoginDto> ->
                if (response.success) {
                    val args = MediaSessionCompat.Y(
                        response.data.Data1,
                        "@@"
                    )
                    // The first element of args chooses the branch: when it is empty the user is
                    // saved, otherwise args[1] is shown as a message.
                    if (args[0] == "") {
                        // Data2 is cast to UserDto, then takes its id and organisasi from args[2]
                        // and args[3] before the token and user are saved.
                        user = response.data.Data2 as UserDto
                        user.id = args[2]
                        user.organisasi = args[3]
                        userRepository.saveToken(user.token)
                        userRepository.saveUser(user)
                        viewHelper.showError("")
                    } else {
                        viewHelper.showMessage(args[1])
                    }

                } else {
                    if (response.status != 401) {
                        viewHelper.showErrorMessage(response.message)
                    } else {
                        viewHelper.showEmptyState()
                    }
                }
            }) { throwable: Throwable ->
                handleError(throwable)
                // The same prefix, user id and throwable text is built twice, once for the
                // exception and once for the log message.
                CrashReporter().logError(
                    Exception(
                        CommonHelpers.appendErrorMessage(
                            CommonHelpers.startBuilder("checkPassword VerifyOTP: "),
                            userRepository.user?.id, ", ", throwable
                        )
                    ),
                    CommonHelpers.appendErrorMessage(
                        CommonHelpers.startBuilder("checkPassword VerifyOTP: "),
                        userRepository.user?.id, ", ", throwable
                    )
                )
            })
    }
}
