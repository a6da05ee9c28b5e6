/*
 * Presenter for the submission screen: it gives the view a fixed list of three filter labels and
 * loads submissions from the remote API. loadSubmissions builds a request from today's date, fixed
 * access and quota values and the stored user's organisation. It runs the call on the io scheduler
 * and handles results on the ui scheduler, showing the refresh placeholder meanwhile. A successful
 * reply holds a delimited string that is cut into records and fields, turned into SubmissionDto
 * objects and appended to the submissions list. The subscription is kept in the inherited
 * disposables container.
 */
package id.co.fenbetec.absenku.ui.submission;

import android.support.v4.media.session.MediaSessionCompat;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import id.co.fenbetec.absenku.data.model.api.request.TidakMasukLihatRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.SubmissionDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import submission.SubmissionPresenter;
import submission.SubmissionView;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.util.DateUtils;
import app.rx.scheduler.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public final class SubmissionPresenterImp extends BasePresenterImp<SubmissionView> implements SubmissionPresenter {
    public final UserRepository userRepository;
    /**
     * The list is created once in the constructor and added to by each successful load, and this
     * same list object is what showSubmissions receives.
     */
    public ArrayList<SubmissionDto> submissions;

    @Inject
    public SubmissionPresenterImp(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        super(provider);
        this.userRepository = userRepository;
        submissions = new ArrayList<>();
    }

    @Override
    public void showFilter() {
        // These are fixed labels, so no server data is involved.
        ArrayList<String> filterOptions = CollectionsKt.arrayListOf(new String[]{"All", "Overtime", "Leave"});
        ((SubmissionView) getViewHelper()).showFilterOptions(filterOptions);
    }

    @Override
    public void loadSubmissions() {
        TidakMasukLihatRequest request = new TidakMasukLihatRequest();
        request.setDate(DateUtils.instance.formatDate(DateUtils.instance.getCurrentDate(), ""));
        request.setAccess(false);
        request.setQuotaType("01");
        UserDto userDto = userRepository.getUser();
        // With no stored user, the organisation is left null instead of failing the request.
        request.setOrganisasi(userDto != null ? userDto.getOrganisasi() : null);

        // Because the subscription is added to disposables, disposing that container cancels the
        // call and its pending callbacks.
        disposables.add(
                userRepository.remoteDataSource.apiService.tidakMasukLihatV1(request)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .doOnSubscribe(new io.reactivex.functions.Consumer() {
                            @Override
                            public void accept(Object disposable) {
                                // This runs at subscription time, before any reply arrives, so the
                                // shimmer shows while the request is waiting.
                                getViewHelper().showRefreshing();
                            }
                        })
                        .doFinally(new io.reactivex.functions.Action() {
                            @Override
                            public final void run() {
                                // This runs after success, error or disposal, so the shimmer is
                                // hidden on every outcome.
                                getViewHelper().hideRefreshing();
                            }
                        })
                        .subscribe(
                                new io.reactivex.functions.Consumer() {
                                    @Override
                                    public void accept(Object value) {
                                        BaseResponse response = (BaseResponse) value;
                                        // A failed reply with status 401 shows the no-internet
                                        // state, and any other failure shows the server's message.
                                        if (!response.getSuccess()) {
                                            if (response.getStatus() != 401) {
                                                getViewHelper().showErrorMessage(response.getMessage());
                                                return;
                                            } else {
                                                getViewHelper().showNoInternet();
                                            }
                                        } else {
                                            // The response data is cast to DashboardDto, and its
                                            // getData2 string carries the records.
                                            String data = ((DashboardDto) response.getData()).getData2();
                                            // Records are separated by "@@", the last part is dropped
                                            List<String> firstSplit = CollectionsKt.toMutableList(MediaSessionCompat.Y(data, "@@"));
                                            // The last element is removed. For example, a list
                                            // ["", "No data", ""] becomes ["", "No data"].
                                            firstSplit.remove(CollectionsKt.getLastIndex(firstSplit));
                                            // An empty first element marks a reply that holds only
                                            // a message. With the list above, "No data" is shown
                                            // and no records are built.
                                            if (Objects.equals((String) CollectionsKt.first(firstSplit), "")) {
                                                getViewHelper().showMessage((String) CollectionsKt.last(firstSplit));
                                            } else {
                                                for (String loop : firstSplit) {
                                                    // Each record must give at least 13 fields because
                                                    // indexes up to 12 are read, and fewer throws
                                                    // IndexOutOfBoundsException, which RxJava hands to
                                                    // the error consumer. Field 8 is never read, and
                                                    // fields reach the constructor out of order,
                                                    // starting 2, 0, 1, 3.
                                                    List<String> item = MediaSessionCompat.Y(loop, "##");
                                                    submissions.add(new SubmissionDto(null, item.get(2), item.get(0), item.get(1), item.get(3), item.get(4), item.get(5), item.get(6), item.get(7), item.get(11), item.get(9), null, null, null, item.get(10), true, item.get(12), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null));
                                                }
                                                getViewHelper().showSubmissions(submissions);
                                            }
                                        }
                                    }
                                },
                                new io.reactivex.functions.Consumer() {
                                    @Override
                                    public void accept(Object throwable) {
                                        // Request failures and exceptions thrown inside the
                                        // success consumer both end up in the inherited
                                        // handleError.
                                        handleError((Throwable) throwable);
                                    }
                                }
                        )
        );
    }
}
