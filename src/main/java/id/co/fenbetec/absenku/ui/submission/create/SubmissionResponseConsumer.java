/*
 * Handles the response of every submitForm path, with indices 0 to 3 taking identical branches. On
 * success it passes the DashboardDto's data1 and "@@" to MediaSessionCompat.Y, compares element 0
 * of the result with a fixed value to choose onSubmitSuccess or onSubmitFailed, and hands element
 * 1 to either as the message. A failed response with status 401 calls onSessionExpired; any other
 * failure shows the server message as an error. The held presenter must be a
 * CreateSubmissionPresenterImp, since each branch casts it before reaching the view helper.
 */
package id.co.fenbetec.absenku.ui.submission.create;

import android.support.v4.media.session.MediaSessionCompat;

import io.reactivex.functions.Consumer;

import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;

import java.util.List;
import java.util.Objects;

public final class SubmissionResponseConsumer<T> implements Consumer {
    public final Object presenter;
    public final int kind;

    /**
     * The index is kept as kind and selects a branch on each accept; the presenter is stored
     * untyped.
     */
    public SubmissionResponseConsumer(int index, Object obj) {
        this.kind = index;
        this.presenter = obj;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0: {
                BaseResponse baseResponse = (BaseResponse) o;
                if (baseResponse.getSuccess()) {
                    // The result needs at least two elements, since element 1 is read on both
                    // outcomes; fewer makes get throw, which the subscriber routes to the error
                    // consumer.
                    List<String> replyList = MediaSessionCompat.Y(((DashboardDto) baseResponse.getData()).getData1(), "@@");
                    // Element 0 alone decides the outcome, while element 1 supplies the text shown
                    // in both cases.
                    if (Objects.equals(replyList.get(0), "")) {
                        ((CreateSubmissionPresenterImp) this.presenter).getViewHelper().onSubmitSuccess(replyList.get(1));
                    } else {
                        ((CreateSubmissionPresenterImp) this.presenter).getViewHelper().onSubmitFailed(replyList.get(1));
                    }
                } else {
                    // 401 marks an expired session; every other failed status shows the response
                    // message instead.
                    if (baseResponse.getStatus() != 401) {
                        ((CreateSubmissionPresenterImp) this.presenter).getViewHelper().showErrorMessage(baseResponse.getMessage());
                    } else {
                        ((CreateSubmissionPresenterImp) presenter).getViewHelper().onSessionExpired();
                    }
                }
                break;
            }
            // Same handling as index 0, kept separate so each index has its own branch.
            case 1: {
                BaseResponse baseResponse = (BaseResponse) o;
                if (baseResponse.getSuccess()) {
                    List<String> replyList = MediaSessionCompat.Y(((DashboardDto) baseResponse.getData()).getData1(), "@@");
                    if (Objects.equals(replyList.get(0), "")) {
                        ((CreateSubmissionPresenterImp) this.presenter).getViewHelper().onSubmitSuccess(replyList.get(1));
                    } else {
                        ((CreateSubmissionPresenterImp) this.presenter).getViewHelper().onSubmitFailed(replyList.get(1));
                    }
                } else {
                    if (baseResponse.getStatus() != 401) {
                        ((CreateSubmissionPresenterImp) this.presenter).getViewHelper().showErrorMessage(baseResponse.getMessage());
                    } else {
                        ((CreateSubmissionPresenterImp) presenter).getViewHelper().onSessionExpired();
                    }
                }
                break;
            }
            // Same handling as index 0.
            case 2: {
                BaseResponse baseResponse = (BaseResponse) o;
                if (baseResponse.getSuccess()) {
                    List<String> replyList = MediaSessionCompat.Y(((DashboardDto) baseResponse.getData()).getData1(), "@@");
                    if (Objects.equals(replyList.get(0), "")) {
                        ((CreateSubmissionPresenterImp) this.presenter).getViewHelper().onSubmitSuccess(replyList.get(1));
                    } else {
                        ((CreateSubmissionPresenterImp) this.presenter).getViewHelper().onSubmitFailed(replyList.get(1));
                    }
                } else {
                    if (baseResponse.getStatus() != 401) {
                        ((CreateSubmissionPresenterImp) this.presenter).getViewHelper().showErrorMessage(baseResponse.getMessage());
                    } else {
                        ((CreateSubmissionPresenterImp) presenter).getViewHelper().onSessionExpired();
                    }
                }
                break;
            }
            // Same handling as index 0.
            case 3: {
                BaseResponse baseResponse = (BaseResponse) o;
                if (baseResponse.getSuccess()) {
                    // Same two-element requirement as the other branches: element 0 decides the
                    // outcome and element 1 is the message.
                    List<String>replyList = MediaSessionCompat.Y(((DashboardDto) baseResponse.getData()).getData1(), "@@");
                    if (Objects.equals(replyList.get(0), "")) {
                        ((CreateSubmissionPresenterImp) this.presenter).getViewHelper().onSubmitSuccess(replyList.get(1));
                    } else {
                        ((CreateSubmissionPresenterImp) this.presenter).getViewHelper().onSubmitFailed(replyList.get(1));
                    }
                } else {
                    if (baseResponse.getStatus() != 401) {
                        ((CreateSubmissionPresenterImp) this.presenter).getViewHelper().showErrorMessage(baseResponse.getMessage());
                    } else {
                        ((CreateSubmissionPresenterImp) presenter).getViewHelper().onSessionExpired();
                    }
                }
                break;
            }
            // Any index outside 0 to 3 throws a NullPointerException, since throw null does so,
            // when the first response arrives.
            default: {
                throw null;
            }
        }
    }
}
