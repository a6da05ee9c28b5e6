/*
 * Superior search presenter contract: load types and superiors, set the MenuType user type, and
 * run a text search.
 */
package superior.search;

import android.content.Context;

import app.ui.base.MvpPresenter;
import app.util.MenuType;

public interface SuperiorSearchPresenter extends MvpPresenter<SuperiorSearchView> {

    void loadTypes(Context context);

    void setUserType(MenuType item);

    void loadSuperiors(Context context);

    void search(String query);

}
