/*
 * Shows one office's location, address, province and city in input fields. The office is an
 * OfficeDto passed in the launching Intent. onCreate attaches the screen to the injected presenter
 * before it reads that extra and fills the fields.
 */
package id.co.fenbetec.absenku.ui.detaillocation

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import app.ui.base.BaseActivity
import app.ui.base.MvpView
import detaillocation.DetailLocationPresenter
import app.util.FormValidator
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.OfficeDto
import id.co.fenbetec.absenku.widget.InputEditText
import javax.inject.Inject

class DetailLocationActivity : BaseActivity(), MvpView {

    companion object {
    }

    @Inject
    lateinit var presenter: DetailLocationPresenter

    @Inject
    lateinit var repository: FormValidator

    var office: OfficeDto? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_location)

        setupToolbar(findViewById<Toolbar>(R.id.toolbar))
        findViewById<AppCompatTextView>(R.id.toolbar_title).text = getString(R.string.label_detail_location)


        presenter.attachView(this)


        // The extra's key is OfficeDto's simple class name, so the sender must put it under the
        // same key. If the extra is missing, the cast to the non-null type throws and onCreate
        // fails before any field is filled.
        office = intent.getSerializableExtra(OfficeDto::class.java.simpleName) as OfficeDto

        MediaSessionCompat.B(this)

        findViewById<InputEditText>(R.id.txt_location).setText(office?.location)
        findViewById<InputEditText>(R.id.txt_address).setText(office?.address)
        findViewById<InputEditText>(R.id.txt_province).setText(office?.province)
        findViewById<InputEditText>(R.id.txt_city).setText(office?.city)


    }
}
