/*
 * Renders ProfileDto items as rows of item_list_atasan on top of PagingAdapter. For each non-null
 * item it sets the name and jabatan labels from what MediaSessionCompat.U returns. It loads the
 * photo, or a default account icon, into the round image with Glide. It then attaches a
 * SuperiorClickListener to the row's main layout so taps reach the holder's listener with the
 * profile and position.
 */
package app.superior.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.bumptech.glide.RequestBuilder;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.ProfileDto;
import id.co.fenbetec.absenku.widget.CircleImageView;

import app.common.adapter.OnItemActionListener;
import app.common.adapter.PagingAdapter;

import app.common.holder.BaseViewHolder;

public final class SuperiorAdapter extends PagingAdapter {

    static {
        new Companion();
    }

    public SuperiorAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLoadingLayoutRes() {
        return R.layout.layout_loading_adapter;
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new SuperiorViewHolder(getListener(), LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_atasan, parent, false));
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, Object data) {
        // A null item passes the cast and is then skipped, leaving a recycled row showing its
        // previous content.
        ProfileDto item = (ProfileDto) data;
        if (holder instanceof SuperiorViewHolder) {
            final SuperiorViewHolder viewHolder = (SuperiorViewHolder) holder;
            View itemView = viewHolder.itemView;

            if (item != null) {
                try {

                    AppCompatTextView nama = itemView.findViewById(R.id.lbl_nama);
                    // A null name or jabatan sets null text, which empties the label, instead of
                    // calling MediaSessionCompat.U.
                    nama.setText(item.getNama() != null ? MediaSessionCompat.U(item.getNama(), " ") : null);

                    AppCompatTextView jabatan = itemView.findViewById(R.id.lbl_jabatan);
                    jabatan.setText(item.getJabatan() != null ? MediaSessionCompat.U(item.getJabatan(), " ") : null);

                    boolean b;

                    // b becomes true when the photo is null or empty. For a photo of "", isEmpty()
                    // is true, so the else branch loads icon_profile_account; a non-empty value
                    // takes the first branch and is loaded as given.
                    if (!((item == null ? null : item.getPhoto()) != null) || !(!item.getPhoto().isEmpty())) {
                        b = true;
                    } else {
                        b = false;
                    }

                    if (!b) {
                        // into() replaces any earlier Glide request on the same image view, so a
                        // recycled row does not end up with the previous item's photo.
                        RequestBuilder<Drawable> mf = com.bumptech.glide.Glide.with(itemView.getContext()).load(item.getPhoto());
                        mf.into((CircleImageView) itemView.findViewById(R.id.img_present));
                    } else {
                        RequestBuilder<Drawable> mf = com.bumptech.glide.Glide.with(itemView.getContext()).load(R.drawable.icon_profile_account);
                        mf.into((CircleImageView) itemView.findViewById(R.id.img_present));
                    }

                    LinearLayoutCompat layoutNormal = itemView.findViewById(R.id.view_normal);
                    layoutNormal.setOnClickListener(new SuperiorClickListener(item, itemView, viewHolder, item));
                } catch (Exception e) {
                    String err = e.getMessage();
                }

            }
        }
    }

    public final class SuperiorViewHolder extends BaseViewHolder<ProfileDto> {

        public SuperiorViewHolder(OnItemActionListener<? super ProfileDto> listener, View itemView) {
            super(listener, itemView);
        }
    }

    public static final class Companion {

        private Companion() {
        }
    }
}
