/*
 * Shows the detail of one scheduled test, loaded for the ID passed in the intent, together with
 * the signed-in user's identity fields. onCreate sets the layout and toolbar, attaches itself to
 * the injected presenter and asks it to fetch the detail. The presenter answers by calling
 * showDetail, which fills the labels, reveals the bottom bar and wires the submit button back to
 * the presenter with the same ID. Every view is fetched through findCachedView, so layout lookups
 * happen once per id.
 */
package id.co.fenbetec.absenku.ui.testingtraingteatment.testing.register;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.JadwalRtaDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.widget.ButtonLoading;

import app.ui.base.BaseActivity;
import testing.register.presenter.RegisterTestingPresenter;
import testing.register.presenter.RegisterTestingView;
import app.util.FormValidator;

import java.util.HashMap;

import javax.inject.Inject;

public final class RegisterTestingActivity extends BaseActivity implements RegisterTestingView {
	static {
		// Creates one Companion instance when the class loads and keeps no reference to it.
		new Companion(null);
	}

	/**
	 * Must be injected before onCreate and showDetail run; every use checks it and throws
	 * UninitializedPropertyAccessException while it is still null.
	 */
	@Inject
	public RegisterTestingPresenter presenter;
	/**
	 * Created on first use by findCachedView; maps layout ids to the views found in this activity.
	 */
	public HashMap viewCache;

	@Override
	public void showDetail(JadwalRtaDto dto) {
		Intrinsics.checkParameterIsNotNull(dto, "data");
		// Each label is filled from the parsed detail, except NIK, KTP number, name and field,
		// which come from the user the presenter reads from its repository, fetched again for each
		// of those labels; a null user leaves the NIK and KTP labels with null text.
		TextView appCompatTextView = (AppCompatTextView) findCachedView(R.id.lbl_number);
		Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "lbl_number");
		appCompatTextView.setText(String.valueOf(dto.getUnix()));

		TextView appCompatTextView2 = (AppCompatTextView) findCachedView(R.id.lbl_status);
		Intrinsics.checkExpressionValueIsNotNull(appCompatTextView2, "lbl_status");
		appCompatTextView2.setText(dto.getStatusName());
		((AppCompatTextView) findCachedView(R.id.lbl_status)).setTextColor(Color.parseColor(dto.getColor()));

