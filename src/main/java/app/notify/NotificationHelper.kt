/*
 * Turns a push message (title, body, an id and an event code) into a high-priority system
 * notification on the "IOFFICE" channel, with or without a large image. Both methods follow the
 * same path: they make sure the channel exists on Android O and above, fill a NotificationCompat
 * builder, map the event code to a screen Intent carrying dataId, wrap it in a PendingIntent and
 * post it. Both post under notification id 1 with PendingIntent request code 0, so a new
 * notification replaces whichever one is still shown.
 */
package app.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.squareup.picasso.Picasso
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.UploadFileDto
import id.co.fenbetec.absenku.ui.correction.detail.DetailCorrectionActivity
import id.co.fenbetec.absenku.ui.overtime.detail.DetailOvertimeActivity
import id.co.fenbetec.absenku.ui.reimburse.detail.DetailReimburseActivity
import id.co.fenbetec.absenku.ui.schedule.Detail.ScheduleDetailActivity
import id.co.fenbetec.absenku.ui.splash.SplashActivity
import id.co.fenbetec.absenku.ui.submission.detail.DetailSubmissionActivity
import id.co.fenbetec.absenku.ui.superior.approval.SuperiorApprovalActivity
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.renvolia.detail.DetailDaftarActivity
import id.co.fenbetec.absenku.ui.viewfile.ViewFileActivity

/**
 * mCtx is used for system services, string resources and building every Intent.
 */
class NotificationHelper(private val mCtx: Context) {
    /**
     * Same flow as showNotification, plus a large icon loaded synchronously from image before
     * posting.
     */
    fun showImageNotification(title: String?, body: String?, image: Uri?, dataId: String?, event: String?) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notifcationManager: NotificationManager = mCtx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notificationChannel =
                NotificationChannel("IOFFICE", "FIREBASE NOTIFICATION", NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.description = "FIREBASE NOTIFICATION"
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.enableVibration(true)
            // createNotificationChannel on an existing id only updates name and description.
            // Importance, lights and vibration stay as first registered.
            notifcationManager.createNotificationChannel(notificationChannel)
        }
        // This id must match the registered channel, because on O and above a notification on an
        // unknown channel is not shown.
        val notificationBuilder = NotificationCompat.Builder(mCtx, "IOFFICE")
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
        notificationBuilder.setContentTitle(title)

        // blocking image load, must not run on the main thread
        notificationBuilder.setLargeIcon(Picasso.get().load(image).get())
        notificationBuilder.setAutoCancel(true)
        // On O and above the channel importance governs; this priority only affects older
        // versions.
        notificationBuilder.priority = NotificationCompat.PRIORITY_HIGH

        notificationBuilder.setContentText(body)
        val intent = when(event){
            "A" -> {
                DetailSubmissionActivity.createIntent(mCtx, dataId,false, true)
            }
            "B" -> {
                ScheduleDetailActivity.companion.createIntent(mCtx, dataId, true)
            }
            "C" -> {
                SuperiorApprovalActivity.Companion.createIntent(SuperiorApprovalActivity.companion, mCtx, dataId,false, true, 0)
            }
            "D" -> {
                DetailSubmissionActivity.createIntent(mCtx, dataId,false, true)
            }
            "F" -> {
                SuperiorApprovalActivity.Companion.createIntent(SuperiorApprovalActivity.companion, mCtx, dataId,false, true, 0)
            }
            "G" -> {
                ScheduleDetailActivity.companion.createIntent(mCtx, dataId, true)
            }
            "H" -> {
                // The viewer gets a fresh UploadFileDto marked isIbc with urlPath set to an empty
                // string, and dataId is passed separately.
                val dto = UploadFileDto()
                dto.isIbc = true
                dto.urlPath = ""
                ViewFileActivity.Factory.createIntent(mCtx,
                    dto,dataId,null,true,true)
            }
            "I" -> {
                DetailCorrectionActivity.createIntent(mCtx, dataId, true)

            }
            "J" -> {

                DetailOvertimeActivity.IntentBuilder.`createIntent$default`(DetailOvertimeActivity.Companion, mCtx, dataId, true, false, 0)
            }
            "K"->{
                DetailOvertimeActivity.IntentBuilder.`createIntent$default`(DetailOvertimeActivity.Companion, mCtx, dataId, true, false, 0)
            }
            "L"->{
                DetailCorrectionActivity.createIntent(mCtx, dataId, true)
            }
            "M"->{
                DetailSubmissionActivity.createIntent(mCtx, dataId,false, true)
            }
            "O"->{
                DetailReimburseActivity.intentBuilder.createIntent(mCtx, dataId, true)
            }
            "P"->{
                DetailReimburseActivity.intentBuilder.createIntent(mCtx, dataId, true)
            }
            "T"->{
                DetailDaftarActivity.IntentFactory.createIntent(mCtx, mCtx.getString(R.string.label_detail), dataId, true)
            }
            else->{
                Intent(mCtx, SplashActivity::class.java)

            }
        }

