/*
 * Shows the user's photo and name on an edit-profile screen, and gives each section view an
 * EditProfileClickListener with its own index. onCreate takes a ProfileDto from the intent, stores
 * it through the presenter and reads it back to draw the screen. When a section screen returns,
 * onActivityResult asks the presenter to reload, and showProfile saves the fresh copy before
 * redrawing from the stored one. The presenter is attached in onCreate before any of these calls.
 */
package id.co.fenbetec.absenku.ui.editprofile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.ProfileDto
import app.editprofile.EditProfileImageCallback
import app.editprofile.EditProfilePresenter
import app.editprofile.EditProfileView
import app.ui.base.BaseActivity
import kotlinx.android.synthetic.main.activity_edit_profile.*
import unnamed.EditProfileClickListener
import javax.inject.Inject

class EditProfileActivity : BaseActivity(), EditProfileView {

    companion object

    @Inject
    lateinit var presenter: EditProfilePresenter
    lateinit var profile : ProfileDto

    fun getViewById(id: Int): View? = findViewById(id)

    /**
     * A null dto skips the save, so the screen is redrawn from whatever profile was stored last.
     */
    override fun showProfile(dto: ProfileDto?) {
        dto?.run {
            presenter.saveProfile(this@EditProfileActivity, this)
        }

        val profile = presenter.getProfile(this)
        // The photo is loaded only when its URL is non-empty; otherwise the image view keeps its
        // current content.
        if (profile?.photo.isNullOrEmpty().not()) {
            Picasso.get()
                .load(presenter.getProfile(this)?.photo)
                .into(img_profile, object : Callback {
                    override fun onSuccess() {
                        img_profile.setPadding(0, 0, 0, 0)
                    }

                    // On a failed load the default icon is shown with 5 px padding on each side,
                    // which a later successful load sets back to zero.
                    override fun onError(e: Exception?) {
                        e?.message

                        img_profile.setImageResource(R.drawable.icon_profile)
                        img_profile.setPadding(5, 5, 5 ,5)


                    }
                })

        }

        lbl_name.text = presenter.getProfile(this)?.nama
    }

    override fun showError(message: String) {
        showErrorMessage(message)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Requests 1, 2 and 3 reload only when the child screen reports RESULT_OK, so a cancel
        // leaves the shown profile unchanged.
        if (resultCode == Activity.RESULT_OK){
            when(requestCode){
                1, 2, 3 -> {
                    presenter.loadProfile(this@EditProfileActivity)
                }
            }
        }

        // Request 4 reloads the profile whatever the result
        if(requestCode == 4){
            presenter.loadProfile(this@EditProfileActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)
        setupToolbar(toolbar)
        toolbar_title.text = getString(R.string.label_edit_profile)
        presenter.attachView(this)
        // The extra is keyed by the class simple name, and the cast throws if the extra is absent.
        profile = intent.getSerializableExtra(ProfileDto::class.java.simpleName) as ProfileDto
        presenter.saveProfile(this, profile)

        view_foto.setOnClickListener(EditProfileClickListener(0, this))
        lbl_edit_photo.setOnClickListener(EditProfileClickListener(1, this))
        view_personal_data.setOnClickListener(EditProfileClickListener(2, this))
        view_office_data.setOnClickListener(EditProfileClickListener(3, this))
        view_superior.setOnClickListener(EditProfileClickListener(4, this))
        view_subordinate.setOnClickListener(EditProfileClickListener(5, this))
        view_uniform.setOnClickListener(EditProfileClickListener(6, this))
        view_family_data.setOnClickListener(EditProfileClickListener(7, this))

        if (presenter.getProfile(this)?.photo.isNullOrEmpty().not()) {
            Picasso.get()
                .load(presenter.getProfile(this)?.photo)
                .into(img_profile, EditProfileImageCallback(this))

        }

        lbl_name.text = presenter.getProfile(this)?.nama


    }
}
