/*
 * Builds a dashboard screen with a slider pager, two bar charts and a progress notification.
 * onCreate attaches the presenter and asks it for sliders and the user. showSliders later fills a
 * ViewPager held in the companion object, and onDestroy clears it. Both charts get the same
 * styling and fixed sample values, with daily labels on chart1 and weekly labels on chart2. A
 * notification channel is created on Android 8.0 and later, then an ongoing indeterminate
 * notification is posted. Its builder is handed to DownloadTask, which runs on a new thread.
 */
package id.co.fenbetec.absenku.ui.dashboard

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.viewpager.widget.ViewPager
import app.ui.base.BaseActivity
import app.common.adapter.OnItemClickListener
import dashboard.DashboardPresenter
import dashboard.DashboardView
import dashboard.DownloadTask
import app.ui.slider.SliderPagerAdapter
import app.util.FormValidator
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.SliderModel
import id.co.fenbetec.absenku.data.model.local.UserDto
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_dashboard.chart1
import kotlinx.android.synthetic.main.fragment_dashboard.chart2

class DashboardActivity : BaseActivity(),
    DashboardView {

    @Inject
    lateinit var presenter: DashboardPresenter

    @Inject
    lateinit var validator: FormValidator

    /**
     * Must equal the channel id created in onCreate, or posts on Android 8.0 and later have no
     * channel to go to.
     */
    private val channelId = "Progress Notification"

    /**
     * Assigned in onCreate before the first notify call.
     */
    lateinit var notificationManager: NotificationManagerCompat


    /**
     * User data reaches this method but is not shown.
     */
    override fun showUser(userDto: UserDto) {
    }

    override fun showSliders(data: List<SliderModel>) {
        // Stored in the companion object, cleared when this activity is destroyed, and
        // replaced on each call.
        pager = findViewById<View>(R.id.pager) as ViewPager
        // The cast requires the presenter to pass a java.util.ArrayList; any other List type
        // throws ClassCastException.
        pager!!.adapter = SliderPagerAdapter(this, data as java.util.ArrayList<SliderModel>, SliderListener())
        // With clipping off and horizontal padding, neighbouring slider pages stay visible at the
        // pager's edges.
        pager!!.clipToPadding = false
        pager!!.setPadding(MediaSessionCompat.X(16), 0, MediaSessionCompat.X(16), 0)
        pager!!.pageMargin = MediaSessionCompat.X(8)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_dashboard)

        presenter.attachView(this)

        presenter.loadSliders()
        presenter.loadUser()

        // Hides the description, right axis and legend, and draws the x-axis at the bottom without
        // grid or axis line. Bars grow upward over 300 ms.
        chart1.description.isEnabled = false
        chart1.setMaxVisibleValueCount(60)
        chart1.animateY(300)
        chart1.setDrawBarShadow(false)
        chart1.setDrawGridBackground(false)
        chart1.setDrawValueAboveBar(false)
        val yAxis = chart1.axisRight
        yAxis.isEnabled = false
        val legend = chart1.legend
        legend.isEnabled = false
        chart1.xAxis.position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM
        chart1.xAxis.isEnabled = true
        chart1.xAxis.setDrawGridLines(false)
        chart1.xAxis.setDrawAxisLine(false)
        chart2.description.isEnabled = false
        chart2.setMaxVisibleValueCount(60)
        chart2.animateY(300)
        chart2.setDrawBarShadow(false)
        chart2.setDrawGridBackground(false)
        chart2.setDrawValueAboveBar(false)
        val yAxis2 = chart2.axisRight
        yAxis2.isEnabled = false
        val legend2 = chart2.legend
        legend2.isEnabled = false
        chart2.xAxis.position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM
        chart2.xAxis.isEnabled = true
        chart2.xAxis.setDrawGridLines(false)
        chart2.xAxis.setDrawAxisLine(false)
        // Seven entries at x 0 through 6 line up with the seven daily labels. The last one has
        // height 0 and an empty label.
        val barEntry1 = java.util.ArrayList<com.github.mikephil.charting.data.BarEntry>()
        barEntry1.add(com.github.mikephil.charting.data.BarEntry(0f, 8f))
        barEntry1.add(com.github.mikephil.charting.data.BarEntry(1f, 4f))
        barEntry1.add(com.github.mikephil.charting.data.BarEntry(2f, 9f))
        barEntry1.add(com.github.mikephil.charting.data.BarEntry(3f, 5f))
        barEntry1.add(com.github.mikephil.charting.data.BarEntry(4f, 9f))
        barEntry1.add(com.github.mikephil.charting.data.BarEntry(5f, 8f))
        barEntry1.add(com.github.mikephil.charting.data.BarEntry(6f, 0f))

        // Six entries at x 0 through 5 line up with the six labels W1 to W6.
        val barEntry2 = java.util.ArrayList<com.github.mikephil.charting.data.BarEntry>()
        barEntry2.add(com.github.mikephil.charting.data.BarEntry(0f, 8f))
        barEntry2.add(com.github.mikephil.charting.data.BarEntry(1f, 4f))
        barEntry2.add(com.github.mikephil.charting.data.BarEntry(2f, 9f))
        barEntry2.add(com.github.mikephil.charting.data.BarEntry(3f, 5f))
        barEntry2.add(com.github.mikephil.charting.data.BarEntry(4f, 9f))
        barEntry2.add(com.github.mikephil.charting.data.BarEntry(5f, 8f))

        val barDataSet1 = com.github.mikephil.charting.data.BarDataSet(barEntry1, "label")
        barDataSet1.setDrawIcons(false)
        barDataSet1.setDrawValues(false)
        // BarDataSet picks colors by entry index modulo the list size, so bars alternate between
        // the two colors. chart2 gets seven colors for six bars, so its seventh color is never
        // drawn.
        val colors1: MutableList<Int> = java.util.ArrayList<Int>()
        colors1.add(resources.getColor(R.color.colorPrimary))
        colors1.add(resources.getColor(R.color.magic_mint))
        colors1.add(resources.getColor(R.color.colorPrimary))
        colors1.add(resources.getColor(R.color.magic_mint))
        colors1.add(resources.getColor(R.color.colorPrimary))
        colors1.add(resources.getColor(R.color.magic_mint))
        colors1.add(resources.getColor(R.color.colorPrimary))
        barDataSet1.setColors(colors1)

        val barDataSet2 = com.github.mikephil.charting.data.BarDataSet(barEntry2, "label")
        barDataSet2.setDrawIcons(false)
        barDataSet2.setDrawValues(false)
        val colors2: MutableList<Int> = java.util.ArrayList<Int>()
        colors2.add(resources.getColor(R.color.colorPrimary))
        colors2.add(resources.getColor(R.color.magic_mint))
        colors2.add(resources.getColor(R.color.colorPrimary))
        colors2.add(resources.getColor(R.color.magic_mint))
        colors2.add(resources.getColor(R.color.colorPrimary))
        colors2.add(resources.getColor(R.color.magic_mint))
        colors2.add(resources.getColor(R.color.colorPrimary))
        barDataSet2.setColors(colors2)

        // IndexAxisValueFormatter turns the x value into a list index, so x 3 shows "Th".
        val xAxisFormatter1 =
            com.github.mikephil.charting.formatter.IndexAxisValueFormatter(
                listOf(
                    "Mo",
                    "Tu",
                    "We",
                    "Th",
                    "Fr",
                    "Sa",
                    ""
                )
            )

        val xAxisFormatter2 =
            com.github.mikephil.charting.formatter.IndexAxisValueFormatter(
                listOf(
                    "W1",
                    "W2",
                    "W3",
                    "W4",
                    "W5",
                    "W6"
                )
            )

        chart1.xAxis.setValueFormatter(xAxisFormatter1)
        chart2.xAxis.setValueFormatter(xAxisFormatter2)

        val dataSets1: MutableList<com.github.mikephil.charting.interfaces.datasets.IBarDataSet> = java.util.ArrayList<com.github.mikephil.charting.interfaces.datasets.IBarDataSet>()
        dataSets1.add(barDataSet1)

        val data = com.github.mikephil.charting.data.BarData(dataSets1)
        chart1.setData(data)
        // Adjusts the x-range so the outer bars are drawn whole instead of cut in half at the
        // edges.
        chart1.setFitBars(true)

        val dataSets2: MutableList<com.github.mikephil.charting.interfaces.datasets.IBarDataSet> = java.util.ArrayList<com.github.mikephil.charting.interfaces.datasets.IBarDataSet>()
        dataSets2.add(barDataSet2)

        val data2 = com.github.mikephil.charting.data.BarData(dataSets2)
        chart2.setData(data2)
        chart2.setFitBars(true)

        notificationManager = NotificationManagerCompat.from(this);
        // Channels exist only from API 26. There the channel's IMPORTANCE_HIGH decides how the
        // notification alerts, while the builder's PRIORITY_LOW applies on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val CHANNEL_ID = "Progress Notification"
            val name = "Progress Notification"
            val description = "Progress Notification Channel"
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(CHANNEL_ID, name, importance)
            channel.description = description
            // This local is the framework NotificationManager and shadows the
            // NotificationManagerCompat field of the same name.
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager!!.createNotificationChannel(channel)
        }

        val notificationIntent = Intent(this, DashboardActivity::class.java)
        // Tapping the notification starts a fresh DashboardActivity in a cleared task.
        notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0)
        val builder = NotificationCompat.Builder(this, channelId)
        builder.setSmallIcon(R.drawable.ic_ioffice_logo_final)
            .setContentTitle("GeeksforGeeks")
            .setContentText("Downloading")
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setOnlyAlertOnce(true) // so when data is updated don't make sound and alert in android 8.0+
            .setOngoing(true)
            .setProgress(100, 0, true)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        // Passed to DownloadTask together with the builder it works on.
        val incr: Int
        incr = 100
        // Posting again with this same id replaces the notification instead of adding a second
        // one.
        val notificationId = 1

        notificationManager.notify(notificationId, builder.build())

        // Run the download task on a background thread
        Thread(DownloadTask(this, incr, builder)).start()
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy so the shared companion field does not keep the destroyed
        // activity's pager.
        pager = null
        super.onDestroy()
    }

    class SliderListener : OnItemClickListener<Any?> {

        /**
         * The item is cast to SliderModel, and the result is not used further.
         */
        override fun onItemClick(position: Int, item: Any?, index: Int, view: View?) {
            val dto = item as SliderModel?
        }
    }

    companion object {
        /**
         * Shared by every instance of this activity, so the most recent showSliders call owns it.
         * It is null until showSliders runs and again after onDestroy.
         */
        var pager: ViewPager? = null
    }

}
