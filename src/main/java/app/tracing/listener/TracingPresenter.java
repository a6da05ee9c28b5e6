/*
 * Presenter contract for the tracing list, covering the initial load, the pull-to-refresh reload
 * and text search.
 */
package app.tracing.listener;

import android.content.Context;

import app.ui.base.MvpPresenter;

public interface TracingPresenter extends MvpPresenter<TracingView> {

    void loadTracingList(Context context);
    void refreshTracingList(Context context);
    void searchTracing(String str);
}
