/*
 * Shows one team member's profile and attendance list, with contact buttons for phone, email and
 * WhatsApp. onCreate wires up the injected presenter, adapter and layout manager, then asks the
 * presenter to load the member whose id arrives as the "ID" intent extra. The presenter reports
 * back through the view methods: showDailyDetail fills the header, showAttendance refills the
 * list, and the loading and connection-error callbacks toggle the adapter's loading row or attach
 * the scroll listener that fetches further pages. Every view lookup goes through
 * findCachedViewById, which keeps each found view in viewCache.
 */
package id.co.fenbetec.absenku.ui.teammember;

import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.AttendanceDto;
import id.co.fenbetec.absenku.data.model.local.DailyDetailDto;

import app.ui.widget.EndlessScrollListener;
import app.ui.base.BaseActivity;
import app.attendance.ui.adapter.AttendanceAdapter;
import app.teammember.AttendanceItemCallback;
import app.teammember.TeamMemberPresenter;
import app.teammember.TeamMemberView;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public final class TeamMemberActivity extends BaseActivity implements TeamMemberView {

    public static final Companion Companion = new Companion();

    @Inject
    public TeamMemberPresenter presenter;

    @Inject
    public AttendanceAdapter adapterAttendance;

    @Inject
    public LinearLayoutManager layoutManager;

    /**
     * A map from view id to found view, created lazily and filled only by findCachedViewById.
     */
    public HashMap<Integer, View> viewCache;

    @Override
    public void showLoading() {
        // Each call adds a new EndlessScrollListener, and any listeners already on the
        // RecyclerView stay attached.
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.recycler_view);
        recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page) {
                // No request is made while the adapter is flagged as loading. The presenter also
                // ignores calls once the last page has been reached.
                if (!adapterAttendance.loading) {
                    presenter.loadData(TeamMemberActivity.this);
                }
            }
        });
    }

    /**
     * stopScroll halts any fling in progress, so the old motion sends no further scroll events
     * before a fresh load starts.
     */
    @Override
    public void hideLoading() {
        ((RecyclerView) findCachedViewById(R.id.recycler_view)).stopScroll();
    }

    @Override
    public void showNoData() {
    }

    @Override
    public void hideEmpty() {
    }

    /**
     * Accepts null data, because every field is read behind a null check. The contact listeners
     * receive the null too and show their not-found warnings on click.
     */
    @Override
    public void showDailyDetail(DailyDetailDto data) {
        String foto = data != null ? data.getFoto() : null;
        // The image is requested only for a non-empty photo URL; otherwise the view keeps whatever
        // image it already shows.
        if (foto != null && foto.length() != 0) {
            Picasso.get().load(data != null ? data.getFoto() : null)
                    .into((AppCompatImageView) findCachedViewById(R.id.img_profile), new Callback() {
                        // A loaded photo fills the view edge to edge, so the padding set for the
                        // placeholder is cleared.
                        @Override
                        public void onSuccess() {
                            ((AppCompatImageView) findCachedViewById(R.id.img_profile)).setPadding(0, 0, 0, 0);
                        }

                        // If loading fails, the default profile icon is shown with 10 px of
                        // padding on each side.
                        @Override
                        public void onError(Exception e) {
                            ((AppCompatImageView) findCachedViewById(R.id.img_profile))
                                    .setImageResource(R.drawable.icon_profile);
                            ((AppCompatImageView) findCachedViewById(R.id.img_profile)).setPadding(10, 10, 10, 10);
                        }
                    });
        }

        ((AppCompatTextView) findCachedViewById(R.id.lbl_name))
                .setText(MediaSessionCompat.U(data != null ? data.getNama() : null, " "));
        ((AppCompatTextView) findCachedViewById(R.id.lbl_jabatan))
                .setText(MediaSessionCompat.U(data != null ? data.getJabatan() : null, " "));
        ((AppCompatTextView) findCachedViewById(R.id.lbl_bidang))
                .setText(MediaSessionCompat.U(data != null ? data.getBidang() : null, " "));
        ((AppCompatTextView) findCachedViewById(R.id.lbl_nik))
                .setText(MediaSessionCompat.U(data != null ? data.getNik() : null, " "));
        ((AppCompatTextView) findCachedViewById(R.id.lbl_email))
                .setText(MediaSessionCompat.U(data != null ? data.getEmail() : null, " "));
        ((AppCompatTextView) findCachedViewById(R.id.lbl_checkin))
                .setText(data != null ? data.getJamMasuk() : null);
        ((AppCompatTextView) findCachedViewById(R.id.lbl_checkout))
                .setText(data != null ? data.getJamKeluar() : null);
        ((AppCompatTextView) findCachedViewById(R.id.lbl_working))
                .setText(data != null ? data.getLama() : null);
        ((AppCompatImageView) findCachedViewById(R.id.btn_phone)).setOnClickListener(new ContactClickListener(0, this, data));
        ((AppCompatImageView) findCachedViewById(R.id.btn_email)).setOnClickListener(new ContactClickListener(1, this, data));
        ((AppCompatImageView) findCachedViewById(R.id.btn_whatsapp)).setOnClickListener(new ContactClickListener(2, this, data));
        ((AppCompatImageView) findCachedViewById(R.id.btn_map)).setOnClickListener(NoOpClickListener.INSTANCE);
    }

    /**
     * Holds no members, and its private constructor makes the static field the only instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before every view lookup below, because findViewById only finds views in
        // the current content.
        setContentView(R.layout.activity_team_member);
        setupToolbar((Toolbar) findCachedViewById(R.id.toolbar));
        ((AppCompatTextView) findCachedViewById(R.id.toolbar_title)).setText(getString(R.string.label_team_member));
        // The view is attached before any load because the presenter reports its results through
        // this activity's callbacks.
        presenter.attachView(this);
        adapterAttendance.attachListener(new AttendanceItemCallback());
        ((RecyclerView) findCachedViewById(R.id.recycler_view)).setAdapter(adapterAttendance);
        ((RecyclerView) findCachedViewById(R.id.recycler_view)).setLayoutManager(layoutManager);
        // Starts loading the first page. If the extra is missing, null is passed as the member id
        // into the request.
        presenter.loadTeamMembers(this, getIntent().getStringExtra("ID"));
    }

    @Override
    public void showEmptyState() {
    }

    @Override
    public void showAttendance(ArrayList<AttendanceDto> data) {
        // The presenter passes its whole accumulated list each time, so the adapter is cleared
        // first to avoid showing earlier pages twice.
        adapterAttendance.clearItems();
        adapterAttendance.addItems(data);
    }

    @Override
    public void showEmpty() {
        // The presenter calls this before filling page 1, so any rows left from an earlier load
        // are emptied.
        adapterAttendance.clearItems();
    }

    @Override
    public void showConnectionError() {
        // The presenter calls this when a request ends, whether it succeeded or failed, and its
        // only effect here is removing the adapter's loading row.
        adapterAttendance.hideLoadingItem();
    }

    @Override
    public void hideConnectionError() {
        // The presenter calls this as a later page's request starts, and its effect here is adding
        // the adapter's loading row.
        adapterAttendance.showLoadingItem();
    }

    // Looks views up once and keeps them for later calls.
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A view that is not found is stored as null, which this check treats as absent, so
        // lookups for missing ids repeat findViewById on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
