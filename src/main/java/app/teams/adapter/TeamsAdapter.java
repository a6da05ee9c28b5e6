/*
 * Paged RecyclerView adapter for team members that inflates item_list_teams rows and fills each
 * one from a TeamsDto. A non-empty keterangan switches the row to its holiday view, which shows
 * photo, name, jabatan and that text. Otherwise the normal view shows photo, name, jabatan,
 * check-in and check-out times and a WFH or WFO icon. Photos load with Glide and fall back to
 * icon_profile_account, and every bound row gets a TeamsClickListener.
 */
package app.teams.adapter;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.adapter.OnItemActionListener;
import app.common.adapter.PagingAdapter;
import app.common.holder.BaseViewHolder;
import app.util.helpers.CommonHelpers;

import com.bumptech.glide.Glide;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.TeamsDto;
import id.co.fenbetec.absenku.widget.CircleImageView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TeamsAdapter extends PagingAdapter {

    static {
        new Companion(null);
    }

    public TeamsAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, Object item) {
        TeamsDto dto = (TeamsDto) item;
        if (holder instanceof TeamsViewHolder) {
            TeamsViewHolder teamsHolder = (TeamsViewHolder) holder;
            View view = teamsHolder.itemView;

            if (dto != null) {
                String keterangan = dto.getKeterangan();
                // Null and "" both count as no keterangan and pick the normal view, while any
                // other text, even a single space, picks the holiday view. Both containers get
                // their visibility set on each bind because a recycled row may be in the other
                // state.
                if (keterangan == null || keterangan.length() == 0) {
                    view.findViewById(R.id.view_holiday).setVisibility(View.GONE);
                    view.findViewById(R.id.view_normal).setVisibility(View.VISIBLE);
                    String urlFoto = dto.getUrl_Foto();
                    // A null or empty photo URL loads the local profile icon, so Glide is never
                    // asked for an empty path.
                    if (urlFoto == null || urlFoto.length() == 0) {
                        Glide
                            .with(view.getContext())
                            .load(R.drawable.icon_profile_account)
                            .into((CircleImageView) view.findViewById(R.id.img_present));
                    } else {
                        Glide
                            .with(view.getContext())
                            .load(dto.getUrl_Foto())
                            .into((CircleImageView) view.findViewById(R.id.img_present));
                    }

                    TextView lblNama = view.findViewById(R.id.lbl_nama);
                    String nama = dto.getNama();
                    // setText(null) clears the label when the name is null, so a recycled row does
                    // not keep an earlier member's name.
                    lblNama.setText(nama != null ? MediaSessionCompat.U(nama, " ") : null);
                    TextView lblJabatan = view.findViewById(R.id.lbl_jabatan);
                    String jabatan = dto.getJabatan();
                    lblJabatan.setText(jabatan != null ? MediaSessionCompat.U(jabatan, " ") : null);
                    TextView lblCheckin = view.findViewById(R.id.lbl_checkin);
                    // Check-in and check-out strings are shown exactly as the DTO holds them, with
                    // no formatting here.
                    lblCheckin.setText(dto.getJam_Masuk());
                    TextView lblCheckout = view.findViewById(R.id.lbl_checkout);
                    lblCheckout.setText(dto.getJam_Keluar());
                    String wfhWfo = dto.getWFH_WFO();
                    ImageView imgWfhWfo = view.findViewById(R.id.img_wfh_wfo);
                    // Example: WFH_WFO "0" shows the WFH icon, "1" shows the WFO icon, and null or
                    // any other value hides it. Both visible cases set VISIBLE again because a
                    // recycled row may have left the icon GONE, and calling equals on the literal
                    // keeps null from throwing.
                    if ("0".equals(wfhWfo)) {
                        imgWfhWfo.setVisibility(View.VISIBLE);
                        imgWfhWfo.setImageResource(R.drawable.icon_small_wfh_blue);
                    } else if ("1".equals(wfhWfo)) {
                        imgWfhWfo.setImageResource(R.drawable.icon_small_wfo_blue);
                        imgWfhWfo.setVisibility(View.VISIBLE);
                    } else {
                        imgWfhWfo.setVisibility(View.GONE);
                    }
                } else {
                    // Holiday rows use a separate set of views (img_holiday_present and the
                    // lbl_holiday_ labels), so this branch does not touch check-in, check-out or
                    // the WFH/WFO icon.
                    view.findViewById(R.id.view_normal).setVisibility(View.GONE);
                    view.findViewById(R.id.view_holiday).setVisibility(View.VISIBLE);
                    String urlFoto = dto.getUrl_Foto();
                    if (urlFoto == null || urlFoto.length() == 0) {
                        Glide
                            .with(view.getContext())
                            .load(R.drawable.icon_profile_account)
                            .into((CircleImageView) view.findViewById(R.id.img_holiday_present));
                    } else {
                        Glide
                            .with(view.getContext())
                            .load(dto.getUrl_Foto())
                            .into((CircleImageView) view.findViewById(R.id.img_holiday_present));
                    }

                    TextView lblHolidayNama = view.findViewById(R.id.lbl_holiday_nama);
                    String nama = dto.getNama();
                    lblHolidayNama.setText(nama != null ? MediaSessionCompat.U(nama, " ") : null);
                    TextView lblHolidayJabatan = view.findViewById(R.id.lbl_holiday_jabatan);
                    String jabatan = dto.getJabatan();
                    lblHolidayJabatan.setText(jabatan != null ? MediaSessionCompat.U(jabatan, " ") : null);
                    TextView lblHoliday = view.findViewById(R.id.lbl_holiday);
                    // Shows the same keterangan text that selected this branch.
                    lblHoliday.setText(dto.getKeterangan());
                }

                // The listener is set after both branches, so holiday and normal rows alike report
                // clicks with the current DTO.
                teamsHolder.itemView.setOnClickListener(new TeamsClickListener(dto, view, teamsHolder, dto));
            }
        }
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new TeamsViewHolder(getListener(),
                CommonHelpers.inflateView(parent, R.layout.item_list_teams, parent, false,
                        "LayoutInflater.from(pare\u2026ist_teams, parent, false)"));
    }

    @Override
    public int getLoadingLayoutRes() {
        return R.layout.layout_loading_adapter;
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter; it only fixes BaseViewHolder's
     * item type to TeamsDto.
     */
    public final class TeamsViewHolder extends BaseViewHolder<TeamsDto> {
        public TeamsViewHolder(OnItemActionListener<? super TeamsDto> listener, View itemView) {
            super(listener, itemView);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
