/*
 * Operations the dashboard presenter calls on its screen: progress and empty states, messages,
 * user and profile display, image sliders, and two bar charts.
 */
package app.dashboard;

import id.co.fenbetec.absenku.data.model.local.SliderModel;
import id.co.fenbetec.absenku.data.model.local.UserDto;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.MvpView;

public interface DashboardView extends MvpView {
    void hideProgress();

    void showEmptyState();

    void showLoading();

    /**
     * The first three lists describe one bar chart and the last three another, each given as
     * MPAndroidChart BarEntry values with their labels and colors.
     */
    void showMenuItems(ArrayList<com.github.mikephil.charting.data.BarEntry> firstEntries, ArrayList<String> firstLabels, ArrayList<Integer> firstColors, ArrayList<com.github.mikephil.charting.data.BarEntry> secondEntries, ArrayList<String> secondLabels, ArrayList<Integer> secondColors);

    void showSliders(List<SliderModel> sliders);

    void showMessage(String message);

    void showProfile(UserDto user, String status, String message);

    void showUser(UserDto user);
}