		TextView appCompatTextView3 = (AppCompatTextView) findCachedView(R.id.lbl_nik);
		Intrinsics.checkExpressionValueIsNotNull(appCompatTextView3, "lbl_nik");
		RegisterTestingPresenter registerTestingPresenter = this.presenter;
		if (registerTestingPresenter != null) {
			UserDto user = registerTestingPresenter.getUser(this);
			appCompatTextView3.setText(user != null ? user.getNik() : null);
			TextView appCompatTextView4 = (AppCompatTextView) findCachedView(R.id.lbl_location);
			Intrinsics.checkExpressionValueIsNotNull(appCompatTextView4, "lbl_location");
			appCompatTextView4.setText(MediaSessionCompat.U(dto.getNamaKantor(), " "));

			TextView appCompatTextView5 = (AppCompatTextView) findCachedView(R.id.lbl_no_ktp);
			Intrinsics.checkExpressionValueIsNotNull(appCompatTextView5, "lbl_no_ktp");
			RegisterTestingPresenter registerTestingPresenter2 = this.presenter;
			if (registerTestingPresenter2 != null) {
				UserDto user2 = registerTestingPresenter2.getUser(this);
				appCompatTextView5.setText(user2 != null ? user2.getNoKtp() : null);
				TextView appCompatTextView6 = (AppCompatTextView) findCachedView(R.id.lbl_fullname);
				Intrinsics.checkExpressionValueIsNotNull(appCompatTextView6, "lbl_fullname");
				RegisterTestingPresenter registerTestingPresenter3 = this.presenter;
				if (registerTestingPresenter3 != null) {
					UserDto user3 = registerTestingPresenter3.getUser(this);
					appCompatTextView6.setText(MediaSessionCompat.U(user3 != null ? user3.getNama() : null, " "));

					TextView appCompatTextView7 = (AppCompatTextView) findCachedView(R.id.lbl_time);
					Intrinsics.checkExpressionValueIsNotNull(appCompatTextView7, "lbl_time");
					appCompatTextView7.setText(dto.getTanggal());
					TextView appCompatTextView8 = (AppCompatTextView) findCachedView(R.id.lbl_bidang);
					Intrinsics.checkExpressionValueIsNotNull(appCompatTextView8, "lbl_bidang");
					RegisterTestingPresenter registerTestingPresenter4 = this.presenter;
					if (registerTestingPresenter4 != null) {
						UserDto user4 = registerTestingPresenter4.getUser(this);
						appCompatTextView8.setText(MediaSessionCompat.U(user4 != null ? user4.getBidang() : null, " "));

						TextView appCompatTextView9 = (AppCompatTextView) findCachedView(R.id.lbl_description);
						Intrinsics.checkExpressionValueIsNotNull(appCompatTextView9, "lbl_description");
						appCompatTextView9.setText(dto.getDescription());
						LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) findCachedView(R.id.view_bottom);
						Intrinsics.checkExpressionValueIsNotNull(linearLayoutCompat, "view_bottom");
						// 0 is View.VISIBLE, so the bottom bar with the submit button appears only
						// after a detail has been rendered.
						linearLayoutCompat.setVisibility(0);
						((ButtonLoading) findCachedView(R.id.btn_submit)).setOnClickListener(new View.OnClickListener() {
							@Override
							public final void onClick(View view) {
								RegisterTestingActivity registerTestingActivity = RegisterTestingActivity.this;
								RegisterTestingPresenter clickPresenter = registerTestingActivity.presenter;
								if (clickPresenter != null) {
									// The same ID extra that loaded the detail is passed to
									// saveDraft; the extra must be present or the check throws.
									String stringExtra = registerTestingActivity.getIntent().getStringExtra("ID");
									Intrinsics.checkExpressionValueIsNotNull(stringExtra, "intent.getStringExtra(Constant.ID)");
									clickPresenter.saveDraft(registerTestingActivity, stringExtra);
									return;
								}
								Intrinsics.throwUninitializedPropertyAccessException("presenter");
								throw null;
							}
						});
						return;
					}
					Intrinsics.throwUninitializedPropertyAccessException("presenter");
					throw null;
				}
				Intrinsics.throwUninitializedPropertyAccessException("presenter");
				throw null;
			}
			Intrinsics.throwUninitializedPropertyAccessException("presenter");
			throw null;
		}
		Intrinsics.throwUninitializedPropertyAccessException("presenter");
		throw null;
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// The layout must be set before the first findCachedView call, otherwise every lookup
		// returns null.
		setContentView(R.layout.activity_add_testing);
		Toolbar toolbar = (Toolbar) findCachedView(R.id.toolbar);
		Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbar");
		setupToolbar(toolbar);
		TextView appCompatTextView = (AppCompatTextView) findCachedView(R.id.toolbar_title);
		Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "toolbar_title");
		appCompatTextView.setText(getIntent().getStringExtra("title"));
		LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) findCachedView(R.id.img_menu_add_more);
		Intrinsics.checkExpressionValueIsNotNull(linearLayoutCompat, "img_menu_add_more");
		// 8 is View.GONE, which hides the add-more menu on this screen.
		linearLayoutCompat.setVisibility(8);
		RegisterTestingPresenter registerTestingPresenter = this.presenter;
		if (registerTestingPresenter != null) {
			// The view is attached before the request starts because the loading, detail and error
			// callbacks all reach this activity through the presenter's view.
			registerTestingPresenter.attachView(this);
			RegisterTestingPresenter registerTestingPresenter2 = this.presenter;
			if (registerTestingPresenter2 != null) {
				String stringExtra = getIntent().getStringExtra("ID");
				Intrinsics.checkExpressionValueIsNotNull(stringExtra, "intent.getStringExtra(Constant.ID)");
				// submitForm fetches the detail for this ID, and on a successful response the
				// presenter calls showDetail.
				registerTestingPresenter2.submitForm(this, stringExtra);
				return;
			}
			Intrinsics.throwUninitializedPropertyAccessException("presenter");
			throw null;
		}
		Intrinsics.throwUninitializedPropertyAccessException("presenter");
		throw null;
	}

	/**
	 * Returns the view for an id, calling findViewById once and reusing the result afterwards. A
	 * null result is stored but reads back as null, so an id absent from the layout is searched
	 * again on every call.
	 */
	public View findCachedView(int i) {
		HashMap hashMap = this.viewCache;
		if (hashMap == null) {
			hashMap = new HashMap();
			this.viewCache = hashMap;
		}
		View view = (View) hashMap.get(Integer.valueOf(i));
		if (view != null) {
			return view;
		}
		View findViewById = findViewById(i);
		this.viewCache.put(Integer.valueOf(i), findViewById);
		return findViewById;
	}

	@Inject
	public FormValidator rtaRepository;

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
