/*
 * doFinally action for submitForm's chains that hides the submit loading indicator through the
 * presenter's view helper; RxJava runs it after success, error or disposal, so the indicator is
 * not left showing. Indices 0 to 3 behave alike, and any other index throws a
 * NullPointerException.
 */
package id.co.fenbetec.absenku.ui.submission.create;

import io.reactivex.functions.Action;

public final class HideLoadingAction implements Action {
    public final Object presenter;
    public final int kind;

    public HideLoadingAction(int index, Object obj) {
        this.kind = index;
        this.presenter = obj;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ((CreateSubmissionPresenterImp) this.presenter).getViewHelper().hideSubmitLoading();
                break;
            }
            case 1: {
                ((CreateSubmissionPresenterImp) this.presenter).getViewHelper().hideSubmitLoading();
                break;
            }
            case 2: {
                ((CreateSubmissionPresenterImp) this.presenter).getViewHelper().hideSubmitLoading();
                break;
            }
            case 3: {
                ((CreateSubmissionPresenterImp) this.presenter).getViewHelper().hideSubmitLoading();
                break;
            }
            default: {
                throw null;
            }
        }
    }
}
