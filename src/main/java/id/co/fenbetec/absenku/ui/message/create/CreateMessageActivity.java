/*
 * Screen for composing a new message: a title, a message body, start and end dates, and a colour
 * picked from six swatches. In `onCreate` it inflates the layout, attaches itself to the injected
 * `CreateMessagePresenter`, and registers the date and title fields with the injected
 * `FormValidator`. It then wires a listener to every input and swatch. `selectColor` keeps one
 * swatch visibly checked and passes its value to the presenter. The presenter calls back through
 * the `CreateMessageView` methods: loading toggles the spinner on the submit button, and
 * `showMessage` returns to `MasterActivity`. Views are looked up through a per-activity cache
 * keyed by id.
 */
package id.co.fenbetec.absenku.ui.message.create;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.master.MasterActivity;
import id.co.fenbetec.absenku.widget.ButtonLoading;
import id.co.fenbetec.absenku.widget.InputEditText;

import app.message.create.CreateMessageView;
import app.message.create.CreateMessagePresenter;
import app.message.create.StartDateClickListener;
import app.message.create.EndDateClickListener;
import app.message.create.EnterKeyListener;
import app.message.create.TitleTextWatcher;
import app.message.create.MessageTextWatcher;
import app.message.create.SubmitMessageListener;
import app.ui.base.BaseActivity;
import app.util.FormValidator;
import app.util.DateUtils;

import java.util.HashMap;

import javax.inject.Inject;

import unnamed.MessageColorClickListener;

public final class CreateMessageActivity extends BaseActivity implements CreateMessageView {

    /**
     * Holds no fields or methods; its only constructors are a private one and one taking a
     * `DefaultConstructorMarker`.
     */
    public static final Companion Companion = new Companion((kotlin.jvm.internal.DefaultConstructorMarker) null);

    @Inject
    public CreateMessagePresenter presenter;

    @Inject
    public FormValidator validator;

