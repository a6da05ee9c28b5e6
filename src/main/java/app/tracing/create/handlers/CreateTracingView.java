/*
 * Callbacks the create-tracing presenter uses to drive the screen: the loading indicator, plain
 * and error messages, and the uploaded-file list together with an empty-state flag.
 */
package app.tracing.create.handlers;

import id.co.fenbetec.absenku.data.model.local.UploadFileDto;

import app.ui.base.MvpView;

import java.util.ArrayList;

public interface CreateTracingView extends MvpView {

    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void showErrorMessage(String message);

    void showFiles(boolean isEmptyState, ArrayList<UploadFileDto> uploaded);
}
