/*
 * Paging adapter for profile rows, built like DeviceAdapter. createItemViewHolder inflates
 * item_list_atasan into a ProfileViewHolder tied to the adapter's listener. bindViewHolder shows
 * name and jabatan, loads the photo with Glide and attaches a ProfileClickListener, which on tap
 * hands the listener, current position, profile and code 1 to MediaSessionCompat.A.
 */
package list.adapter;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.bumptech.glide.Glide;

import app.common.adapter.OnItemActionListener;
import app.common.adapter.PagingAdapter;
import app.common.holder.BaseViewHolder;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.ProfileDto;
import id.co.fenbetec.absenku.widget.CircleImageView;

public final class ProfileAdapter extends PagingAdapter {
    static {
        new Companion();
    }

    public ProfileAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLoadingLayoutRes() {
        return R.layout.layout_loading_adapter;
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // inflate the item layout into parent without attaching it
        return new ProfileViewHolder(getListener(),
                d1.a.a.a.a.I(parent, R.layout.item_list_atasan, parent, false, "LayoutInflater.from(pare\u2026st_atasan, parent, false)"));
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, Object item) {
        // Null items and holders that are not ProfileViewHolder are left unbound.
        ProfileDto dto = (ProfileDto) item;
        if (holder instanceof ProfileViewHolder) {
            final ProfileViewHolder viewHolder = (ProfileViewHolder) holder;
            View itemView = viewHolder.itemView;
            if (dto != null) {
                try {
                    TextView lbl_nama = (AppCompatTextView) itemView.findViewById(R.id.lbl_nama);
                    String nama = dto.getNama();
                    // Unlike device rows, name and jabatan are checked for null first, so a
                    // missing value empties the label instead of going through
                    // MediaSessionCompat.U.
                    lbl_nama.setText(nama != null ? MediaSessionCompat.U(nama, " ") : null);
                    TextView lbl_jabatan = (AppCompatTextView) itemView.findViewById(R.id.lbl_jabatan);
                    String jabatan = dto.getJabatan();
                    lbl_jabatan.setText(jabatan != null ? MediaSessionCompat.U(jabatan, " ") : null);

                    String photo = dto.getPhoto();
                    // A null or empty photo falls back to the icon_profile_account drawable; any
                    // other string goes to Glide as it is.
                    if (photo != null && photo.length() != 0) {
                        // Glide is tied to the row's context, and loading into the same
                        // CircleImageView again lets a recycled row replace the earlier image
                        // request.
                        Glide.with(itemView.getContext())
                                .load(dto.getPhoto())
                                .into((CircleImageView) itemView.findViewById(R.id.img_present));
                    } else {
                        // The fallback also goes through Glide rather than being set directly, so
                        // a pending photo request for a recycled row cannot overwrite it later.
                        Glide.with(itemView.getContext())
                                .load(R.drawable.icon_profile_account)
                                .into((CircleImageView) itemView.findViewById(R.id.img_present));
                    }
                    // click action
                    LinearLayoutCompat view_normal = (LinearLayoutCompat) itemView.findViewById(R.id.view_normal);
                    // A new listener on each bind makes a recycled row report its new profile.
                    view_normal.setOnClickListener(new ProfileClickListener(dto,itemView,viewHolder,dto));
                } catch (Exception e) {
                    String.valueOf(e.getMessage());
                }
            }
        }
    }

    public final class ProfileViewHolder extends BaseViewHolder<ProfileDto> {
        public ProfileViewHolder(OnItemActionListener<? super ProfileDto> listener, View itemView) {
            super(listener, itemView);
        }
    }


    public static final class Companion {
        private Companion() {
        }
    }

}
