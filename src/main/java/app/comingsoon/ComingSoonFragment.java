/*
 * Placeholder fragment for a coming-soon screen. It inflates a static layout and attaches itself
 * to the injected presenter when the fragment attaches.
 */
package app.comingsoon;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.co.fenbetec.absenku.R;

import app.ui.base.BaseFragment;
import app.ui.base.MvpView;

import javax.inject.Inject;

public final class ComingSoonFragment extends BaseFragment implements MvpView {
    @Inject
    public ComingSoonPresenter presenter;

    /**
     * attachView is called directly on the field, so presenter must already be injected when this
     * runs, or a NullPointerException follows.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coming_soon, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Holds no resources of its own, so there is nothing to release.
     */
    @Override
    public void releaseResources() {}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
