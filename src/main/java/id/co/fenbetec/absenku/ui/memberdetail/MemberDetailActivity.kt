/*
 * Shows one member's profile details. onCreate inflates the layout and titles the toolbar, then
 * attaches the injected presenter. It then reads a ProfileDto from the launching intent, loads the
 * photo through Picasso and fills the name, jabatan, bidang and nik labels from that profile.
 */
package id.co.fenbetec.absenku.ui.memberdetail

import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.squareup.picasso.Picasso
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.ProfileDto
import app.ui.base.BaseActivity
import app.ui.base.MvpView
import javax.inject.Inject
import app.ui.memberdetail.ProfileImageCallback
import app.ui.memberdetail.MemberDetailView
import android.view.View

class MemberDetailActivity : BaseActivity(), MvpView {

    @Inject lateinit var presenter: MemberDetailView
    private var profile:ProfileDto? = null

    /**
     * Performs a fresh findViewById lookup on every call and returns null when the id is not in
     * the inflated layout.
     */
    fun findCachedView(id: Int): View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_member_detail)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar)
        findViewById<AppCompatTextView>(R.id.toolbar_title).apply {
            text = getString(R.string.label_member_detail)
        }

        presenter.attachView(this)
        // The launching intent must carry this extra under ProfileDto's simple class name, because
        // the non-null cast throws when it is missing.
        profile = intent.getSerializableExtra(ProfileDto::class.java.simpleName) as ProfileDto
        // A null or empty photo skips the load, so the image view keeps whatever the layout
        // defines.
        if (profile?.photo?.isNotEmpty() == true){
            Picasso.get().load(profile?.photo).into(findViewById<AppCompatImageView>(R.id.img_profile), ProfileImageCallback(this))
        }
        findViewById<AppCompatTextView>(R.id.lbl_name).setText(profile?.nama)
        findViewById<AppCompatTextView>(R.id.lbl_jabatan).setText(profile?.jabatan)
        findViewById<AppCompatTextView>(R.id.lbl_bidang).setText(profile?.bidang)
        findViewById<AppCompatTextView>(R.id.lbl_nik).setText(profile?.nik)
    }

    companion object {}
}
