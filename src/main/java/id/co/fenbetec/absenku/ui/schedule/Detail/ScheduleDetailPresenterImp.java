/*
 * Loads one schedule's detail and sends approve or reject decisions through the user repository's
 * API service, reporting each outcome to the attached view. setNote stores the month and year from
 * the response, builds workDates and calls showDetails. submitDetail posts a decision and drives
 * the button spinners through setLoading2 and setEditable. Both requests subscribe on the io
 * scheduler and observe on the ui scheduler. Both add their subscription to the inherited
 * CompositeDisposable. getToken and getScheduleId return the month and year, so they stay null
 * until setNote succeeds.
 */
package id.co.fenbetec.absenku.ui.schedule.Detail;

import android.support.v4.media.session.MediaSessionCompat;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import id.co.fenbetec.absenku.data.model.api.request.WfhRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import app.data.repository.UserRepository;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;
import app.rx.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import app.schedule.detail.ScheduleDetailPresenter;
import app.schedule.detail.ScheduleDetailView;

public final class ScheduleDetailPresenterImp extends BasePresenterImp<ScheduleDetailView>  implements ScheduleDetailPresenter {

  /**
   * Set from element 7 of a successful setNote response and returned by getScheduleId.
   */
  public String year;
  public final UserRepository userRepository;
  /**
   * Set from element 6 of a successful setNote response and returned by getToken.
   */
  public String month;

  /**
   * Each successful setNote appends to this list and nothing here clears it, so a second load adds
   * its dates to the first.
   */
  public ArrayList<CalendarDay> workDates;


  @Inject
  public ScheduleDetailPresenterImp(UserRepository userRepository, SchedulerProvider schedulerProvider) {
    super(schedulerProvider);
    this.userRepository = userRepository;
    this.workDates = new ArrayList<CalendarDay>();

  }

  @Override
  public boolean isValidDetail(String employeeId) {
    UserDto userDto = userRepository.getUser();
    return Intrinsics.areEqual((Object) (userDto != null ? userDto.getId() : null), (Object) employeeId);
  }

