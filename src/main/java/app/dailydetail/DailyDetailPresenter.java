/*
 * Presenter contract for the daily detail screen: reads the day's detail, decides whether a
 * correction is allowed, refreshes, and validates and submits a two-string submission.
 */
package app.dailydetail;

import android.content.Context;

import id.co.fenbetec.absenku.data.model.local.DailyDetailDto;

import app.ui.base.MvpPresenter;

public interface DailyDetailPresenter extends MvpPresenter<DailyDetailView> {

    boolean canCorrect(Context context, String str);

    DailyDetailDto getDailyDetail(Context context);

    void refresh();

    void submitDailyDetail(Context context, String str, String str2);

    boolean isSubmissionValid(String str, String str2);
}
