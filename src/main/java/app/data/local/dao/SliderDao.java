/*
 * Declares a paged team search by text, an update of the last-page flag, and a delete-all.
 */
package app.data.local.dao;

import id.co.fenbetec.absenku.data.model.local.TeamsDto;

import java.util.List;

public interface  SliderDao {
    List<TeamsDto> searchTeams(String search, int page);

    void updateLastPage(String isLastPage);

    void deleteAll();
}
