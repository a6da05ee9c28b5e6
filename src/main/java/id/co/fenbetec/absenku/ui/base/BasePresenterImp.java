package id.co.fenbetec.absenku.ui.base;

import app.ui.base.MvpPresenter;
import app.ui.base.MvpView;
import app.rx.scheduler.SchedulerProvider;

import c1.q.f;
import c1.q.j_2;
import c1.q.k;

import com.google.gson.JsonParseException;

import h1.d.b0.a;
import h1.d.f0.j.o;

import i1.q.c.i;
import i1.v.s;

import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;

import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

public abstract class BasePresenterImp<V extends MvpView> implements MvpPresenter<V>, j_2 {

    public final a disposables;
    public V viewHelper;
    public final SchedulerProvider schedulerProvider;

    public final V getViewHelper() {

        V view = this.viewHelper;

        if (view != null) {

            return view;

        } else {

            i.l("viewHelper");

            throw null;

        }

    }

    public void handleError(Throwable error) {

        try {

            i.f(error, "error");

            V view = this.viewHelper;

            if (view != null) {

                view.hideLoading();

                if (error instanceof HttpException) {

                    if (((HttpException)error).code() == 401) {

                        view = this.viewHelper;

                        if (view != null) {

                            view.showNoInternet();

                        } else {

                            i.l("viewHelper");

                            throw ((Throwable)null);

                        }

                    }

                    if (((HttpException)error).code() != 404) {

                        try {

                            d1.e.e.i gson = new d1.e.e.i();

                            Response response = ((HttpException)error).response();

                            if (response != null) {

                                ResponseBody errorBody = response.errorBody();

                                String errorJson;

                                if (errorBody != null) {

                                    errorJson = errorBody.string();

                                } else {

                                    errorJson = null;

                                }

                                BaseResponse model = (BaseResponse)gson.b(errorJson, BaseResponse.class);

                                view = this.viewHelper;

                                if (view != null) {

                                    view.showErrorMessage(model.getMessage());

                                    return;

                                } else {

                                    i.l("viewHelper");

                                    throw ((Throwable)null);

                                }

                            }

                            i.k();

                            throw ((Throwable)null);

                        } catch (JsonParseException parseException) {

                            view = this.viewHelper;

                            if (view != null) {

                                view.showSuccessMessage(String.valueOf(parseException.getMessage()));

                                return;

                            } else {

                                i.l("viewHelper");

                                throw ((Throwable)null);

                            }

                        }

                    } else {

                        view = this.viewHelper;

                        if (view != null) {

                            view.showNetworkError();

                            return;

                        } else {

                            i.l("viewHelper");

                            throw ((Throwable)null);

                        }

                    }

                } else {

                    if (error instanceof UnknownHostException) {

                        if (s.r(String.valueOf(error.getMessage()), "address associated with hostname", false, 2)) {

                            view = this.viewHelper;

                            if (view != null) {

                                view.showStatusMessage("", false);

                                return;

                            }

                            i.l("viewHelper");

                            throw ((Throwable)null);

                        }

                    } else {

                        view = this.viewHelper;

                        if (view != null) {

                            view.showSuccessMessage(String.valueOf(error.getMessage()));

                            return;

                        }

                        i.l("viewHelper");

                        throw ((Throwable)null);

                    }

                }

            } else {

                i.l("viewHelper");

                throw ((Throwable)null);

            }

        } catch (Throwable thrown) {

            throw rethrow(thrown);

        }

    }

    @Override
    public void attachView(V viewHelper) {

        i.f(viewHelper, "viewHelper");

        this.viewHelper = viewHelper;

        ((k) viewHelper).getLifecycle().a( this );

    }

    @c1.q.s(f.a.ON_DESTROY)
    public void onDestroy() {

        // Clears the pending subscriptions, then disposes the container.
        a disposables = this.disposables;

        clear: {

            if (!disposables.p) {

                o<h1.d.b0.b> resources;

                synchronized (disposables) {

                    if (disposables.p) {

                        break clear;

                    }

                    resources = disposables.o_2;

                    disposables.o_2 = null;

                }

                disposables.d(resources);

            }

        }

        this.disposables.dispose();

    }

    public BasePresenterImp(SchedulerProvider schedulerProvider) {

        super();

        i.f(schedulerProvider, "schedulerProvider");

        this.schedulerProvider = schedulerProvider;

        i.b(getClass().getSimpleName(), "javaClass.simpleName");

        disposables = new a();

    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {

        throw (T) thrown;

    }
}
