/*
 * Shows one schedule's work dates on a single-month calendar and lets the viewer approve or reject
 * it. onCreate attaches the injected presenter, hides the action panels, reads the "UNIX" extra
 * and starts the load with setNote. The presenter answers through showDetails, which limits the
 * calendar to the schedule month and marks the work dates. showDetails also fills in the day
 * counts, picks panels from the viewer and the status, and wires the approve and reject buttons.
 * The loading callbacks start and stop spinners on those buttons. Every view lookup goes through
 * findViewCached.
 */
package id.co.fenbetec.absenku.ui.schedule.Detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import kotlin.jvm.internal.DefaultConstructorMarker;

import id.co.fenbetec.absenku.R;
import app.ui.base.BaseActivity;
import app.util.DateUtils;
import app.util.FormValidator;
import id.co.fenbetec.absenku.widget.ButtonLoading;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import javax.inject.Inject;
import app.schedule.detail.ScheduleDetailPresenter;
import app.schedule.detail.ScheduleDetailView;

public final class ScheduleDetailActivity extends BaseActivity implements ScheduleDetailView {

  /**
   * Must be injected before onCreate runs, since attachView and setNote use it there.
   * ApprovalClickListener reaches it through getPresenter.
   */
  @Inject
  public ScheduleDetailPresenter presenter;
  public static final ScheduleDetailActivity.Companion companion = new ScheduleDetailActivity.Companion(null);
  /**
   * Holds the "UNIX" extra from the launch Intent and is passed to setNote. It is null if the
   * extra is absent.
   */
  public String unixTime;
  /**
   * Maps view ids to views. findViewCached creates it on first use.
   */
  public HashMap viewCache;

  public final ScheduleDetailPresenter getPresenter() {
    return this.presenter;
  }

  @Inject
  public FormValidator navigator;

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // The layout must be set first, because findViewCached resolves ids against it.
    setContentView(id.co.fenbetec.absenku.R.layout.activity_schedule);
    setupToolbar((Toolbar) findViewCached(R.id.toolbar));
    TextView title = (AppCompatTextView) findViewCached(R.id.toolbar_title);
    title.setText(getString(R.string.label_schedule));
    // Attached before setNote below, so the presenter has a view to call back when the response
    // arrives.
    this.presenter.attachView(this);
    new ArrayList();
    Intent intent = getIntent();
    this.unixTime = intent.getStringExtra("UNIX");
    intent.getBooleanExtra("isReview", false);
    ButtonLoading buttonLoading = (ButtonLoading) findViewCached(R.id.btn_save);
    buttonLoading.setStyle(5);

    LinearLayoutCompat LinearLayoutCompat = (LinearLayoutCompat) findViewCached(R.id.view_approver);

    // 8 is View.GONE. The approver and submit panels stay hidden until showDetails decides what to
    // show.
    LinearLayoutCompat.setVisibility(8);

    LinearLayoutCompat LinearLayoutCompat2 = (LinearLayoutCompat) findViewCached(R.id.view_submit);

    LinearLayoutCompat2.setVisibility(8);

    ButtonLoading ButtonLoading = (ButtonLoading) findViewCached(R.id.btn_save);

    // The save button gets no click handler on this screen.
    ButtonLoading.setOnClickListener(null);

