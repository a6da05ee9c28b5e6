/*
 * Hosts the main screen. onCreate attaches the presenter, inflates the navigation graph with the
 * dashboard as its start destination, and binds the bottom navigation bar to the NavHostFragment's
 * controller. Reselecting an item goes to NavItemListener, and the attendance item also goes
 * through LocationPermissionListener.
 */
package id.co.fenbetec.absenku.ui.master

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.di.master.MasterContract
import app.ui.base.BaseActivity
import app.ui.base.LocationPermissionListener
import app.ui.base.MvpView
import app.ui.base.NavItemListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import id.co.fenbetec.absenku.R
import javax.inject.Inject

class MasterActivity : BaseActivity(), MvpView, View.OnClickListener {
    @Inject
    lateinit var presenter: MasterContract

    companion object {
        fun createIntent(
            context: Context,
            module: String?,
            page: String?,
            position: Int
        ): Intent {
            return Intent(context, MasterActivity::class.java)
                .putExtra("name", null as String?)
        }
    }

    /**
     * Default back handling runs only when collapsePanelIfExpanded returns true.
     */
    override fun onBackPressed() {
        if (collapsePanelIfExpanded()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_master)
        presenter.attachView(this)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        val navBar: BottomNavigationView? = findViewById(R.id.bottom_navigation)

        val graphInflater = navHostFragment.navController.navInflater
        val graph = graphInflater.inflate(R.navigation.nav_graph)
        val navigationController = navHostFragment.navController
        // The start destination is set on the inflated graph before setGraph, because setGraph
        // creates the start destination from the graph it is given.
        graph.setStartDestination(R.id.menu_dashboard)
        navigationController.setGraph(graph, null)

        // A null tint list makes the bar show item icons in their own colours.
        navBar!!.setItemIconTintList(null)
        // inflateMenu adds to the existing menu, so clearing first keeps items from being
        // duplicated.
        navBar!!.getMenu().clear()
        navBar!!.inflateMenu(R.menu.home_bottom_menu)
        // Item selection navigates, destination changes update the selected item
        NavigationUI.setupWithNavController(navBar, navHostFragment.navController)

        navBar.setOnNavigationItemReselectedListener(NavItemListener())

        // An item's own click listener runs before the menu callback that performs navigation, so
        // this listener's return value decides whether tapping attendance navigates.
        navBar.getMenu().findItem(R.id.menu_attendance).setOnMenuItemClickListener(LocationPermissionListener(this))
    }

    override fun onClick(view: View?) {

    }

    override fun onResume() {
        super.onResume()
    }
}
