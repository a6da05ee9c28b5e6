/*
 * Binds KidDto records into list rows in one of two looks, chosen by the public viewType field.
 * With viewType 1, a WorkDetailView shows an ordinal title such as "2nd " plus the kid label, with
 * the name beneath it. Any other value hides the profile block, shows the family block, and fills
 * its title, name and reformatted birth date. Every bound row gets a KidClickListener, and the
 * last row hides its divider. bindViewHolder reads viewType on each call, so set it before rows
 * are bound.
 */
package app.profile.family;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.common.adapter.OnItemActionListener;
import app.common.adapter.PagingAdapter;
import app.util.DateUtils;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.KidDto;
import id.co.fenbetec.absenku.widget.WorkDetailView;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.common.holder.BaseViewHolder;

import app.util.helpers.CommonHelpers;

public final class KidAdapter extends PagingAdapter {
    /**
     * Defaults to 1, the compact look. Changing it affects only rows bound afterwards.
     */
    public int viewType = 1;

    public static final class KidCompanion {
        private KidCompanion() {
        }

        public KidCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Holds one inflated kid row together with the listener that KidClickListener reads on a tap.
     */
    public final class KidViewHolder extends BaseViewHolder<KidDto> {
        public KidViewHolder(OnItemActionListener<? super KidDto> onItemActionListener, View view) {
            super(onItemActionListener, view);
        }
    }

    static {
        new KidCompanion(null);
    }

    public KidAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(BaseViewHolder baseViewHolder, Object obj) {
        KidDto kidDto = (KidDto) obj;
        // Only KidViewHolder instances with a non-null item are filled, so loading rows and null
        // items pass through unchanged.
        if (baseViewHolder instanceof KidViewHolder) {
            KidViewHolder kidViewHolder = (KidViewHolder) baseViewHolder;
            View view = kidViewHolder.itemView;
            if (kidDto != null) {
                // Ordinal suffix of the kid's number: 1st, 2nd, 3rd, otherwise "th".
                String suffix = "rd ";
                if (this.viewType != 1) {
                    AppCompatTextView titleView = (AppCompatTextView) view.findViewById(R.id.lbl_title_family);
                    // The builder comes from the title view's helper and gets the number's text
                    // first, so number 12 gives "12th " followed by the kid label string.
                    StringBuilder builder = CommonHelpers.createBuilderForView(titleView, "itemView.lbl_title_family")
                            .append(String.valueOf(kidDto.getOrdinalNumber()));
                    Integer ordinalNumber = kidDto.getOrdinalNumber();
                    if (ordinalNumber == null || ordinalNumber.intValue() != 1) {
                        if (ordinalNumber == null || ordinalNumber.intValue() != 2) {
                            if (ordinalNumber == null || ordinalNumber.intValue() != 3) {
                                suffix = "th ";
                            }
                        } else {
                            suffix = "nd ";
                        }
                    } else {
                        suffix = "st ";
                    }
                    titleView.setText(builder.append(suffix).append(view.getContext().getString(R.string.label_kid)).toString());
                    RelativeLayout profileLayout = (RelativeLayout) kidViewHolder.itemView.findViewById(R.id.view_profile);
                    // The family look replaces the profile block, so the two blocks are never
                    // shown together after this bind.
                    profileLayout.setVisibility(View.GONE);
                    ViewGroup familyGroup = (LinearLayoutCompat) kidViewHolder.itemView.findViewById(R.id.view_family);
                    familyGroup.setVisibility(View.VISIBLE);
                    TextView nameView = (AppCompatTextView) kidViewHolder.itemView.findViewById(R.id.lbl_name_family);
                    nameView.setText(kidDto.getName());
                    TextView birthDateView = (AppCompatTextView) kidViewHolder.itemView.findViewById(R.id.lbl_birth_date_family);
                    // Birth dates are parsed as yyyy-MM-dd and shown as dd MMM yyyy, so 2015-03-07
                    // is shown as day 07, a short month name, then 2015.
                    birthDateView.setText(DateUtils.instance.convertDate(kidDto.getBirthDate(), "yyyy-MM-dd", "dd MMM yyyy"));
                } else {
                    // The compact look builds the same ordinal title with a plain StringBuilder,
                    // sets it as the kid view's title, and puts the name in the subtitle; no date
                    // is shown here.
                    WorkDetailView kidView = (WorkDetailView) view.findViewById(R.id.kid);
                    StringBuilder builder = new StringBuilder().append(String.valueOf(kidDto.getOrdinalNumber()));
                    Integer ordinalNumber = kidDto.getOrdinalNumber();
                    if (ordinalNumber == null || ordinalNumber.intValue() != 1) {
                        if (ordinalNumber == null || ordinalNumber.intValue() != 2) {
                            if (ordinalNumber == null || ordinalNumber.intValue() != 3) {
                                suffix = "th ";
                            }
                        } else {
                            suffix = "nd ";
                        }
                    } else {
                        suffix = "st ";
                    }
                    kidView.setTitle(builder.append(suffix).append(view.getContext().getString(R.string.label_kid)).toString());
                    ((WorkDetailView) kidViewHolder.itemView.findViewById(R.id.kid)).setSubTitle(kidDto.getName());
                }
                // A new listener is set on each bind, capturing this item and holder, so a
                // recycled row reports the record it now shows.
                kidViewHolder.itemView.setOnClickListener(new KidClickListener(kidDto, view, kidViewHolder, kidDto));
                // The last item shows no divider line.
                if (kidViewHolder.getPosition() == getItemCount() - 1) {
                    // The holder position is compared with getItemCount() - 1, so with 5 items
                    // only position 4 reaches this line.
                    View lineView = view.findViewById(R.id.view_line);
                    lineView.setVisibility(View.GONE);
                }
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        // Inflates item_list_kid without attaching it to the parent. The view type i is ignored,
        // so every kid row starts from this layout.
        return new KidViewHolder(getListener(), CommonHelpers.inflateView(viewGroup, R.layout.item_list_kid, viewGroup, false, "LayoutInflater.from(pare\u2026_list_kid, parent, false)"));
    }

    @Override
    public int getLoadingLayoutRes() {
        // Rows shown while more items load use this shared layout instead of a kid row.
        return R.layout.layout_loading_adapter;
    }
}
