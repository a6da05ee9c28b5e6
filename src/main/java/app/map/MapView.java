/*
 * View contract for the map screen, which receives the list of teams to show.
 */
package app.map;

import id.co.fenbetec.absenku.data.model.local.TeamsDto;

import app.ui.base.MvpView;

import java.util.ArrayList;

public interface MapView extends MvpView {
    void showTeams(ArrayList<TeamsDto> listView);
}
