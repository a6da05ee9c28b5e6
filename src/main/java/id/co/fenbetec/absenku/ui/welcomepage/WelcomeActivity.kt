/*
 * Hosts the welcome slider. onCreate sets the layout, attaches this view to the injected presenter
 * and passes it the context. showSliders builds the pager, dots indicator and navigation
 * listeners, and stores the pager and final page index in the companion so NavigationClickListener
 * can reach them. Control visibility changes both on button taps and in the page-change listener,
 * so swiping also updates the controls.
 */
package id.co.fenbetec.absenku.ui.welcomepage

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.ui.base.BaseActivity
import app.ui.welcome.SliderView
import app.ui.welcome.WelcomeView
import app.onboarding.SliderPagerAdapter
import app.util.FormValidator
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.SliderDto
import javax.inject.Inject

class WelcomeActivity : BaseActivity(), SliderView {
    @Inject
    lateinit var presenter: WelcomeView
    @Inject
    lateinit var dataSource: FormValidator

    companion object {
        /**
         * Shared by all instances. It is set in showSliders and read with !! by
         * NavigationClickListener.
         */
        var viewPager: ViewPager? = null
        var lastPage = 0
    }

    override fun showSliders(data: ArrayList<SliderDto>) {
        viewPager = findViewById<View>(R.id.pager) as ViewPager
        viewPager!!.adapter = SliderPagerAdapter(this, data, SliderItemCallback())
        viewPager!!.setClipToPadding(false)

        val indicator: DotsIndicator = findViewById<View>(R.id.indicator) as DotsIndicator
        indicator.setViewPager(viewPager!!)

        // This holds the index of the final slide, not the count: five slides give 4.
        lastPage = data.size - 1

        findViewById<View>(R.id.lbl_next).setOnClickListener(NavigationClickListener(0, this))
        findViewById<View>(R.id.lbl_previous).setOnClickListener(NavigationClickListener(1, this))
        findViewById<View>(R.id.lbl_skip).setOnClickListener(NavigationClickListener(2, this))

        findViewById<ViewPager>(R.id.pager)?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            // Page 0 hides previous. The final page hides next and shows check-in. Every other
            // page hides check-in.
            override fun onPageSelected(position: Int) {
                if (position < 1) {
                    findViewById<View>(R.id.lbl_previous).visibility = View.GONE
                    findViewById<View>(R.id.lbl_next).visibility = View.VISIBLE
                } else {
                    findViewById<View>(R.id.lbl_previous).visibility = View.VISIBLE
                    findViewById<View>(R.id.lbl_next).visibility = View.VISIBLE
                }

                if (position == lastPage) {
                    findViewById<View>(R.id.lbl_next).visibility = View.GONE
                    findViewById<View>(R.id.btn_checkin).visibility = View.VISIBLE
                } else {
                    findViewById<View>(R.id.btn_checkin).visibility = View.GONE
                }
            }
        })

        // The check-in button uses action 3, which, like skip, opens login and finishes this
        // activity.
        findViewById<View>(R.id.btn_checkin).setOnClickListener(NavigationClickListener(3, this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)

        presenter.attachView(this)
        presenter.initWithContext(this)
    }
}
