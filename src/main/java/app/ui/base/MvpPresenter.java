/*
 * Presenter contract whose only member binds it to a view of type V.
 */
package app.ui.base;

public interface MvpPresenter<V extends MvpView> {
    void attachView(V view);
}