  @Override
  public void submitDetail(String status, String month, String year, boolean pinValue, String employeeId) {
    WfhRequest request = new WfhRequest();
    request.setBulan(month);
    request.setIdPegawai(employeeId);
    UserDto dto = userRepository.getUser();
    // The approver is the logged-in user's id, or null when no user is stored.
    request.setIdPegawaiApprover(dto != null ? dto.getId() : null);
    request.setSubmit(status);
    request.setTahun(year);

    CompositeDisposable compositeDisposable = this.disposables;
    UserRepository userRepository = this.userRepository;

    // doOnSubscribe starts the spinner and doFinally stops it. doFinally runs after success, after
    // an error or on disposal, so the spinner is always stopped.
    Disposable approvalDisposable = userRepository.api.service.wfhApproval(request).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).doOnSubscribe(new Consumer() {
      @Override
      public void accept(Object o3) {
        Disposable disposable = (Disposable) o3;


        // pinValue is true for approve and false for reject, which selects the button to animate.
        ScheduleDetailPresenterImp.this.getViewHelper().setLoading2(pinValue);
      }
    }).doFinally(new Action() {
      @Override
      public void run() {
        ScheduleDetailPresenterImp.this.getViewHelper().setEditable(pinValue);
      }
    }).subscribe(new Consumer() {
      @Override
      public void accept(Object o1) {
        BaseResponse response = (BaseResponse) o1;
        if (response.getSuccess()) {

          ArrayList<String> data = (ArrayList<String>) CollectionsKt.toMutableList(MediaSessionCompat.Y(((DashboardDto) response.getData()).getData1(), "@@"));
          // An empty first element sends element 1 to showMessage, which closes the screen. Any
          // other first element sends element 1 to showDetailId, which only warns.
          if (Intrinsics.areEqual((Object) data.get(0), (Object) "")) {

            ScheduleDetailPresenterImp.this.getViewHelper().showMessage(data.get(1));
          } else {

            ScheduleDetailPresenterImp.this.getViewHelper().showDetailId(data.get(1));
          }
        } else if (response.getStatus() != 401) {

          ScheduleDetailPresenterImp.this.getViewHelper().showErrorMessage(response.getMessage());
        } else {

          ScheduleDetailPresenterImp.this.getViewHelper().showEmptyState();
        }
      }
    }, new Consumer() {
      @Override
      public void accept(Object o1) {
        Throwable throwable2 = (Throwable) o1;
        BasePresenterImp HttpException = ScheduleDetailPresenterImp.this;

        // Network and other stream errors go to the base presenter's handleError.
        HttpException.handleError(throwable2);
      }
    });
    compositeDisposable.add(approvalDisposable);

  }

  @Override
  public void setNote(String unix) {
    WfhRequest request = new WfhRequest();
    request.setUnix(unix);
    CompositeDisposable compositeDisposable = this.disposables;
    UserRepository userRepository = this.userRepository;

    // The no-op hooks mean this load shows no loading indicator.
    Disposable detailDisposable = userRepository.api.service.wfhLihatDetail(request).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).doOnSubscribe(
      DisposableNoOp.INSTANCE).doFinally(NoOpAction.INSTANCE).subscribe(new Consumer() {
      @Override
      public void accept(Object o1) {
        BaseResponse response = (BaseResponse) o1;
        if (response.getSuccess()) {

          List<String> data2 = CollectionsKt.toMutableList(MediaSessionCompat.Y(((DashboardDto) response.getData()).getData1(), "@@"));

          String str2 = CollectionsKt.first(data2);

          // An empty first element means element 1 is shown as a warning and month, year and
          // workDates are left unchanged.
          if (Intrinsics.areEqual((Object) str2, (Object) "")) {
            ScheduleDetailPresenterImp.this.getViewHelper().showDetailId(((ArrayList<String>) data2).get(1));
            return;
          }
          // Month and year are stored before parsing, so getToken and getScheduleId already return
          // them when showDetails reads them.
          ScheduleDetailPresenterImp.this.month = ((ArrayList<String>) data2).get(6);
          ScheduleDetailPresenterImp.this.year = ((ArrayList<String>) data2).get(7);
          try {

            List data = CollectionsKt.toMutableList(MediaSessionCompat.Y(((ArrayList<String>) data2).get(2), "##"));
            // The last element is dropped and each remaining one is read as a day of the month.
            // For example, the list ["3", "10", "x"] loses "x" and adds days 3 and 10.
            int indexMonth = CollectionsKt.getLastIndex(data);
            ((ArrayList<String>) data).remove(indexMonth);
            Iterator iterator = ((ArrayList) data).iterator();
            while (iterator.hasNext()) {

              ArrayList<CalendarDay> arrayList = ScheduleDetailPresenterImp.this.workDates;

              // Year and month are re-parsed on every pass. Any parse failure jumps to the catch
              // block.
              int yearInt = Integer.parseInt(ScheduleDetailPresenterImp.this.year);

              int monthInt = Integer.parseInt(ScheduleDetailPresenterImp.this.month);

              int dayInt = Integer.parseInt((String) iterator.next());
              CalendarDay calendarDay = new CalendarDay(yearInt, monthInt, dayInt);
              arrayList.add(calendarDay);

            }

            // The arguments are element 4 as the status and element 5 as the employee id.
            // isValidate is always true.
            ScheduleDetailPresenterImp.this.getViewHelper().showDetails(ScheduleDetailPresenterImp.this.workDates, true, ((ArrayList<String>) data2).get(4), ((ArrayList<String>) data2).get(5));

          } catch (Exception exception) {

            // The catch covers parse errors and too-short lists. Dates added before the failure
            // stay in workDates.
            ScheduleDetailPresenterImp.this.getViewHelper().showErrorMessage(String.valueOf(exception.getMessage()));
            return;
          }
        } else if (response.getStatus() != 401) {

          ScheduleDetailPresenterImp.this.getViewHelper().showErrorMessage(response.getMessage());
        } else {

          ScheduleDetailPresenterImp.this.getViewHelper().showEmptyState();
        }
      }
    }, new Consumer() {
      @Override
      public void accept(Object o1) {
        Throwable throwable2 = (Throwable) o1;
        BasePresenterImp HttpException = ScheduleDetailPresenterImp.this;

        HttpException.handleError(throwable2);
      }
    });
    compositeDisposable.add(detailDisposable);
  }

  @Override
  public String getToken() {
    // Returns the month, which ApprovalClickListener passes to submitDetail as its month argument.
    return this.month;
  }

  @Override
  public String getScheduleId() {
    // Returns the year, which ApprovalClickListener passes to submitDetail as its year argument.
    return this.year;
  }

}
