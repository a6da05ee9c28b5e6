/*
 * Reads a ProfileDto from the launching Intent and shows the company, photo, name, position, NIK
 * and email. It renders the NIK as a 400×400 QR code. onCreate also builds a cancelable dialog
 * around the injected dialogView and sets the click listeners. When showUserInfo is called, a
 * second QR code built from the user id, key and name goes into that dialog's views and the dialog
 * is shown, so onCreate must have run first.
 */
package id.co.fenbetec.absenku.ui.digitalid

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import app.ui.base.BaseActivity
import app.digitalid.DigitalIdImageCallback
import app.digitalid.DigitalIdPresenter
import app.digitalid.DigitalIdQrClickListener
import app.digitalid.DigitalIdView
import app.digitalid.QrScanClickListener
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.squareup.picasso.Picasso
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.ProfileDto
import id.co.fenbetec.absenku.widget.ButtonLoading
import java.util.EnumMap
import javax.inject.Inject

class DigitalIdActivity : BaseActivity(), DigitalIdView {

    companion object {
    }

    @Inject
    lateinit var presenter: DigitalIdPresenter

    var profile: ProfileDto? = null
    var dialog: AlertDialog? = null

    @Inject
    lateinit var dialogView: View

    /**
     * Looks the view up again on every call; nothing is kept between calls.
     */
    fun findCachedView(id: Int): View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_digital_id)

        setupToolbar(findViewById<Toolbar>(R.id.toolbar))
        findViewById<AppCompatTextView>(R.id.toolbar_title).text = getString(R.string.label_digital_id)


        presenter.attachView(this)


        profile = intent.getSerializableExtra(ProfileDto::class.java.simpleName) as ProfileDto



        findViewById<AppCompatTextView>(R.id.lbl_nama_perusahaan).text = profile?.namaPerusahaan


        // Picasso runs only when a photo value is present; otherwise img_profile is left as it is.
        if (!profile?.photo.isNullOrEmpty()) {
            Picasso.get().load(profile?.photo)
                .into(findViewById<AppCompatImageView>(R.id.img_profile),
                    DigitalIdImageCallback(this)
                )
        }

        findViewById<AppCompatTextView>(R.id.lbl_name).text = profile?.nama
        findViewById<AppCompatTextView>(R.id.lbl_jabatan).text = profile?.jabatan
        findViewById<AppCompatTextView>(R.id.lbl_nik).text = profile?.nik
        findViewById<AppCompatTextView>(R.id.lbl_email).text = profile?.email

        // The !! throws if profile or its nik is null, so onCreate stops before the dialog and
        // click listeners are set up.
        val bitmap = generateQrCode(profile?.nik!!)

        findViewById<AppCompatImageView>(R.id.img_qr_code).setImageBitmap(bitmap)


        // Built once here and reused by showUserInfo. The same injected dialogView instance is
        // updated and shown on each call.
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(true)
            .setView(dialogView)
        val alertDialog = builder.create()

        alertDialog.window?.setBackgroundDrawableResource(R.drawable.bg_rounded_dialog)

        dialog = alertDialog

        findViewById<ButtonLoading>(R.id.btn_view_qrcode).setOnClickListener(QrScanClickListener(this))
        findViewById<AppCompatImageView>(R.id.img_qr_code).setOnClickListener(DigitalIdQrClickListener(this))

    }


     /**
      * Encodes data as a QR matrix the same size as the bitmap, then copies it cell by cell: true
      * becomes black and false becomes white, which is 400 × 400 = 160,000 setPixel calls. MARGIN
      * 1 sets the quiet zone around the code in modules.
      */
     fun generateQrCode(data: String): Bitmap {
        val bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)

        val hints: MutableMap<EncodeHintType, Any> = EnumMap(EncodeHintType::class.java)
        hints[EncodeHintType.MARGIN] = 1

        val writer = MultiFormatWriter()
        try {
            val bitMatrix = writer.encode(data, BarcodeFormat.QR_CODE, 400, 400, hints)
            for (x in 0..399) {
                for (y in 0..399) {
                    bitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
                }
            }
        } catch (e: WriterException) {
            // an encoding failure is ignored and the bitmap is returned unfilled
            Companion.toString()
            e.message
        }
        return bitmap
    }

    override fun showUserInfo(key: String, userId: String?) {

        // For userId "7", key "abc" and name "Ana", the content is "7-abc-Ana". A null userId or
        // name appears as the text "null".
        val bitmap = generateQrCode("$userId-$key-${profile?.nama}")

        dialogView.findViewById<AppCompatImageView>(R.id.img_qr_code).setImageBitmap(bitmap)
        dialogView.findViewById<AppCompatTextView>(R.id.lbl_nik).text = "$userId-$key-${profile?.nama}"

        // dialog is null only before onCreate assigns it, and in that case nothing is shown.
        dialog?.show()

    }
}
