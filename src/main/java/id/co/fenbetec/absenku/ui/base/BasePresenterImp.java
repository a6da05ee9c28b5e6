/*
 * Base for MVP presenters. It holds the attached view, the scheduler provider and one
 * CompositeDisposable that subclasses add their Rx subscriptions to, and it turns failed calls
 * into view messages in handleError. attachView has to run before anything reads the view: it
 * stores the view and registers the presenter as an observer of the view's lifecycle. When that
 * lifecycle reaches ON_DESTROY, onDestroy disposes the shared container. A disposed
 * CompositeDisposable disposes anything added to it afterwards, so a presenter is not reusable
 * once its view is destroyed.
 */
package id.co.fenbetec.absenku.ui.base;

import app.ui.base.MvpPresenter;
import app.ui.base.MvpView;
import app.rx.scheduler.SchedulerProvider;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.JsonParseException;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;

import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

public abstract class BasePresenterImp<V extends MvpView> implements MvpPresenter<V>, LifecycleObserver {

    /**
     * Created once in the constructor and never replaced, so every subscription a subclass adds
     * ends up in this one container and is disposed with it at ON_DESTROY.
     */
    public final CompositeDisposable disposables;
    /** The same container, under the name the other-version presenters (SPPD) add to. */
    public final CompositeDisposable compositeDisposable;
    /**
     * Stays null until attachView runs. Readers go through getViewHelper or check for null
     * themselves, and throw Kotlin's UninitializedPropertyAccessException instead of returning
     * null.
     */
    public V viewHelper;
    public final SchedulerProvider schedulerProvider;

    /**
     * Returns the attached view, or throws UninitializedPropertyAccessException naming
     * "viewHelper" if attachView has not run yet.
     */
    public final V getViewHelper() {

        V view = this.viewHelper;

        if (view != null) {

            return view;

        } else {

            Intrinsics.throwUninitializedPropertyAccessException("viewHelper");

            // Never reached, because the helper above always throws; the statement only ends the
            // branch for the compiler.
            throw null;

        }

    }

    /** The attached view, under the name the other-version presenters (WFA schedule, SPPD) read it by. */
    public final V getView() {
        return getViewHelper();
    }

