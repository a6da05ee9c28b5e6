package app.ui.report.adapter;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.common.adapter.OnItemActionListener;
import app.common.adapter.PagingAdapter;
import app.util.helpers.CommonHelpers;

import i1.k;
import i1.q.c.i;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.TeamsDto;

import base.adapter.BaseViewHolder;

public final class MemberDispositionAdapter extends PagingAdapter<TeamsDto> {

    static {
        new Companion(null);
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(i1.q.c.f defaultConstructorMarker) {

        }
    }

    public MemberDispositionAdapter(Context context) {
        super(context);
        i.f(context, "context");
    }
    @Override
    public int getLoadingLayoutRes() {
        return R.layout.layout_loading_adapter;
    }

    @Override
    public void bindViewHolder(BaseViewHolder baseHolder, TeamsDto data) {
        i.f(baseHolder, "holder");
        if(baseHolder instanceof MemberViewHolder){
            MemberViewHolder holder = (MemberViewHolder)baseHolder;
            View itemView = holder.itemView;
            try {
                if(data!=null){
                    i.b(itemView, "itemView");
                    AppCompatTextView lblName = (AppCompatTextView) itemView.findViewById(R.id.lbl_name);
                    i.b(lblName, "itemView.lbl_name");
                    lblName.setText(data.getNama() != null ? MediaSessionCompat.U(data.getNama(),  " ") : null);
                    if (i.a(data.isCheck(), Boolean.TRUE)) {
                        itemView = holder.itemView;
                        i.b(itemView, "itemView");
                        AppCompatImageView btnClear = (AppCompatImageView) itemView.findViewById(R.id.btn_clear);
                        i.b(btnClear, "itemView.btn_clear");
                        btnClear.setVisibility(View.GONE);
                    }
                    itemView = holder.itemView;
                    i.b(itemView, "itemView");
                    ( (AppCompatImageView) itemView.findViewById(R.id.btn_clear))
                            .setOnClickListener(new MemberRemoveClickListener(data,holder,data));

                    k unit = k.a;
                }
            } catch (Exception ex) {
                ex.getMessage();
            }
        }

    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        i.f(parent, "parent");
        return new MemberDispositionAdapter.MemberViewHolder(getListener(), CommonHelpers.inflateView(parent, R.layout.item_list_member_disposition, parent,false,"LayoutInflater.from(pare…sposition, parent, false)"));

    }

    public final class MemberViewHolder extends BaseViewHolder<TeamsDto> {
        public MemberViewHolder(OnItemActionListener<? super TeamsDto> listener, View itemView) {
            super(listener, itemView);
            i.f(listener, "listener");
            i.f(itemView, "itemView");
        }
    }
}
