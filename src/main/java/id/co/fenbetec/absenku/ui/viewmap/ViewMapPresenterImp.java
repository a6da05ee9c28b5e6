/*
 * Loads team positions for the map screen. attachContext builds a TeamsRequest from the stored
 * user's organisation and level, sends it through the API service on the io scheduler and handles
 * the reply on the ui scheduler. On success, the data1 text is cut into entries with
 * MediaSessionCompat.Y, each entry is cut into fields, and each entry becomes a TeamsDto appended
 * to teams. The whole list is then handed to the MapView. Failed replies lead to an error message
 * or the no-internet screen, chosen by status, and stream errors go to handleError.
 */
package id.co.fenbetec.absenku.ui.viewmap;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import id.co.fenbetec.absenku.data.model.api.request.TeamsRequest;
import id.co.fenbetec.absenku.data.model.local.TeamsDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import app.map.MapPresenter;
import app.map.MapView;
import app.data.repository.AppRepository;
import app.data.repository.LocalRepository;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class ViewMapPresenterImp extends BasePresenterImp <MapView> implements MapPresenter{
    public final UserRepository userRepository;
    /**
     * Collects the parsed teams; attachContext appends to it and passes the whole list to the
     * view.
     */
    public ArrayList<TeamsDto> teams = new ArrayList<>();
    public final SchedulerProvider provider;
    @Inject
    public ViewMapPresenterImp(UserRepository userRepository,
                        PresensiRepository referenceRepository,
                        AppRepository informasiRepository,
                        LocalRepository orderRepository,
                        SchedulerProvider provider){
        super(provider);
        this.userRepository = userRepository;
        this.provider = provider;
    }

    @Override
    public void attachContext(Context context) {
        TeamsRequest request = new TeamsRequest();
        UserDto user = userRepository.getUser();
        // If no user is stored, organisation and level stay null in the request instead of failing
        // here.
        request.setOrganisasi(user!=null ? user.getOrganisasi() : null);
        UserDto user1 = userRepository.getUser();
        request.setLvl(user1!=null ? user1.getLvl() : null);
        // doOnSubscribe shows the loading indicator and doFinally hides it whether the call
        // completes, fails or is disposed; the subscription is kept in disposables.
        disposables.add(userRepository.remoteDataSource.apiService.teamMap(request)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(disposable -> getViewHelper().showLoading())
                .doFinally(() -> getViewHelper().hideLoading())
                .subscribe(res -> {
                    if (res.getSuccess()){
                        List<String> strDashboard = CollectionsKt.toMutableList(MediaSessionCompat.Y(res.getData().getData1(), "@@"));
                        // the segment after the last separator is not a team entry
                        strDashboard.remove(CollectionsKt.getLastIndex(strDashboard));

                        try {
                        for (String str : strDashboard){
                            List<String> strDash = MediaSessionCompat.Y(str, "##");
                            // Indexes 0 to 6 are read, so each entry needs at least seven pieces;
                            // a shorter one throws, the catch below shows it as an error, and
                            // teams added before it stay in the list.
                            teams.add(new TeamsDto(strDash.get(0), strDash.get(1), strDash.get(6), null, null, null, null, null, null, strDash.get(2), strDash.get(3), strDash.get(4), strDash.get(5), false, null, null, null, null, null, null, null, null, null, null, null, null, null, null));
                        }

                            ((MapView) getViewHelper()).showTeams(teams );
                        }catch (Exception e){
                            getViewHelper().showErrorMessage(String.valueOf(e.getMessage()));
                        }
                    }else if (res.getStatus()!=401){
                        getViewHelper().showErrorMessage(res.getMessage());
                    }else {
                        getViewHelper().showNoInternet();
                    }
                }, throwable -> handleError(throwable)));
    }
}