        // Request code 0 with FLAG_UPDATE_CURRENT means equal target Intents share one
        // PendingIntent. Their extras are overwritten by the newest call, so only the latest
        // dataId reaches that screen.
        val contentIntent = PendingIntent.getActivity(
            mCtx, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        notificationBuilder.setContentIntent(contentIntent)
        val notificationManager = mCtx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The fixed id 1 makes each post replace the previous notification from either method.
        notificationManager.notify(1, notificationBuilder.build())
    }

    /**
     * Text-only variant. The builder is filled before the channel is created, which works because
     * the channel only has to exist by the time notify runs.
     */
    fun showNotification(title: String?, body: String?, dataId: String?, event: String?) {
        val notificationBuilder = NotificationCompat.Builder(mCtx, "IOFFICE")
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
        notificationBuilder.setContentTitle(title)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.priority = NotificationCompat.PRIORITY_HIGH
        notificationBuilder.setContentText(body)

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager: NotificationManager = mCtx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notificationChannel =
                NotificationChannel("IOFFICE", "FIREBASE NOTIFICATION", NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.description = "FIREBASE NOTIFICATION"
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.enableVibration(true)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // Same event mapping as showImageNotification. A new code must be added to both when
        // blocks for the two methods to behave alike.
        val intent = when(event){
            "A" -> {
                DetailSubmissionActivity.createIntent(mCtx, dataId,false, true)
            }
            "B" -> {
                ScheduleDetailActivity.companion.createIntent(mCtx, dataId, true)
            }
            "C" -> {
                SuperiorApprovalActivity.Companion.createIntent(SuperiorApprovalActivity.companion, mCtx, dataId,false, true, 0)
            }
            "D" -> {
                DetailSubmissionActivity.createIntent(mCtx, dataId,false, true)
            }
            "F" -> {
                SuperiorApprovalActivity.Companion.createIntent(SuperiorApprovalActivity.companion, mCtx, dataId,false, true, 0)
            }
            "G" -> {
                ScheduleDetailActivity.companion.createIntent(mCtx, dataId, true)
            }
            "H" -> {
                val dto = UploadFileDto()
                dto.isIbc = true
                dto.urlPath = ""
                ViewFileActivity.Factory.createIntent(mCtx, dto,dataId,null,true,true)
            }
            "I" -> {
                DetailCorrectionActivity.createIntent(mCtx, dataId, true)

            }
            "J" -> {

                DetailOvertimeActivity.IntentBuilder.`createIntent$default`(DetailOvertimeActivity.Companion, mCtx, dataId, true, false, 0)
            }
            "K"->{
                DetailOvertimeActivity.IntentBuilder.`createIntent$default`(DetailOvertimeActivity.Companion, mCtx, dataId, true, false, 0)
            }
            "L"->{
                DetailCorrectionActivity.createIntent(mCtx, dataId, true)
            }
            "M"->{
                DetailSubmissionActivity.createIntent(mCtx, dataId,false, true)
            }
            "O"->{
                DetailReimburseActivity.intentBuilder.createIntent(mCtx, dataId, true)
            }
            "P"->{
                DetailReimburseActivity.intentBuilder.createIntent(mCtx, dataId, true)
            }
            "T"->{
                DetailDaftarActivity.IntentFactory.createIntent(mCtx, mCtx.getString(R.string.label_detail), dataId, true)
            }
            else->{
                Intent(mCtx, SplashActivity::class.java)

            }

        }
        val contentIntent = PendingIntent.getActivity(
            mCtx, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        notificationBuilder.setContentIntent(contentIntent)

        val notificationManager = mCtx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Shares id 1 with the image variant, so it replaces any notification that variant posted.
        notificationManager.notify(1, notificationBuilder.build())

    }

    companion object {
    }

}
