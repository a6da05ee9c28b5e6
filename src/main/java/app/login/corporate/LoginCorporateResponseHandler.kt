/*
 * Consumes a login response for the corporate login presenter. Failures show an empty state for
 * status 401 and the server message otherwise. Success splits Data1 on "@@" and then either stores
 * the user and token or shows a message.
 */
package app.login.corporate

import id.co.fenbetec.absenku.data.model.api.response.BaseResponse
import id.co.fenbetec.absenku.data.model.local.LoginDto
import id.co.fenbetec.absenku.data.model.local.UserDto
import id.co.fenbetec.absenku.ui.login.corporate.LoginCorporatePresenterImp
import io.reactivex.functions.Consumer

class LoginCorporateResponseHandler<T>(private val presenter: LoginCorporatePresenterImp) : Consumer<T> {

    override fun accept(t: T) {
        val response = t as BaseResponse<*>
        if (!response.success) {
            if (response.status == 401) {
                presenter.viewHelper.showEmptyState()
            } else {
                presenter.viewHelper.showErrorMessage(response.message)
            }
        } else {
            // Pieces are read by index. An empty first piece means success, and pieces 2 and 3
            // must then exist; otherwise piece 1 is the message shown.
            val  token = (response.data as LoginDto).Data1!!.split("@@")
            if(token[0].equals("")) {
                val user = (response.data as LoginDto).Data2 as UserDto
                presenter.user = user
                presenter.user.id = token[2]
                presenter.user.organisasi = token[3]
                presenter.userRepository.saveToken(user.token)
                presenter.userRepository.saveUser(presenter.user)
                presenter.viewHelper.showError("")
            }else {
                presenter.viewHelper.showMessage(token[1])
            }
        }

    }
}
