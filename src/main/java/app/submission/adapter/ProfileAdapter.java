/*
 * Binds a paged list of ProfileDto items to rows inflated from the member-disposition layout. Each
 * row shows the profile's name and gets a clear button that reports taps. createItemViewHolder
 * builds a ProfileViewHolder that carries the adapter's listener, and bindViewHolder later fills
 * that holder. Only ProfileViewHolder rows with a non-null item are bound; any other row is left
 * untouched. ProfileClickListener handles taps on the clear button and reads the holder's position
 * at click time, not at bind time.
 */
package app.submission.adapter;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.common.adapter.OnItemActionListener;
import app.common.adapter.PagingAdapter;

import app.util.helpers.CommonHelpers;

import app.common.holder.BaseViewHolder;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.ProfileDto;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ProfileAdapter extends PagingAdapter {

    static {
        new ProfileAdapterCompanion(null);
    }

    @Override
    public void bindViewHolder(@NotNull final BaseViewHolder holder, final Object items) {
        // The cast runs before any check. A null item passes the cast and is skipped below, while
        // an item of another type throws ClassCastException here.
        final ProfileDto profile = (ProfileDto) items;

        Intrinsics.checkParameterIsNotNull(holder, "holder");

        if (holder instanceof ProfileViewHolder) {
            ProfileViewHolder viewholder = (ProfileViewHolder) holder;
            View itemview = viewholder.itemView;

            if (profile != null) {

                // Any exception from the view lookups or text setting is caught below, so one bad
                // row is left partly bound instead of stopping the list.
                try {

                    Intrinsics.checkExpressionValueIsNotNull(itemview, "itemView");
                    AppCompatTextView appCompatTextView = (AppCompatTextView) itemview.findViewById(R.id.lbl_name);

                    Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "itemView.lbl_name");

                    String nama = profile.getNama();
                    // A null name sets the label's text to null. Otherwise the label shows what U
                    // returns for the name and a single space.
                    appCompatTextView.setText(nama != null ? MediaSessionCompat.U(nama, " ") : null);
                    Intrinsics.checkExpressionValueIsNotNull(itemview, "itemView");
                    AppCompatImageView appCompatImageView = (AppCompatImageView) itemview.findViewById(R.id.btn_clear);

                    // A new listener is attached on every bind and replaces the one from the row's
                    // previous item, so a recycled row reports its current profile.
                    appCompatImageView.setOnClickListener(new ProfileClickListener(profile, viewholder, profile));

                } catch (Exception ex) {

                    String.valueOf(ex.getMessage());
                }

            }
        }
    }

    @NotNull
    @Override
    public BaseViewHolder createItemViewHolder(@NotNull final ViewGroup parent, final int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // The row is inflated without being attached to parent, as the false flag asks, and the
        // holder takes the listener the base adapter returns at creation time.
        return new ProfileViewHolder(this.getListener(), CommonHelpers.inflateView(parent,R.layout.item_list_member_disposition,parent,false,"LayoutInflater.from(pare\u2026sposition, parent, false)") );
    }

    @Override
    public int getLoadingLayoutRes() {
        return R.layout.layout_loading_adapter;
    }

    public ProfileAdapter(@NotNull Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public final class ProfileViewHolder extends BaseViewHolder<ProfileDto> {

        public ProfileViewHolder(@NotNull OnItemActionListener<? super ProfileDto> listener, @NotNull View itemView) {

            super(listener, itemView);
            Intrinsics.checkParameterIsNotNull(listener, "listener");
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }

    public static final class ProfileAdapterCompanion {
        private ProfileAdapterCompanion() {
        }

        public ProfileAdapterCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
