/*
 * Binds SpouseDto records into list rows in one of two looks, chosen by the public viewType field.
 * With viewType 1, two WorkDetailViews show an ordinal title such as "1st " plus the spouse label,
 * the name, and the raw since value. Any other value hides the profile block, shows the family
 * block, and fills its title, name and a reformatted since date. Every bound row gets a
 * SpouseClickListener, and the last row hides its divider. bindViewHolder reads viewType on each
 * call, so set it before rows are bound.
 */
package app.profile.family;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.common.adapter.OnItemActionListener;
import app.common.adapter.PagingAdapter;
import app.util.DateUtils;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.SpouseDto;
import id.co.fenbetec.absenku.widget.WorkDetailView;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.common.holder.BaseViewHolder;

import app.util.helpers.CommonHelpers;

public final class SpouseAdapter extends PagingAdapter {
    /**
     * Defaults to 1, the compact look. Changing it affects only rows bound afterwards.
     */
    public int viewType = 1;

    public static final class SpouseCompanion {
        private SpouseCompanion() {
        }

        public SpouseCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Holds one inflated spouse row together with the listener that SpouseClickListener reads on a
     * tap.
     */
    public final class SpouseViewHolder extends BaseViewHolder<SpouseDto> {
        public SpouseViewHolder(OnItemActionListener<? super SpouseDto> onItemActionListener, View view) {
            super(onItemActionListener, view);
        }
    }

    static {
        new SpouseCompanion(null);
    }

    public SpouseAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(BaseViewHolder baseViewHolder, Object obj) {
        SpouseDto spouseDto = (SpouseDto) obj;
        // Only SpouseViewHolder instances with a non-null item are filled, so loading rows and
        // null items pass through unchanged.
        if (baseViewHolder instanceof SpouseViewHolder) {
            SpouseViewHolder spouseViewHolder = (SpouseViewHolder) baseViewHolder;
            View view = spouseViewHolder.itemView;
            if (spouseDto != null) {
                // Ordinal suffix of the spouse's number: 1st, 2nd, 3rd, otherwise "th".
                String suffix = "rd ";
                if (this.viewType != 1) {
                    ViewGroup profileGroup = (LinearLayoutCompat) view.findViewById(R.id.view_profile);
                    // The family look replaces the profile block, so the two blocks are never
                    // shown together after this bind.
                    profileGroup.setVisibility(View.GONE);
                    ViewGroup familyGroup = (LinearLayoutCompat) spouseViewHolder.itemView.findViewById(R.id.view_family);
                    familyGroup.setVisibility(View.VISIBLE);
                    AppCompatTextView titleView = (AppCompatTextView) spouseViewHolder.itemView.findViewById(R.id.lbl_title_family);
                    // The builder comes from the title view's helper and gets the number's text
                    // first, so number 1 gives "1st " followed by the spouse label string.
                    StringBuilder builder = CommonHelpers.createBuilderForView(titleView, "itemView.lbl_title_family")
                            .append(String.valueOf(spouseDto.getOrdinalNumber()));
                    Integer ordinalNumber = spouseDto.getOrdinalNumber();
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
                    titleView.setText(builder.append(suffix).append(view.getContext().getString(R.string.label_spouse)).toString());
                    TextView nameView = (AppCompatTextView) spouseViewHolder.itemView.findViewById(R.id.lbl_name_family);
                    nameView.setText(spouseDto.getName());
                    TextView sinceView = (AppCompatTextView) spouseViewHolder.itemView.findViewById(R.id.lbl_since_family);
                    // The since value is parsed as yyyy-MM-dd and shown as dd MMM yyyy, so
                    // 2010-11-20 is shown as day 20, a short month name, then 2010.
                    sinceView.setText(DateUtils.instance.convertDate(spouseDto.getSince(), "yyyy-MM-dd", "dd MMM yyyy"));
                } else {
                    // The compact look builds the same ordinal title with a plain StringBuilder,
                    // sets it on the lbl_name view's title, and puts the name in its subtitle.
                    WorkDetailView nameDetailView = (WorkDetailView) view.findViewById(R.id.lbl_name);
                    StringBuilder builder = new StringBuilder().append(String.valueOf(spouseDto.getOrdinalNumber()));
                    Integer ordinalNumber = spouseDto.getOrdinalNumber();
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
                    nameDetailView.setTitle(builder.append(suffix).append(view.getContext().getString(R.string.label_spouse)).toString());
                    ((WorkDetailView) spouseViewHolder.itemView.findViewById(R.id.lbl_name)).setSubTitle(spouseDto.getName());
                    ((WorkDetailView) spouseViewHolder.itemView.findViewById(R.id.lbl_since)).setSubTitle(spouseDto.getSince());
                }
                // A new listener is set on each bind, capturing this item and holder, so a
                // recycled row reports the record it now shows.
                spouseViewHolder.itemView.setOnClickListener(new SpouseClickListener(spouseDto, view, spouseViewHolder, spouseDto));
                // The last item shows no divider line.
                if (spouseViewHolder.getPosition() == getItemCount() - 1) {
                    // The holder position is compared with getItemCount() - 1, so with 3 items
                    // only position 2 reaches this line.
                    View lineView = view.findViewById(R.id.view_line);
                    lineView.setVisibility(View.GONE);
                }
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        // Inflates item_list_spouse without attaching it to the parent. The view type i is
        // ignored, so every spouse row starts from this layout.
        return new SpouseViewHolder(getListener(), CommonHelpers.inflateView(viewGroup, R.layout.item_list_spouse, viewGroup, false, "LayoutInflater.from(pare\u2026st_spouse, parent, false)"));
    }

    @Override
    public int getLoadingLayoutRes() {
        // Rows shown while more items load use this shared layout instead of a spouse row.
        return R.layout.layout_loading_adapter;
    }
}