    MaterialCalendarView MaterialCalendarView = (MaterialCalendarView) findViewCached(R.id.calender_view);
    MaterialCalendarView.setSelectionMode(0);
    // This call starts the asynchronous detail load. It is kept last so that the layout, the view
    // attachment and unixTime are ready when the result is delivered on the ui scheduler.
    presenter.setNote(this.unixTime);
  }

  /**
   * Called from doOnSubscribe in submitDetail with its pinValue. true puts the approve button into
   * loading and false puts the reject button into loading. It only ever turns loading on.
   */
  @Override
  public void setLoading2(boolean isLoading) {
    if (isLoading) {
      ButtonLoading ButtonLoading = (ButtonLoading) findViewCached(R.id.btn_approve);

      ButtonLoading.setLoading(true);
    } else {
      ButtonLoading ButtonLoading2 = (ButtonLoading) findViewCached(R.id.btn_reject);

      ButtonLoading2.setLoading(true);
    }
  }

  /**
   * Called from doFinally in submitDetail with the same pinValue, so it stops the spinner that
   * setLoading2 started. true stops the approve button and false stops the reject button.
   */
  @Override
  public void setEditable(boolean enable) {

    if (enable) {
      ButtonLoading ButtonLoading = (ButtonLoading) findViewCached(R.id.btn_approve);
      ButtonLoading.setLoading(false);
    } else {
      ButtonLoading ButtonLoading = (ButtonLoading) findViewCached(R.id.btn_reject);
      ButtonLoading.setLoading(false);
    }
  }

  @Override
  public void showMessage(String message) {
    // Leaves the screen through super.onBackPressed before showing the warning. submitDetail calls
    // this when the first element of its response is empty.
    super.onBackPressed();
    showWarningMessage(message);
  }

  @Override
  public void showDetailId(String detailId) {

    // Only shows the text as a warning and stays on the screen. setNote calls this when its first
    // element is empty, and submitDetail calls it in the other case.
    showWarningMessage(detailId);
  }

  @Override
  public void showDetails(ArrayList<CalendarDay> workDates, boolean isValidate, String status, String employeeId) {
    // isValidDetail is true when the logged-in user is the schedule's employee. In that case the
    // approve, submit and status panels are all hidden. Otherwise the approve panel is shown. The
    // status switch below may hide it again.
    if (presenter.isValidDetail(employeeId)) {
      LinearLayoutCompat LinearLayoutCompat = (LinearLayoutCompat) findViewCached(R.id.view_approver);
      LinearLayoutCompat.setVisibility(View.GONE);

      LinearLayoutCompat LinearLayoutCompat2 = (LinearLayoutCompat) findViewCached(R.id.view_submit);
      LinearLayoutCompat2.setVisibility(View.GONE);

      RelativeLayout RelativeLayout = (RelativeLayout) findViewCached(R.id.view_status);
      RelativeLayout.setVisibility(View.GONE);
    } else {
      LinearLayoutCompat LinearLayoutCompat = (LinearLayoutCompat) findViewCached(R.id.view_approver);
      LinearLayoutCompat.setVisibility(View.VISIBLE);


    }

    DateUtils dateUtils = DateUtils.instance;
    // The month and the year come from the presenter, whose getToken returns the month and
    // getScheduleId the year. They are joined as month + "-" + year.
    Calendar gregorianCalendar = dateUtils.getCalendarFromMonthYear(presenter.getToken() + "-" + presenter.getScheduleId());

    // Field 5 is Calendar.DAY_OF_MONTH. For a Gregorian calendar firstDay is therefore 1 and
    // lastDay is the length of the month, for example 30.
    int firstDay = gregorianCalendar.getActualMinimum(5); // First day
    int lastDay = gregorianCalendar.getActualMaximum(5);

    // These are parsed from the same two strings. A value that is not numeric throws
    // NumberFormatException here.
    Integer resMonth = presenter.getToken() != null ?
      Integer.parseInt(presenter.getToken()) : null;
    Integer resYear = presenter.getScheduleId() != null ?
      Integer.parseInt(presenter.getScheduleId()) : null;
    //Showing the schedule's month
    MaterialCalendarView materialCalendarView = (MaterialCalendarView) findViewCached(R.id.calender_view);
    // The calendar opens on the first day of the schedule month.
    materialCalendarView.setCurrentDate(new CalendarDay(resYear, resMonth, firstDay));

    //Setting the limit for the visible dates
    MaterialCalendarView.StateBuilder stateBuilder = ((MaterialCalendarView) findViewCached(R.id.calender_view)).state().edit();
    CalendarDay calendarday = new CalendarDay(resYear, resMonth, firstDay);
    // The minimum and maximum dates keep navigation inside that one month. commit applies both.
    stateBuilder.setMinimumDate(calendarday);
    CalendarDay calendarday2 = new CalendarDay(resYear, resMonth, lastDay);

    stateBuilder.setMaximumDate(calendarday2);
    stateBuilder.commit();
    //Enabling dynamic height for the calender based on the no of weeks in a month
    MaterialCalendarView materialCalendarView2 = (MaterialCalendarView) findViewCached(R.id.calender_view);

    // With dynamic height on, the calendar's height follows the number of week rows in the month.
    materialCalendarView2.setDynamicHeightEnabled(true);

    // Each work date is preselected before the listener is attached. The labels for this initial
    // state are set by hand further down.
    for (CalendarDay date : workDates) {
      ((MaterialCalendarView) findViewCached(R.id.calender_view)).setDateSelected(date, true);

    }


    //Setting the change dates listener
    ((MaterialCalendarView) findViewCached(R.id.calender_view)).setOnDateChangedListener(new OnDateSelectedListener() {
      @Override
      public final void onDateSelected(MaterialCalendarView materialCalendarView, CalendarDay calendarDay, boolean selected) {

        AppCompatTextView AppCompatTextView = (AppCompatTextView) ScheduleDetailActivity.this.findViewCached(R.id.lbl_wfh_schedule);
        MaterialCalendarView MaterialCalendarView = (MaterialCalendarView) ScheduleDetailActivity.this.findViewCached(R.id.calender_view);
        int size = MaterialCalendarView.getSelectedDates().size();
        AppCompatTextView.setText(String.valueOf(size));


        AppCompatTextView AppCompatTextView2 = (AppCompatTextView) ScheduleDetailActivity.this.findViewCached(R.id.lbl_days);

        StringBuilder append = new StringBuilder().append(" ");
        MaterialCalendarView MaterialCalendarView2 = (MaterialCalendarView) ScheduleDetailActivity.this.findViewCached(R.id.calender_view);
        // The plural label is used only when more than one date is selected. 0 or 1 selected gives
        // label_day. For 3 selected, the text is " 3" followed by " ", label_days and " ".
        AppCompatTextView2.setText(append.append(String.valueOf(MaterialCalendarView2.getSelectedDates().size())).append(
          ((MaterialCalendarView) findViewCached(R.id.calender_view)).getSelectedDates().size() > 1 ? new StringBuilder().append(" ").append(getString(R.string.label_days)).append(" ").toString() : new StringBuilder().append(" ").append(getString(R.string.label_day)).append(" ").toString()).toString());

      }
    });


    AppCompatTextView AppCompatTextView = (AppCompatTextView) findViewCached(R.id.lbl_work_day_schedule);
    // Shows the number of days in the schedule month, the same value as lastDay.
    AppCompatTextView.setText(String.valueOf(gregorianCalendar.getActualMaximum(5)));

    AppCompatTextView AppCompatTextView2 = (AppCompatTextView) findViewCached(R.id.lbl_days);


    // Builds the same count text as the listener, for the dates preselected above.
    AppCompatTextView2.setText(new StringBuilder().append(" ").append(((MaterialCalendarView) findViewCached(R.id
    .calender_view)).getSelectedDates().size()).append(((MaterialCalendarView) findViewCached(R.id.calender_view)).getSelectedDates().size() > 1 ? new StringBuilder().append(" ").append(getString(R.string.label_days)).append(" ").toString() : new StringBuilder().append(" ").append(getString(R.string.label_day)).append(" ").toString()).toString());

    AppCompatTextView AppCompatTextView3 = (AppCompatTextView) findViewCached(R.id.lbl_wfh_schedule);
    MaterialCalendarView MaterialCalendarView3 = (MaterialCalendarView) findViewCached(R.id.calender_view);
    AppCompatTextView3.setText(String.valueOf(MaterialCalendarView3.getSelectedDates().size()));


    // 65 and 82 are the String hash codes of "A" and "R", and equals confirms the match. For "A"
    // or "R" the action panels are hidden and the status panel shows the approved or rejected
    // label. Any other status leaves the panels as set at the top of this method.
    switch (status.hashCode()) {
      case 65:
        if (status.equals("A")) {
          LinearLayoutCompat LinearLayoutCompat = (LinearLayoutCompat) findViewCached(R.id.view_approver);

          LinearLayoutCompat.setVisibility(View.GONE);

          LinearLayoutCompat LinearLayoutCompat2 = (LinearLayoutCompat) findViewCached(R.id.view_submit);

          LinearLayoutCompat2.setVisibility(View.GONE);

          RelativeLayout RelativeLayout = (RelativeLayout) findViewCached(R.id.view_status);

          RelativeLayout.setVisibility(View.VISIBLE);

          AppCompatTextView AppCompatTextView4 = (AppCompatTextView) findViewCached(R.id.lbl_status);
          AppCompatTextView4.setText(getString(R.string.label_approved));
          break;
        }
        break;
      case 82:
        if (status.equals("R")) {
          LinearLayoutCompat LinearLayoutCompat = (LinearLayoutCompat) findViewCached(R.id.view_approver);

          LinearLayoutCompat.setVisibility(View.GONE);

          LinearLayoutCompat LinearLayoutCompat2 = (LinearLayoutCompat) findViewCached(R.id.view_submit);

          LinearLayoutCompat2.setVisibility(View.GONE);

          RelativeLayout RelativeLayout = (RelativeLayout) findViewCached(R.id.view_status);

          RelativeLayout.setVisibility(View.VISIBLE);

          AppCompatTextView AppCompatTextView5 = (AppCompatTextView) findViewCached(R.id.lbl_status);
          AppCompatTextView5.setText(getString(R.string.label_rejected));
          break;
        }
        break;
    }

    // The buttons are rewired on every showDetails call, with action 0 for approve and action 1
    // for reject. Both carry this schedule's employeeId.
    ButtonLoading ButtonLoading = (ButtonLoading) findViewCached(R.id.btn_approve);

    ButtonLoading.setOnClickListener(new ApprovalClickListener(0, this, employeeId));

    ButtonLoading ButtonLoading2 = (ButtonLoading) findViewCached(R.id.btn_reject);

    ButtonLoading2.setOnClickListener(new ApprovalClickListener(1, this, employeeId));
  }


  /**
   * Only delegates to the default back handling.
   */
  @Override
  public void onBackPressed() {

    super.onBackPressed();

  }

  /**
   * Builds the Intent that launches this activity.
   */
  public static final class Companion {

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }


    /**
     * Puts unix under "UNIX", where onCreate reads it, and puts isPushNotif under "isPushNotif".
     */
    public final Intent createIntent(Context context, String unix, Boolean isPushNotif) {
      Intent intent = new Intent(context, ScheduleDetailActivity.class);
      intent.putExtra("UNIX", unix);
      intent.putExtra("isPushNotif", isPushNotif);
      return intent;
    }

    private Companion() {
    }

    /**
     * This is the default-argument bridge. Mask bit 0x2 sets unix to null and bit 0x4 sets
     * isPushNotif to FALSE. For example, mask 6 applies both before the call reaches createIntent.
     */
    public static Intent createIntent$default(Companion companion, Context context, String paramString1, Boolean paramBoolean, int paramInt) {
      if ((paramInt & 0x2) != 0)
        paramString1 = null;
      if ((paramInt & 0x4) != 0)
        paramBoolean = Boolean.FALSE;
      return companion.createIntent(context, paramString1, paramBoolean);
    }
  }



  /**
   * On a miss it calls findViewById and stores the result. A stored null comes back from get as a
   * miss, so an id that is not found is looked up again on every call.
   */
  public View findViewCached(int paramInt) {
    if (this.viewCache == null)
      this.viewCache = new HashMap<>();
    View view1 = (View)this.viewCache.get(Integer.valueOf(paramInt));
    View view2 = view1;
    if (view1 == null) {
      view2 = findViewById(paramInt);
      this.viewCache.put(Integer.valueOf(paramInt), view2);
    }
    return view2;
  }

}
