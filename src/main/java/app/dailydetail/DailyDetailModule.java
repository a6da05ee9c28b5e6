package app.dailydetail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import dagger.Module;
import dagger.Provides;

import i1.q.c.i;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.dailydetail.DailyDetailActivity;
import id.co.fenbetec.absenku.ui.dailydetail.DailyDetailPresenterImp;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import j.a.a.a.a.upload.UploadFileAdapter;
import app.rx.scheduler.SchedulerProvider;

@Module
public final class DailyDetailModule {

    @Provides
    public final View provideDialogView(DailyDetailActivity activity) {
        i.f(activity, "activity");
        View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_custom_layout, (ViewGroup) null, false);
        i.b(inflate, "activity.layoutInflater.\u2026stom_layout, null ,false)");
        return inflate;
    }

    @Provides
    public final UploadFileAdapter provideDialogPresenter(Context context) {
        i.f(context, "context");
        return new UploadFileAdapter(context);
    }

    @Provides
    public final DailyDetailPresenter providePresenter(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        i.f(userRepository, "userRepository");
        i.f(referenceRepository, "referenceRepository");
        i.f(provider, "provider");
        return new DailyDetailPresenterImp(userRepository, referenceRepository, provider);
    }
}
