/*
 * Subscribe hook for submitForm's chains that shows the submit loading indicator through the
 * presenter's view helper, paired with HideLoadingAction, which hides it. Indices 0 to 3 all do
 * the same; any other index throws a NullPointerException through throw null.
 */
package id.co.fenbetec.absenku.ui.submission.create;

import io.reactivex.functions.Consumer;

public final class ShowLoadingConsumer<T> implements Consumer {
    public final Object presenter;
    public final int kind;

    public ShowLoadingConsumer(int index, Object obj) {
        this.kind = index;
        this.presenter = obj;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0: {
                ((CreateSubmissionPresenterImp) this.presenter).getViewHelper().showSubmitLoading();
                break;
            }
            case 1: {
                ((CreateSubmissionPresenterImp) this.presenter).getViewHelper().showSubmitLoading();
                break;
            }
            case 2: {
                ((CreateSubmissionPresenterImp) this.presenter).getViewHelper().showSubmitLoading();
                break;
            }
            case 3: {
                ((CreateSubmissionPresenterImp) this.presenter).getViewHelper().showSubmitLoading();
                break;
            }
            default: {
                throw null;
            }
        }
    }
}
