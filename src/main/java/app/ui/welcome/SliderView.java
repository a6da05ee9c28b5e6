/*
 * View contract with one callback that receives the slides to show as an ArrayList.
 */
package app.ui.welcome;

import id.co.fenbetec.absenku.data.model.local.SliderDto;

import app.ui.base.MvpView;

import java.util.ArrayList;

public interface SliderView extends MvpView {
    void showSliders(ArrayList<SliderDto> arrayList);
}
