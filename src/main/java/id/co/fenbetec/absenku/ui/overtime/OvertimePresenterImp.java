/*
 * Loads the signed-in user's overtime submissions for OvertimeView. reloadData builds a WfhRequest
 * from the user held by userRepository, calls overtimeLihat through the repository's api service
 * on the io scheduler, handles the result on the ui scheduler and adds the subscription to
 * disposables. The text from getData1 is turned into SubmissionDto objects kept in the shared
 * submissions list and passed to showSubmissions; failures go to showError, showErrorMessage,
 * showEmptyState or handleError.
 */
package id.co.fenbetec.absenku.ui.overtime;

import android.support.v4.media.session.MediaSessionCompat;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import id.co.fenbetec.absenku.data.model.api.request.WfhRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.SubmissionDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import app.remote.ApiService;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;
import overtime.OvertimePresenter;
import overtime.OvertimeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public final class OvertimePresenterImp extends BasePresenterImp<OvertimeView>
  implements OvertimePresenter
{

    /**
     * Supplies both the local user for the request and the api used for the call.
     */
    public final UserRepository userRepository;

    /**
     * The same instance is reused across reloads and handed to the view.
     */
    public ArrayList<SubmissionDto> submissions;

    @Override
    public void reloadData()
    {
        // Emptied before the request so a refresh does not keep rows from the previous load.
        this.submissions.clear();
        WfhRequest request = new WfhRequest();
        UserDto userLocal = this.userRepository.getUser();
        // When getUser returns null, the id and organisation are sent as null rather than stopping
        // the request.
        request.setIdPegawai(userLocal != null ? userLocal.getId() : null);
        UserDto userLocal1 = this.userRepository.getUser();
        request.setOrganisasi(userLocal1 != null ? userLocal1.getOrganisasi() : null);
        io.reactivex.disposables.CompositeDisposable disposables = this.disposables;
        UserRepository userRepository = this.userRepository;
        // requireNonNull throws NullPointerException at once if the repository or its api field is
        // null, before any subscription is made.
        Objects.requireNonNull(userRepository);

        ApiService apiService = userRepository.api;
        Objects.requireNonNull(apiService);

        disposables.add(apiService.service.overtimeLihat(request).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).doOnSubscribe(new io.reactivex.functions.Consumer()
        {
            @Override
            public void accept(Object obj) {
              // Shows the shimmer placeholder as soon as the subscription starts.
              getViewHelper().showLoading();
            }
          }).doFinally(new io.reactivex.functions.Action()
        {
            @Override
            public final void run() {
              // doFinally runs once the stream ends, after success or error, so the refresh
              // spinner and the shimmer are stopped in both cases.
              getViewHelper().hideRefreshing();
              getViewHelper().showEmpty();
            }
        }).subscribe(new io.reactivex.functions.Consumer()
        {
            @Override
            public void accept(Object obj) {
                BaseResponse response = (BaseResponse) obj;
                if (response.getSuccess()) {
                    // Records are separated by "@@" and their fields by "##"; the last split part is dropped
                    List lines = CollectionsKt.toMutableList(MediaSessionCompat.Y(((DashboardDto) response.getData()).getData1(), "@@"));
                    // getLastIndex is size minus one, so parts [r1, r2, x] give 2 and leave [r1,
                    // r2]; at least one part must remain, since first throws on an empty list.
                    int lastIndex = CollectionsKt.getLastIndex(lines);
                    ArrayList _lines = (ArrayList) lines;
                    _lines.remove(lastIndex);
                    // An empty first part marks an error reply: the message is taken from the last
                    // remaining part and no rows are added.
                    if (Objects.equals((String) CollectionsKt.first(lines), "")) {
                        getViewHelper().showError((String) CollectionsKt.last(lines));
                    } else {
                        // Every parsed row is added before showSubmissions is called once with the
                        // whole list.
                        for (String line : (ArrayList<String>) _lines) {
                            // Each record needs at least eleven parts, indexes 0 to 10, or
                            // fields.get throws.
                            List<String> fields = MediaSessionCompat.Y(line, "##");
                            ArrayList<SubmissionDto> submissions = OvertimePresenterImp.this.submissions;
                            String part0 = fields.get(0);
                            String part1 = fields.get(1);
                            String part2 = fields.get(2);
                            String part3 = fields.get(3);
                            String part4 = fields.get(4);
                            String part5 = fields.get(5);
                            String part6 = fields.get(6);
                            String part7 = fields.get(7);
                            String part8 = fields.get(8);
                            String part9 = fields.get(9);
                            String part10 = fields.get(10);
                            // Parts fill SubmissionDto positions out of order: part9 is the eighth
                            // argument, part10 the tenth, part4 the eleventh, the fixed true the
                            // sixteenth, part5 and part7 the twenty-fifth and twenty-sixth; the
                            // other slots are null.
                            submissions.add(new SubmissionDto(null, null, part0, part1, part2, part3, null, part9, null, part10, part4, null, null, null, null, true, null, null, null, null, null, null, null, null, part5, part7, null, null, null, null, part8, part6, null));
                        }
                        ((OvertimeView) OvertimePresenterImp.this.getViewHelper()).showSubmissions(OvertimePresenterImp.this.submissions);
                    }
                } else if (response.getStatus() != 401) {
                    // A failed response with any status other than 401 shows the server message;
                    // 401 goes to showEmptyState instead.
                    getViewHelper().showErrorMessage(response.getMessage());
                } else {
                    getViewHelper().showEmptyState();
                }
            }
          }, new io.reactivex.functions.Consumer()
        {
            @Override
            public void accept(Object obj) {
                Throwable throwable = (Throwable) obj;
                // Errors raised by the stream go to the base class handleError, and doFinally
                // still runs afterwards.
                handleError(throwable);
            }
        }));
    }


  @Inject
  public OvertimePresenterImp(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider)
  {
    // The base class receives the scheduler provider, which reloadData uses through
    // schedulerProvider.
    super(provider);
    this.userRepository = userRepository;
    // Created here so reloadData can clear it on the first call.
    submissions = new ArrayList<SubmissionDto>();
  }


}