    /**
     * Lazily created by `findCachedView`; it maps each view id to the view found for it.
     */
    public HashMap viewCache;


    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }


    /**
     * Returns the injected presenter, or throws an uninitialized-property exception if injection
     * has not set it. It never returns null.
     */
    public final CreateMessagePresenter getPresenter() {
        CreateMessagePresenter createMessagePresenter = this.presenter;
        if (createMessagePresenter != null) {
            return createMessagePresenter;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    /**
     * All six check marks are hidden first, so only the passed view ends up visible. The colour
     * `i` is painted on the border. `str` goes to `setTitle`, which the presenter stores as the
     * colour it submits.
     */
    public final void selectColor(View view, int i, String str) {
        AppCompatImageView appCompatImageView = (AppCompatImageView) findCachedView(R.id.circle_caroline_check);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(appCompatImageView, "circle_caroline_check");
        appCompatImageView.setVisibility(View.GONE);
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) findCachedView(R.id.circle_royal_blue_check);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(appCompatImageView2, "circle_royal_blue_check");
        appCompatImageView2.setVisibility(View.GONE);
        AppCompatImageView appCompatImageView3 = (AppCompatImageView) findCachedView(R.id.circle_robbin_egg_check);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(appCompatImageView3, "circle_robbin_egg_check");
        appCompatImageView3.setVisibility(View.GONE);
        AppCompatImageView appCompatImageView4 = (AppCompatImageView) findCachedView(R.id.circle_salmon_check);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(appCompatImageView4, "circle_salmon_check");
        appCompatImageView4.setVisibility(View.GONE);
        AppCompatImageView appCompatImageView5 = (AppCompatImageView) findCachedView(R.id.circle_watermelon_check);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(appCompatImageView5, "circle_watermelon_check");
        appCompatImageView5.setVisibility(View.GONE);
        AppCompatImageView appCompatImageView6 = (AppCompatImageView) findCachedView(R.id.circle_medium_state_check);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(appCompatImageView6, "circle_medium_state_check");
        appCompatImageView6.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
        ((ConstraintLayout) findCachedView(R.id.view_border)).setBackgroundColor(i);
        CreateMessagePresenter createMessagePresenter = this.presenter;
        if (createMessagePresenter != null) {
            createMessagePresenter.setTitle(str);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    @Override
    public void showLoading() {
        ((ButtonLoading) findCachedView(R.id.btn_submit)).setLoading(true);
    }

    @Override
    public void hideLoading() {
        ((ButtonLoading) findCachedView(R.id.btn_submit)).setLoading(false);
    }

    @Override
    public void showMessageLoading() {
        showLoading();
    }

    @Override
    public void hideMessageLoading() {
        hideLoading();
    }

    @Override
    public void showMessage(String message) {
        // Back to MasterActivity as a new task, clearing the screens above it
        startActivity(new Intent(this, MasterActivity.class).addFlags(335544320));
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // `setContentView` must run before any `findCachedView` call, since the ids below resolve
        // against this layout.
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_create_message);
        Toolbar toolbar = (Toolbar) findCachedView(R.id.toolbar);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbar");
        setupToolbar(toolbar);
        AppCompatTextView appCompatTextView = (AppCompatTextView) findCachedView(R.id.toolbar_title);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "toolbar_title");
        appCompatTextView.setText(getString(R.string.label_new_message));


        // `getPresenter` throws instead of returning null, so this check always passes when
        // execution reaches it.
        CreateMessagePresenter messagePresenter = getPresenter();

        if (messagePresenter != null) {
            // The view is attached before anything else, because the presenter reaches this
            // activity through `getViewHelper`.
            messagePresenter.attachView(this);
            FormValidator formValidator = this.validator;
            if (formValidator != null) {
                // Only the start date, end date and title fields are registered with the
                // validator; the message body is not.
                formValidator.addInputField((InputEditText) findCachedView(R.id.txt_start_date));
                FormValidator formValidator2 = this.validator;
                if (formValidator2 != null) {
                    formValidator2.addInputField((InputEditText) findCachedView(R.id.txt_end_date));
                    FormValidator formValidator3 = this.validator;
                    if (formValidator3 != null) {
                        formValidator3.addInputField((InputEditText) findCachedView(R.id.txt_title));
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) findCachedView(R.id.lbl_name);
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(appCompatTextView2, "");

                        CreateMessagePresenter presenter = this.presenter;
                        if (presenter != null) {
                            // The name comes from `getUserName`, which is null when no user is
                            // stored, and is passed with a single space to `MediaSessionCompat.U`.
                            appCompatTextView2.setText(MediaSessionCompat.U(presenter.getUserName(this), " "));
                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) findCachedView(R.id.lbl_date);
                            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(appCompatTextView3, "");
                            DateUtils dateUtils = DateUtils.instance;
                            // Shows the current time in a 12-hour format with an AM/PM marker.
                            appCompatTextView3.setText(dateUtils.formatMillis(dateUtils.getCurrentDate().getTime(), "MMM dd yyyy hh:mmaa"));


                            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(findCachedView(R.id.circle_caroline), "circle_caroline");
                            AppCompatImageView appCompatImageView = (AppCompatImageView) findCachedView(R.id.circle_caroline_check);
                            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(appCompatImageView, "circle_caroline_check");
                            // Preselects the caroline swatch before any click, so the border and
                            // stored colour are set from the start.
                            selectColor(appCompatImageView, getResources().getColor(R.color.carolina_blue), "");
                            FormValidator formValidator4 = this.validator;
                            if (formValidator4 != null) {
                                // The validator invokes this listener when it is used for
                                // submission; the submit button itself gets its own listener
                                // further down.
                                formValidator4.callback = new SubmitMessageListener(this);
                                ((InputEditText) findCachedView(R.id.txt_start_date)).setOnClickListener(new StartDateClickListener(this));
                                ((InputEditText) findCachedView(R.id.txt_end_date)).setOnClickListener(new EndDateClickListener(this));
                                ((TextInputEditText) findCachedView(R.id.txt_message)).setOnKeyListener(EnterKeyListener.instance);
                                ((InputEditText) findCachedView(R.id.txt_title)).addTextWatcher(new TitleTextWatcher(this));
                                ((TextInputEditText) findCachedView(R.id.txt_message)).addTextChangedListener(new MessageTextWatcher(this));
                                // The message field gets explicit IME options and a raw input type
                                // here, after its key listener and text watcher are attached.
                                TextInputEditText textInputEditText = (TextInputEditText) findCachedView(R.id.txt_message);
                                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textInputEditText, "txt_message");
                                textInputEditText.setImeOptions(6);
                                ((TextInputEditText) findCachedView(R.id.txt_message)).setRawInputType(1);
                                // Each swatch gets a `MessageColorClickListener` with its own
                                // integer code and this activity; the submit button below gets the
                                // same class with code 3.
                                findCachedView(R.id.circle_caroline).setOnClickListener(new MessageColorClickListener(4, this));

                                findCachedView(R.id.circle_royal_blue).setOnClickListener(new MessageColorClickListener(5, this));
                                findCachedView(R.id.circle_robbin_egg).setOnClickListener(new MessageColorClickListener(6, this));
                                findCachedView(R.id.circle_salmon).setOnClickListener(new MessageColorClickListener(0, this));
                                findCachedView(R.id.circle_watermelon).setOnClickListener(new MessageColorClickListener(1, this));
                                findCachedView(R.id.circle_medium_state).setOnClickListener(new MessageColorClickListener(2, this));
                                ((ButtonLoading) findCachedView(R.id.btn_submit)).setOnClickListener(new MessageColorClickListener(3, this));
                                return;
                            }
                            // This throw and those below are reached only when an injected field
                            // is null at that step; each reports which field it was.
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("validator");
                            throw null;
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("presenter");
                        throw null;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("validator");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("validator");
                throw null;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("validator");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }



    /**
     * A view is looked up with `findViewById` once and reused after that. A null result is stored
     * too, but because `get` then returns null, the next call looks it up again.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Delegates to `findCachedView` under a second name.
     */
    public View _$_findCachedViewById(int viewId) {
        return findCachedView(viewId);
    }


}
