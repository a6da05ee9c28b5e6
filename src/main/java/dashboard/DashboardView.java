/*
 * Screen side of the dashboard contract. It receives one user and a list of sliders to display.
 */
package dashboard;

import id.co.fenbetec.absenku.data.model.local.SliderModel;
import id.co.fenbetec.absenku.data.model.local.UserDto;

import app.ui.base.MvpView;

import java.util.List;

public interface DashboardView extends MvpView {
    void showUser(UserDto user);
    void showSliders(List<SliderModel> sliders);
}
