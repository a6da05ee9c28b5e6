/*
 * Bottom-navigation reselect listener with no state and no behaviour, so the single shared
 * INSTANCE can serve every navigation view that uses it.
 */
package app.ui.base;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class NavItemListener implements BottomNavigationView.OnNavigationItemReselectedListener {
    public static final NavItemListener INSTANCE = new NavItemListener();

    // Reselecting the current tab does nothing.
    @Override
    public final void onNavigationItemReselected(MenuItem menuItem) {
    }
}
