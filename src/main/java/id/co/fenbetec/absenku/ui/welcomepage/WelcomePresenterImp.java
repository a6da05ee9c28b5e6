/*
 * Fills the welcome screen's slider: initWithContext builds three SliderDto entries from string
 * and drawable resources, each with an empty second text, and passes them to the SliderView.
 */
package id.co.fenbetec.absenku.ui.welcomepage;

import android.content.Context;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.SliderDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import app.ui.welcome.SliderView;
import app.ui.welcome.WelcomeView;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

import java.util.ArrayList;

import javax.inject.Inject;

public final class WelcomePresenterImp extends BasePresenterImp<SliderView> implements WelcomeView{
    public ArrayList<SliderDto> sliders = new ArrayList<>();
    @Inject
    public WelcomePresenterImp(UserRepository userRepository,
                               SchedulerProvider provider){
        super(provider);
    }

    @Override
    public void initWithContext(Context context) {
        // Clearing first keeps repeated calls from stacking duplicate slides, so the list holds
        // just these three when it is shown.
        sliders.clear();
        sliders.add(new SliderDto(context.getResources().getString(R.string.label_easy_attendance),"",
                R.drawable.img_welcome_01));
        sliders.add(new SliderDto(context.getResources().getString(R.string.label_track_your),"",
                R.drawable.img_welcome_02));
        sliders.add(new SliderDto(context.getResources().getString(R.string.label_make_your),"",
                R.drawable.img_welcome_03));
        // The view receives the same list object held in sliders, not a copy.
        getViewHelper().showSliders(sliders);
    }
}
