/*
 * Handles taps on the welcome slider's navigation controls, and the action code chooses what
 * happens: 0 goes forward, 1 goes back, and 2 and 3 both open login and close the welcome screen.
 * Forward and back set which controls are visible, then page through the companion viewPager, so
 * showSliders must run first.
 */
package id.co.fenbetec.absenku.ui.welcomepage

import android.view.View
import androidx.viewpager.widget.ViewPager
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.ui.login.LoginActivity
import id.co.fenbetec.absenku.widget.ButtonLoading

class NavigationClickListener(val action: Int, val target: WelcomeActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val pager = target.findViewById<ViewPager>(R.id.pager)
                // lastPage is the final index, so this matches the page just before it. With four
                // slides, lastPage is 3, and a tap on page 2 swaps skip and next for the check-in
                // button as page 3 slides in.
                if (pager.currentItem == WelcomeActivity.lastPage - 1) {
                    target.findViewById<View>(R.id.lbl_skip).visibility = View.GONE
                    target.findViewById<View>(R.id.lbl_next).visibility = View.GONE
                    target.findViewById<ButtonLoading>(R.id.btn_checkin).visibility = View.VISIBLE
                } else
                    target.findViewById<ButtonLoading>(R.id.btn_checkin).visibility = View.GONE

                target.findViewById<View>(R.id.lbl_previous).visibility = View.VISIBLE
                WelcomeActivity.viewPager!!.setCurrentItem(pager.currentItem + 1, true)
            }
            1 -> {
                val pager = target.findViewById<ViewPager>(R.id.pager)
                // Stepping back from page 1 lands on page 0, which has no page before it.
                if (pager.currentItem == 1) {
                    target.findViewById<View>(R.id.lbl_previous).visibility = View.GONE
                }

                target.findViewById<ButtonLoading>(R.id.btn_checkin).visibility = View.GONE
                target.findViewById<View>(R.id.lbl_skip).visibility = View.VISIBLE
                target.findViewById<View>(R.id.lbl_next).visibility = View.VISIBLE

                WelcomeActivity.viewPager!!.setCurrentItem(pager.currentItem - 1, true)
            }
            2 -> {
                target.startActivity(LoginActivity.Companion.createIntent(target))
                target.finish()
            }
            3 -> {
                target.startActivity(LoginActivity.Companion.createIntent(target))
                target.finish()
            }
        }

    }
}
