/*
 * Handles a row action on a profile list. For action 1 it reads the MenuType the host activity was
 * launched with, and that menu decides between two outcomes. Either the profile is returned to the
 * caller as an OK result and the screen finishes, or the profile detail screen is opened.
 */
package app.dradabex

import android.app.Activity
import android.content.Intent
import android.view.View
import app.common.adapter.OnItemActionListener
import app.util.MenuType
import id.co.fenbetec.absenku.data.model.local.ProfileDto
import id.co.fenbetec.absenku.ui.dradabex.DradabexActivity
import id.co.fenbetec.absenku.ui.dradabex.detail.DradabexDetailActivity

class DradabexItemListener constructor(private val activity: DradabexActivity): OnItemActionListener<Any> {
    override fun onItemAction(position: Int, item: Any?, action: Int, view: View?, data: String?, isLoading: Boolean) {
        (item as ProfileDto?).let {
            if (action == 1) {
                // Throws if the launching intent has no MenuType extra.
                val selectedMenu = activity.intent.getSerializableExtra(MenuType::class.java.simpleName) as MenuType
                // Ordinal 6 picks the return-a-result path. Every other menu value opens the
                // detail screen.
                if (selectedMenu.ordinal == 6) {
                    val resultIntent = Intent()
                    // The extra key is the class's simple name, so the receiving side must read it
                    // with the same key.
                    resultIntent.putExtra(ProfileDto::class.java.simpleName, it)
                    activity.setResult(Activity.RESULT_OK, resultIntent)
                    activity.finish()
                } else {
                    activity.startActivity(Intent(activity, DradabexDetailActivity::class.java).apply {
                        putExtra(ProfileDto::class.java.simpleName, it)
                    })
                }
            }
        }
    }
}
