/*
 * Shows a paged list of TeamReportDto reports. Each row has a profile photo, a name, a time range,
 * a title, a description, an optional file box, an edit button shown when isSelfReport is true,
 * and a grid of participants. The paging base class calls createItemViewHolder to inflate a row
 * and bindViewHolder to fill it. Each bind resets the row to its detail view and installs a
 * ReportToggleClickListener, so taps switch between the detail and name views. Taps on the edit
 * button and the file box go to TeamReportClickListener instances. Participants are rebuilt into
 * the static participants list on each bind and shown through a new ParticipantImageAdapter.
 */
package app.ui.report.adapter;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.adapter.OnItemActionListener;
import app.common.adapter.PagingAdapter;
import app.util.helpers.CommonHelpers;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.ImageDto;
import id.co.fenbetec.absenku.data.model.local.TeamReportDto;
import id.co.fenbetec.absenku.widget.CircleImageView;
import id.co.fenbetec.absenku.widget.GridViewMenu;

import java.util.ArrayList;
import java.util.Iterator;

import app.common.holder.BaseViewHolder;

import unnamed.TeamReportClickListener;

public final class TeamReportAdapter extends  PagingAdapter<TeamReportDto> {
    /**
     * Holds the grid adapter made by the most recent bind. Each bind overwrites it, so it refers
     * only to the row bound last.
     */
    public ParticipantImageAdapter participantAdapter;
    public static final Companion companion = new Companion(null);
    /**
     * Static, so every TeamReportAdapter instance shares it. Each bind assigns a new list before
     * filling it, so entries never carry over from an earlier row.
     */
    public static ArrayList<ImageDto> participants = new ArrayList<>();

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {

        }
    }
    @Override
    public int getLoadingLayoutRes() {
        return R.layout.layout_loading_adapter;
    }

    public TeamReportAdapter(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public void bindViewHolder(BaseViewHolder baseHolder, Object obj) {
        // A null item casts to null, and the whole body below is skipped. A recycled row then
        // keeps its old content.
        TeamReportDto data = (TeamReportDto) obj;
        Intrinsics.checkParameterIsNotNull(baseHolder, "holder");
        if(baseHolder instanceof ReportViewHolder) {
            ReportViewHolder holder =  (ReportViewHolder)baseHolder;

            View itemView = holder.itemView;
            if (data!=null) {
                try {
                    // Every bind starts the row in the detail view with the name group hidden.
                    // This matches the first state of the toggle listener installed at the end.
                    ConstraintLayout viewGroupName = (ConstraintLayout) itemView.findViewById(R.id.view_group_name);
                    Intrinsics.checkExpressionValueIsNotNull(viewGroupName, "view_group_name");
                    viewGroupName.setVisibility(View.GONE);
                    ConstraintLayout viewGroupDetail = (ConstraintLayout) itemView.findViewById(R.id.view_group_detail);
                    Intrinsics.checkExpressionValueIsNotNull(viewGroupDetail, "view_group_detail");
                    viewGroupDetail.setVisibility(View.VISIBLE);
                    String  urlFoto = data.getUrlFoto();
                    // A null or zero-length photo URL counts as empty. In that case the bundled
                    // profile icon is loaded instead.
                    boolean urlFotoEmpty;
                    if (urlFoto != null) {

                        if (urlFoto.length() == 0) {
                            urlFotoEmpty = true;
                        } else {
                            urlFotoEmpty = false;
                        }
                    } else {
                        urlFotoEmpty = true;
                    }
                    // Glide loads into img_profile in both cases, so a recycled row never keeps
                    // the previous report's photo.
                    if(!urlFotoEmpty) {
                        com.bumptech.glide.Glide.with(itemView.getContext()).load(data.getUrlFoto()).into((CircleImageView) itemView.findViewById(R.id.img_profile));
                    }else{
                        com.bumptech.glide.Glide.with(itemView.getContext()).load(R.drawable.icon_profile_account).into((CircleImageView) itemView.findViewById(R.id.img_profile));
                    }

                    // The edit button is shown only for reports where isSelfReport is true. Only
                    // then does it get a TeamReportClickListener with code 0; the file box below
                    // uses code 1.
                    if (data.isSelfReport()) {
                        itemView = holder.itemView;
                        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                        AppCompatImageView imgEdit = (AppCompatImageView) itemView.findViewById(R.id.img_edit);
                        Intrinsics.checkExpressionValueIsNotNull(imgEdit, "itemView.img_edit");
                        imgEdit.setVisibility(View.VISIBLE);
                        itemView = holder.itemView;
                        ((AppCompatImageView) itemView.findViewById(R.id.img_edit)).setOnClickListener(new TeamReportClickListener(0,data,itemView,holder,data));
                    } else {
                        itemView = holder.itemView;
                        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                        AppCompatImageView imgEdit = (AppCompatImageView) itemView.findViewById(R.id.img_edit);
                        Intrinsics.checkExpressionValueIsNotNull(imgEdit, "itemView.img_edit");
                        imgEdit.setVisibility(View.GONE);
                    }

                    String urlFile = data.getUrlFile();

                    // The same null-or-zero-length rule as the photo decides whether a file is
                    // attached.
                    boolean urlFileEmpty;
                    if (urlFile != null) {

                        if (urlFile.length() == 0) {
                            urlFileEmpty = true;
                        } else {
                            urlFileEmpty = false;
                        }
                    } else {
                        urlFileEmpty = true;
                    }
                    // When a file URL is present, the file box is shown, its label gets the report
                    // title, and it gets a listener with code 1. Otherwise the box is hidden.
                    if (!urlFileEmpty && (!Intrinsics.areEqual(data.getUrlFile(), ""))) {
                        itemView = holder.itemView;
                        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                        ConstraintLayout viewFile = (ConstraintLayout) itemView.findViewById(R.id.view_file);
                        Intrinsics.checkExpressionValueIsNotNull(viewFile, "itemView.view_file");
                        viewFile.setVisibility(View.VISIBLE);
                        itemView = holder.itemView;
                        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                        AppCompatTextView txtTitleFile = (AppCompatTextView) itemView.findViewById(R.id.txt_title_file);
                        Intrinsics.checkExpressionValueIsNotNull(txtTitleFile, "itemView.txt_title_file");
                        txtTitleFile.setText(data.getTitle());
                        itemView = holder.itemView;
                        ( (ConstraintLayout) itemView.findViewById(R.id.view_file))
                                .setOnClickListener(new TeamReportClickListener(1,data,itemView,holder,data));
                    } else {
                        itemView = holder.itemView;
                        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                        ConstraintLayout viewFile = (ConstraintLayout) itemView.findViewById(R.id.view_file);
                        Intrinsics.checkExpressionValueIsNotNull(viewFile, "itemView.view_file");
                        viewFile.setVisibility(View.GONE);
                    }

                    // Only the last row hides its divider. Example: with 5 items, the row at
                    // position 4 hides view_line and rows 0 to 3 show it.
                    if (holder.getAdapterPosition() == this.getItemCount() - 1) {
                        itemView = holder.itemView;
                        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                        View viewLine = itemView.findViewById(R.id.view_line);
                        Intrinsics.checkExpressionValueIsNotNull(viewLine, "itemView.view_line");
                        viewLine.setVisibility(View.GONE);
                    } else {
                        itemView = holder.itemView;
                        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                        View viewLine = itemView.findViewById(R.id.view_line);
                        Intrinsics.checkExpressionValueIsNotNull(viewLine, "itemView.view_line");
                        viewLine.setVisibility(View.VISIBLE);
                    }

                    itemView = holder.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    AppCompatTextView lblName = (AppCompatTextView) itemView.findViewById(R.id.lbl_name);
                    Intrinsics.checkExpressionValueIsNotNull(lblName, "itemView.lbl_name");
                    // Name, title and description each go through MediaSessionCompat.U with a
                    // space argument when they are not null. A null value sets the label to null.
                    lblName.setText(data.getName() != null ? MediaSessionCompat.U(data.getName(),  " ") : null);
                    itemView = holder.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    AppCompatTextView lblDate = (AppCompatTextView) itemView.findViewById(R.id.lbl_date);
                    Intrinsics.checkExpressionValueIsNotNull(lblDate, "itemView.lbl_date");
                    // String concatenation prints a missing time as the text null. For example, a
                    // start of 08:00 with no end time shows "08:00 - null".
                    lblDate.setText(data.getStartTime() + " - " + data.getEndTime());
                    itemView = holder.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    AppCompatTextView lblTitle = (AppCompatTextView) itemView.findViewById(R.id.lbl_title);
                    Intrinsics.checkExpressionValueIsNotNull(lblTitle, "itemView.lbl_title");
                    lblTitle.setText(data.getTitle() != null ? MediaSessionCompat.U(data.getTitle(),  " ") : null);
                    itemView = holder.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    AppCompatTextView lblDesc = (AppCompatTextView) itemView.findViewById(R.id.lbl_desc);
                    Intrinsics.checkExpressionValueIsNotNull(lblDesc, "itemView.lbl_desc");
                    lblDesc.setText(data.getDesc() != null ? MediaSessionCompat.U(data.getDesc(),  " ") : null);
                    itemView = holder.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    // The detail group repeats the title and the date. lbl_desc_detail gets the
                    // description as it is, without the U call.
                    AppCompatTextView lblTitleDetail = (AppCompatTextView) itemView.findViewById(R.id.lbl_title_detail);
                    Intrinsics.checkExpressionValueIsNotNull(lblTitleDetail, "itemView.lbl_title_detail");
                    lblTitleDetail.setText(data.getTitle() != null ? MediaSessionCompat.U(data.getTitle(),  " ") : null);
                    itemView = holder.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    AppCompatTextView lblDescDetail = (AppCompatTextView) itemView.findViewById(R.id.lbl_desc_detail);
                    Intrinsics.checkExpressionValueIsNotNull(lblDescDetail, "itemView.lbl_desc_detail");
                    lblDescDetail.setText(data.getDesc());
                    itemView = holder.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    AppCompatTextView lblDateDetail = (AppCompatTextView) itemView.findViewById(R.id.lbl_date_detail);
                    Intrinsics.checkExpressionValueIsNotNull(lblDateDetail, "itemView.lbl_date_detail");
                    lblDateDetail.setText(data.getStartTime() + " - " + data.getEndTime());

                    // The list is replaced before it is filled, so the grid shows only this row's
                    // participants.
                    participants = new ArrayList<>();
                    // MediaSessionCompat.Y is called with the participant field and a comma. Each
                    // String it returns becomes one ImageDto with only its fourth field set. For
                    // example, three returned strings give three grid entries.
                    ArrayList participant2 = (ArrayList) CollectionsKt.toMutableList(MediaSessionCompat.Y(data.getParticipant(),","));
                    Iterator iterator = participant2.iterator();

                    while(iterator.hasNext()) {
                        String item = (String)iterator.next();
                        participants.add(new ImageDto(null, null, null, item));
                    }

                    // The grid adapter's context comes from the row view.
                    Context participantView = itemView.getContext();
                    Intrinsics.checkExpressionValueIsNotNull(participantView, "context");
                    participantAdapter = new ParticipantImageAdapter(participantView, participants);
                    itemView = holder.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    GridViewMenu gridView = (GridViewMenu) itemView.findViewById(R.id.grid_view_participant);
                    // A new adapter is set on every bind, so a recycled grid never shows the
                    // participants of an earlier report.
                    gridView.setAdapter(participantAdapter);
                } catch (Exception ex) {
                    // Any exception above is caught and dropped. Binding stops at the failing
                    // step, but the toggle listener below is still installed because it sits
                    // outside the try.
                    ex.getMessage();
                }

                // By this point itemView has been set back to holder.itemView, so the toggle works
                // on the same row view. A new listener on each bind restarts its flag in line with
                // the detail view set at the top.
                holder.itemView.setOnClickListener(new ReportToggleClickListener(itemView,holder,data));
                Unit unit = Unit.INSTANCE;
            }
        }

    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Each row inflates item_list_team_report without attaching it to parent. The holder gets
        // the adapter's getListener() result.
        return new ReportViewHolder(getListener(), CommonHelpers.inflateView(parent, R.layout.item_list_team_report, parent,false,"LayoutInflater.from(pare…am_report, parent, false)"));

    }

    /**
     * Adds no state of its own. TeamReportClickListener is given this holder together with the row
     * view and the report.
     */
    public final class ReportViewHolder extends BaseViewHolder<TeamReportDto> {
        public ReportViewHolder(OnItemActionListener<? super TeamReportDto> listener, View itemView) {
            super(listener, itemView);
            Intrinsics.checkParameterIsNotNull(listener, "listener");
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }
}
