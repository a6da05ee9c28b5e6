/*
 * Contract for the create-tracing presenter: it reads the current user, loads type and reason
 * details by ID, uploads a file to a URL under a UUID, and submits the tracing entry.
 */
package app.tracing.create.handlers;

import android.content.Context;

import id.co.fenbetec.absenku.data.model.local.UserDto;

import app.ui.base.MvpPresenter;

import java.io.File;

public interface CreateTracingPresenter extends MvpPresenter<CreateTracingView> {

    UserDto getUser(Context context);

    void loadTypeDetail(String ID);

    void loadReasonDetail(String ID);

    void uploadFile(Context context, File file, String url, String uuid, boolean isFinish);

    void submitTracing(Context context, String traceId, String reason, String time, String description);
}
