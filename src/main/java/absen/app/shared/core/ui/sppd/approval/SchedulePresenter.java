/*
 * Its calls come from the approval screen's listeners. Pull to refresh clears the adapter and
 * calls resetState, and a search clears the adapter and calls search. The filter sheet is filled
 * from getFilter and getCityList and answered with applyFilter.
 */
package absen.app.shared.core.ui.sppd.approval;

import app.ui.base.MvpPresenter;

import id.co.fenbetec.absenku.data.model.local.SppdLocationDto;
import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs;

import java.util.ArrayList;

import kotlin.Pair;

/**
 * The superior's list of business-trip (SPPD) requests to approve (ApprovalSppdPresenterImp):
 * paged loading, search, and the status and city filters.
 */
public interface SchedulePresenter extends MvpPresenter<ScheduleView> {
    void loadSppdPage(int page);

    void loadFilterOptions();

    void loadCityList();

    void resetState();

    void resetFilters();

    void search(String key);

    void selectFilter(SinglePickerListAbs status);

    void applyFilter(SinglePickerListAbs status, ArrayList<SinglePickerListAbs> filter);

    SinglePickerListAbs getSelectedFilter();

    Pair<ArrayList<SinglePickerListAbs>, Integer> getSppdPickerState();

    /**
     * first.first is the status list and first.second the index of the picked status; second holds
     * the picked cities.
     */
    Pair<Pair<ArrayList<SinglePickerListAbs>, Integer>, ArrayList<SinglePickerListAbs>> getFilter();

    ArrayList<SppdLocationDto> getCityList();
}