    /**
     * Requires an attached view and always calls hideLoading first. An HTTP 404 shows the network
     * error. Any other HTTP code reads the error body as a BaseResponse and shows its message, and
     * a 401 also calls showNoInternet first. An UnknownHostException whose message contains
     * "address associated with hostname" shows an empty status message; any other
     * UnknownHostException gets nothing beyond hideLoading. Every other throwable has its message
     * shown through showSuccessMessage.
     */
    public void handleError(Throwable error) {

        try {

            Intrinsics.checkParameterIsNotNull(error, "error");

            V view = this.viewHelper;

            if (view != null) {

                view.hideLoading();

                if (error instanceof HttpException) {

                    // There is no return after showNoInternet, so a 401 continues into the
                    // error-body parsing below and also gets a message from the body.
                    if (((HttpException)error).code() == 401) {

                        view = this.viewHelper;

                        if (view != null) {

                            view.showNoInternet();

                        } else {

                            Intrinsics.throwUninitializedPropertyAccessException("viewHelper");

                            throw ((Throwable)null);

                        }

                    }

                    if (((HttpException)error).code() != 404) {

                        try {

                            com.google.gson.Gson gson = new com.google.gson.Gson();

                            Response response = ((HttpException)error).response();

                            if (response != null) {

                                ResponseBody errorBody = response.errorBody();

                                String errorJson;

                                if (errorBody != null) {

                                    // Reading the body consumes it, so it can be read only once.
                                    // An IOException thrown here reaches the outer catch and is
                                    // rethrown unchanged.
                                    errorJson = errorBody.string();

                                } else {

                                    errorJson = null;

                                }

                                // Malformed JSON makes Gson throw a JsonParseException subclass,
                                // which the catch below handles.
                                BaseResponse model = (BaseResponse)gson.fromJson(errorJson, BaseResponse.class);

                                view = this.viewHelper;

                                if (view != null) {

                                    view.showErrorMessage(model.getMessage());

                                    return;

                                } else {

                                    Intrinsics.throwUninitializedPropertyAccessException("viewHelper");

                                    throw ((Throwable)null);

                                }

                            }

                            // Reached only when the HttpException carries no Response; it then
                            // fails with a Kotlin NullPointerException.
                            Intrinsics.throwNpe();

                            throw ((Throwable)null);

                        } catch (JsonParseException parseException) {

                            // The parser's own message is shown to the user in place of a server
                            // message.
                            view = this.viewHelper;

                            if (view != null) {

                                view.showSuccessMessage(String.valueOf(parseException.getMessage()));

                                return;

                            } else {

                                Intrinsics.throwUninitializedPropertyAccessException("viewHelper");

                                throw ((Throwable)null);

                            }

                        }

                    } else {

                        view = this.viewHelper;

                        if (view != null) {

                            view.showNetworkError();

                            return;

                        } else {

                            Intrinsics.throwUninitializedPropertyAccessException("viewHelper");

                            throw ((Throwable)null);

                        }

                    }

                } else {

                    // Only the hostname-resolution case gets a status message. Other
                    // UnknownHostExceptions fall out of the branch and the method returns.
                    if (error instanceof UnknownHostException) {

                        if (StringsKt.contains(String.valueOf(error.getMessage()), "address associated with hostname", false)) {

                            view = this.viewHelper;

                            if (view != null) {

                                view.showStatusMessage("", false);

                                return;

                            }

                            Intrinsics.throwUninitializedPropertyAccessException("viewHelper");

                            throw ((Throwable)null);

                        }

                    } else {

                        view = this.viewHelper;

                        if (view != null) {

                            view.showSuccessMessage(String.valueOf(error.getMessage()));

                            return;

                        }

                        Intrinsics.throwUninitializedPropertyAccessException("viewHelper");

                        throw ((Throwable)null);

                    }

                }

            } else {

                Intrinsics.throwUninitializedPropertyAccessException("viewHelper");

                throw ((Throwable)null);

            }

        } catch (Throwable thrown) {

            // Lets checked exceptions from the body read leave this method without a throws
            // clause.
            throw rethrow(thrown);

        }

    }

    @Override
    public void attachView(V viewHelper) {

        Intrinsics.checkParameterIsNotNull(viewHelper, "viewHelper");

        // The view is stored before it is registered. The cast means the view must also be a
        // LifecycleOwner, or a ClassCastException is thrown. Registering it is what routes
        // ON_DESTROY to onDestroy.
        this.viewHelper = viewHelper;

        ((LifecycleOwner) viewHelper).getLifecycle().addObserver( this );

    }

    /**
     * Runs once, when the owner is destroyed. After this, subscriptions added to the container are
     * disposed immediately.
     */
    @androidx.lifecycle.OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {

        // Clears the pending subscriptions, then disposes the container.
        CompositeDisposable disposables = this.disposables;

        disposables.clear();

        this.disposables.dispose();

    }

    public BasePresenterImp(SchedulerProvider schedulerProvider) {

        super();

        // The scheduler provider must not be null, and it is stored for subclasses that switch the
        // thread results are observed on.
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "schedulerProvider");

        this.schedulerProvider = schedulerProvider;

        Intrinsics.checkExpressionValueIsNotNull(getClass().getSimpleName(), "javaClass.simpleName");

        disposables = new CompositeDisposable();

        // Both fields refer to the same instance, so subscriptions added under either name are
        // cleared and disposed together.
        compositeDisposable = disposables;

    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {

        // Because of generic erasure the cast to T is not checked at run time, so the original
        // throwable is thrown as is. The RuntimeException return type only lets callers write
        // "throw rethrow(...)".
        throw (T) thrown;

    }
}
