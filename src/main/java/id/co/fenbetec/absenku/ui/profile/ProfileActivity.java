/*
 * Shows the employee's profile: header labels, contact and personal details, vaccine and office
 * entries, uniform sizes, and spouse and child lists. onCreate inflates the layout, attaches the
 * injected presenter and asks it to load the profile, then wires the toolbar, two click listeners
 * and both family RecyclerViews. showProfile, the ProfileView callback, fills every widget from
 * one ProfileDto and refills both adapters. A result for request code 1 runs the same load again.
 * All view lookups go through findCachedViewById, which keeps findViewById results in viewCache.
 */
package id.co.fenbetec.absenku.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.OfficeDto;
import id.co.fenbetec.absenku.data.model.local.ProfileDto;
import id.co.fenbetec.absenku.data.model.local.VaksinDto;
import id.co.fenbetec.absenku.widget.WorkDetailView;

import app.profile.KidItemListener;
import app.profile.ProfilePresenter;
import app.profile.ProfileView;
import app.profile.SpouseItemListener;
import app.profile.family.KidAdapter;
import app.profile.family.SpouseAdapter;
import app.common.adapter.BaseListAdapter;
import app.ui.base.BaseActivity;
import app.ui.base.MvpPresenter;

import unnamed.ProfileClickListener;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public final class ProfileActivity extends BaseActivity implements ProfileView {
    public static final ProfileActivity.Companion companion = new ProfileActivity.Companion((DefaultConstructorMarker)null);
    /**
     * Maps a view id to the View found for it; created on the first lookup and may hold null
     * entries for ids the layout lacks.
     */
    public HashMap viewCache;
    /**
     * These fields are filled by injection; every use below throws an uninitialized-property
     * exception if injection has not run before onCreate reaches it.
     */
    @Inject
    public ProfilePresenter presenter;
    @Inject
    public SpouseAdapter adapterSpouse;
    @Inject
    public LinearLayoutManager layoutManagerSpouse;
    @Inject
    public KidAdapter adapterKid;
    /**
     * Each list needs its own layout manager because a RecyclerView rejects a LayoutManager that
     * is already attached to another RecyclerView.
     */
    @Inject
    public LinearLayoutManager layoutManagerKid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findCachedViewById call, or every lookup would find
        // nothing.
        this.setContentView(R.layout.activity_profile);
        // checkExpressionValueIsNotNull throws if an id is missing from the inflated layout, so a
        // renamed view fails here rather than later.
        Toolbar toolbar = (Toolbar)this.findCachedViewById(R.id.toolbar);
        Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbar");
        this.setupToolbar(toolbar);
        AppCompatTextView toolbarTitle = (AppCompatTextView)this.findCachedViewById(R.id.toolbar_title);
        Intrinsics.checkExpressionValueIsNotNull(toolbarTitle, "toolbar_title");
        toolbarTitle.setText((CharSequence)this.getString(R.string.label_profile));
        MvpPresenter mvpPresenter = (MvpPresenter)this.presenter;
        if (mvpPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        // The view is attached before loadProfile so the presenter already holds it when it
        // answers.
        mvpPresenter.attachView(this);
        ProfilePresenter profilePresenter = this.presenter;
        if (profilePresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        profilePresenter.loadProfile(this);
        AppCompatImageView menuMessage = (AppCompatImageView)this.findCachedViewById(R.id.img_menu_message);
        Intrinsics.checkExpressionValueIsNotNull(menuMessage, "img_menu_message");
        // Makes the message icon visible; the two listeners set next share one class and are told
        // apart by the integer, 0 for this icon and 1 for the digital ID row.
        menuMessage.setVisibility(View.VISIBLE);
        ((AppCompatImageView)this.findCachedViewById(R.id.img_menu_message)).setOnClickListener(new ProfileClickListener(0, this));
        ((RelativeLayout)this.findCachedViewById(R.id.view_digital_id)).setOnClickListener(new ProfileClickListener(1, this));
        BaseListAdapter listAdapter = (BaseListAdapter)this.adapterSpouse;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterSpouse");
        }

        // Each adapter gets its own new listener before it is bound to a RecyclerView.
        listAdapter.attachListener((SpouseItemListener)(new SpouseItemListener()));
        listAdapter = (BaseListAdapter)this.adapterKid;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterKid");
        }

        listAdapter.attachListener((KidItemListener)(new KidItemListener()));
        // The spouse RecyclerView is looked up twice, but the cache returns the same instance, so
        // adapter and layout manager land on one view; the kid list follows the same steps.
        RecyclerView recyclerView = (RecyclerView)this.findCachedViewById(R.id.recycler_view_spouse);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view_spouse");
        SpouseAdapter spouseAdapter = this.adapterSpouse;
        if (spouseAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterSpouse");
        }

        recyclerView.setAdapter(spouseAdapter);
        recyclerView = (RecyclerView)this.findCachedViewById(R.id.recycler_view_spouse);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view_spouse");
        LinearLayoutManager layoutManager = this.layoutManagerSpouse;
        if (layoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutManagerSpouse");
        }

        recyclerView.setLayoutManager(layoutManager);
        recyclerView = (RecyclerView)this.findCachedViewById(R.id.recycler_view_kid);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view_kid");
        KidAdapter kidAdapter = this.adapterKid;
        if (kidAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterKid");
        }

        recyclerView.setAdapter(kidAdapter);
        recyclerView = (RecyclerView)this.findCachedViewById(R.id.recycler_view_kid);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view_kid");
        layoutManager = this.layoutManagerKid;
        if (layoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutManagerKid");
        }

        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 reloads the profile; any other code goes to super and nothing more.
        if (requestCode == 1) {
            ProfilePresenter profilePresenter = this.presenter;
            if (profilePresenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
            }

            profilePresenter.loadProfile(this);
        }

    }

    @Override
    public void showProfile(ProfileDto profileDto) {
        Intrinsics.checkParameterIsNotNull(profileDto, "profileDto");
        AppCompatTextView headerLabel = (AppCompatTextView)this.findCachedViewById(R.id.lbl_name);
        Intrinsics.checkExpressionValueIsNotNull(headerLabel, "lbl_name");
        // Name, position and field are passed to MediaSessionCompat.U with a space only when
        // present; a null value sets the label text to null, which shows as empty.
        String value = profileDto.getNama();
        String text;
        if (value != null) {
            text = MediaSessionCompat.U(value, " ");
        } else {
            text = null;
        }

        headerLabel.setText((CharSequence)text);
        headerLabel = (AppCompatTextView)this.findCachedViewById(R.id.lbl_jabatan);
        Intrinsics.checkExpressionValueIsNotNull(headerLabel, "lbl_jabatan");
        value = profileDto.getJabatan();
        if (value != null) {
            text = MediaSessionCompat.U(value, " ");
        } else {
            text = null;
        }

        headerLabel.setText((CharSequence)text);
        AppCompatTextView infoLabel = (AppCompatTextView)this.findCachedViewById(R.id.lbl_bidang);
        Intrinsics.checkExpressionValueIsNotNull(infoLabel, "lbl_bidang");
        value = profileDto.getBidang();
        if (value != null) {
            text = MediaSessionCompat.U(value, " ");
        } else {
            text = null;
        }

        infoLabel.setText((CharSequence)text);
        infoLabel = (AppCompatTextView)this.findCachedViewById(R.id.lbl_nik);
        Intrinsics.checkExpressionValueIsNotNull(infoLabel, "lbl_nik");
        // NIK and email are set as they come, so a null shows as an empty label.
        infoLabel.setText((CharSequence)profileDto.getNik());
        infoLabel = (AppCompatTextView)this.findCachedViewById(R.id.lbl_email);
        Intrinsics.checkExpressionValueIsNotNull(infoLabel, "lbl_email");
        infoLabel.setText((CharSequence)profileDto.getEmail());
        CharSequence photo = profileDto.getPhoto();
        // The photo is loaded only when its text is non-null and non-empty; otherwise the image
        // view is left as it was, so after a reload a previous photo stays shown.
        boolean isPhotoEmpty = photo == null || photo.length() == 0;

        if (!isPhotoEmpty) {
            Picasso.get().load(profileDto.getPhoto()).into((AppCompatImageView)this.findCachedViewById(R.id.img_profile), new Callback() {
                @Override
                public void onSuccess() {
                    AppCompatImageView profileImage = (AppCompatImageView)ProfileActivity.this.findCachedViewById(R.id.img_profile);
                    profileImage.setPadding(0, 0, 0, 0);
                }

                @Override
                public void onError(Exception exc) {
                    if (exc != null) {
                        exc.getMessage();
                    }

                    ((AppCompatImageView)ProfileActivity.this.findCachedViewById(R.id.img_profile)).setImageResource(R.drawable.icon_profile);
                    // On failure the placeholder icon replaces the image with 10 pixels of padding
                    // on each side, while the success path resets the padding to 0, so the two
                    // states differ in inset.
                    AppCompatImageView profileImage = (AppCompatImageView)ProfileActivity.this.findCachedViewById(R.id.img_profile);
                    profileImage.setPadding(10, 10, 10, 10);
                }
            });
        }

        ((WorkDetailView)this.findCachedViewById(R.id.phone_number)).setSubTitle(profileDto.getPhone());
        ((WorkDetailView)this.findCachedViewById(R.id.whatsapp_number)).setSubTitle(profileDto.getWhatsapp());
        ((WorkDetailView)this.findCachedViewById(R.id.user_address)).setSubTitle(profileDto.getAlamat());
        ((WorkDetailView)this.findCachedViewById(R.id.nationality)).setSubTitle(profileDto.getNationality());
        ((WorkDetailView)this.findCachedViewById(R.id.gender)).setSubTitle(profileDto.getKelamin());
        // Each vaccine field reads only the first list entry. A null or empty list gives each
        // field a null value.
        WorkDetailView detailView = (WorkDetailView)this.findCachedViewById(R.id.id_vaksin);
        ArrayList<VaksinDto> vaksinList = profileDto.getVaksinDto();
        if (vaksinList != null && !vaksinList.isEmpty()) {
            VaksinDto vaksin = vaksinList.get(0);
            if (vaksin != null) {
                value = vaksin.getIdVaksin();
            } else {
                value = null;
            }
        } else {
            value = null;
        }

        detailView.setSubTitle(value);
        detailView = (WorkDetailView)this.findCachedViewById(R.id.vaksin_1);
        vaksinList = profileDto.getVaksinDto();
        if (vaksinList != null && !vaksinList.isEmpty()) {
            VaksinDto vaksin = vaksinList.get(0);
            if (vaksin != null) {
                value = vaksin.getLokasiVaksin1();
            } else {
                value = null;
            }
        } else {
            value = null;
        }

        // Location values go through U with a space, while the ID and the date fields around them
        // are set unchanged.
        detailView.setSubTitle(MediaSessionCompat.U(value, " "));
        detailView = (WorkDetailView)this.findCachedViewById(R.id.tanggal_vaksin_1);
        vaksinList = profileDto.getVaksinDto();
        if (vaksinList != null && !vaksinList.isEmpty()) {
            VaksinDto vaksin = vaksinList.get(0);
            if (vaksin != null) {
                value = vaksin.getTglVaksin1();
            } else {
                value = null;
            }
        } else {
            value = null;
        }

        detailView.setSubTitle(value);
        detailView = (WorkDetailView)this.findCachedViewById(R.id.vaksin_2);
        vaksinList = profileDto.getVaksinDto();
        if (vaksinList != null && !vaksinList.isEmpty()) {
            VaksinDto vaksin = vaksinList.get(0);
            if (vaksin != null) {
                value = vaksin.getLokasiVaksin2();
            } else {
                value = null;
            }
        } else {
            value = null;
        }

        detailView.setSubTitle(MediaSessionCompat.U(value, " "));
        detailView = (WorkDetailView)this.findCachedViewById(R.id.tanggal_vaksin_2);
        vaksinList = profileDto.getVaksinDto();
        if (vaksinList != null && !vaksinList.isEmpty()) {
            VaksinDto vaksin = vaksinList.get(0);
            if (vaksin != null) {
                value = vaksin.getTglVaksin2();
            } else {
                value = null;
            }
        } else {
            value = null;
        }

        detailView.setSubTitle(value);
        detailView = (WorkDetailView)this.findCachedViewById(R.id.booster);
        vaksinList = profileDto.getVaksinDto();
        if (vaksinList != null && !vaksinList.isEmpty()) {
            VaksinDto vaksin = vaksinList.get(0);
            if (vaksin != null) {
                value = vaksin.getLokasiBooster();
            } else {
                value = null;
            }
        } else {
            value = null;
        }

        detailView.setSubTitle(MediaSessionCompat.U(value, " "));
        detailView = (WorkDetailView)this.findCachedViewById(R.id.tanggal_booster);
        vaksinList = profileDto.getVaksinDto();
        if (vaksinList != null && !vaksinList.isEmpty()) {
            VaksinDto vaksin = vaksinList.get(0);
            if (vaksin != null) {
                value = vaksin.getTglBooster();
            } else {
                value = null;
            }
        } else {
            value = null;
        }

        detailView.setSubTitle(value);

        // Offices are read by position, index 0 here and 1 below. A list too short makes get throw
        // IndexOutOfBoundsException, and the catch leaves that subtitle unchanged. With a
        // one-entry list, first_location is set and second_location keeps its earlier text; a null
        // list sets both from a null title.
        try {
            WorkDetailView locationView = (WorkDetailView)this.findCachedViewById(R.id.first_location);
            ArrayList<OfficeDto> officeList = profileDto.getKantorDto();
            String title;
            if (officeList != null) {
                OfficeDto office = officeList.get(0);
                if (office != null) {
                    title = office.getTitle();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }

            locationView.setSubTitle(MediaSessionCompat.U(title, " "));
        } catch (Exception e) {
        }

        try {
            WorkDetailView locationView = (WorkDetailView)this.findCachedViewById(R.id.second_location);
            ArrayList<OfficeDto> officeList = profileDto.getKantorDto();
            String title;
            if (officeList != null) {
                // Index 1 needs at least two offices; with fewer, this block ends in the catch.
                OfficeDto office = officeList.get(1);
                if (office != null) {
                    title = office.getTitle();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }

            locationView.setSubTitle(MediaSessionCompat.U(title, " "));
        } catch (Exception e) {
        }

        ((WorkDetailView)this.findCachedViewById(R.id.first_uniform_size)).setSubTitle(profileDto.getFirstUniformSize());
        ((WorkDetailView)this.findCachedViewById(R.id.first_type)).setSubTitle(profileDto.getFirstUniformType());
        ((WorkDetailView)this.findCachedViewById(R.id.second_uniform_size)).setSubTitle(profileDto.getSecondUniformSize());
        ((WorkDetailView)this.findCachedViewById(R.id.second_type)).setSubTitle(profileDto.getSecondUniformType());
        ((WorkDetailView)this.findCachedViewById(R.id.first_sport_shirt)).setSubTitle(profileDto.getFirstSportShirtSize());
        ((WorkDetailView)this.findCachedViewById(R.id.first_sport_type)).setSubTitle(profileDto.getFirstSportShirtType());
        // The hijab row is hidden only for the exact, case-sensitive value "Male"; "male", null or
        // any other value shows it.
        value = profileDto.getKelamin();
        LinearLayout hijabView;

        // 2390573 is "Male".hashCode()
        if(value != null && value.hashCode() == 2390573){
            // equals confirms the match, since a different string can share the same hash code.
            if(value.equals("Male")){
                hijabView = (WorkDetailView)this.findCachedViewById(R.id.hijab);
                Intrinsics.checkExpressionValueIsNotNull(hijabView, "hijab");
                // 8 is View.GONE and 0 is View.VISIBLE, the same pair used for the family lists
                // below.
                hijabView.setVisibility(8);
            }else{
                hijabView = (WorkDetailView)this.findCachedViewById(R.id.hijab);
                Intrinsics.checkExpressionValueIsNotNull(hijabView, "hijab");
                hijabView.setVisibility(0);
            }
        }else{
            hijabView = (WorkDetailView)this.findCachedViewById(R.id.hijab);
            Intrinsics.checkExpressionValueIsNotNull(hijabView, "hijab");
            hijabView.setVisibility(0);
        }

        ((WorkDetailView)this.findCachedViewById(R.id.hijab)).setSubTitle(profileDto.isHijab());
        ((WorkDetailView)this.findCachedViewById(R.id.marital_status)).setSubTitle(profileDto.getMartialStatus());
        String martialStatus = profileDto.getMartialStatus();
        String notMarried = this.getString(R.string.label_not_married);
        // StringsKt.equals with ignoreCase false compares case-sensitively and accepts null,
        // against the localized label_not_married text; a null status does not match, so both
        // family lists stay visible.
        if (kotlin.text.StringsKt.equals(martialStatus, notMarried, false)) {
            RecyclerView familyView = (RecyclerView)this.findCachedViewById(R.id.recycler_view_spouse);
            Intrinsics.checkExpressionValueIsNotNull(familyView, "recycler_view_spouse");
            familyView.setVisibility(View.GONE);
            familyView = (RecyclerView)this.findCachedViewById(R.id.recycler_view_kid);
            Intrinsics.checkExpressionValueIsNotNull(familyView, "recycler_view_kid");
            familyView.setVisibility(View.GONE);
        } else {
            RecyclerView familyView = (RecyclerView)this.findCachedViewById(R.id.recycler_view_spouse);
            Intrinsics.checkExpressionValueIsNotNull(familyView, "recycler_view_spouse");
            familyView.setVisibility(0);
            familyView = (RecyclerView)this.findCachedViewById(R.id.recycler_view_kid);
            Intrinsics.checkExpressionValueIsNotNull(familyView, "recycler_view_kid");
            familyView.setVisibility(0);
        }

        ((WorkDetailView)this.findCachedViewById(R.id.bod)).setSubTitle(profileDto.getTanggalLahir());
        ((WorkDetailView)this.findCachedViewById(R.id.pob)).setSubTitle(profileDto.getTempatLahir());
        // Each adapter is cleared before its items are added, so a reload after request code 1
        // replaces the list instead of appending to it.
        BaseListAdapter listAdapter = this.adapterSpouse;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterSpouse");
        }

        listAdapter.clearItems();
        listAdapter = this.adapterSpouse;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterSpouse");
        }

        // A null family list throws NullPointerException here, after the spouse adapter has been
        // cleared and before the kid adapter is touched; every detail field set above keeps its
        // new value.
        ArrayList items = profileDto.getFamilyDto();
        if (items == null) {
            Intrinsics.throwNpe();
        }

        listAdapter.addItems(items);
        listAdapter = this.adapterKid;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterKid");
        }

        listAdapter.clearItems();
        listAdapter = this.adapterKid;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterKid");
        }

        items = profileDto.getKidDto();
        if (items == null) {
            Intrinsics.throwNpe();
        }

        listAdapter.addItems(items);
    }

    /**
     * Checks the cache first and falls back to findViewById, storing the result. A null result is
     * stored too, but a stored null reads the same as a missing key, so that id is looked up again
     * on the next call.
     */
    public View findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // The int id is boxed to an Integer key, so lookups match by value.
        View view = (View)this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    /**
     * Holds no state or methods; the public constructor ignores its marker argument and calls the
     * private one, and the one instance lives in the static companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
