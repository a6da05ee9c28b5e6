/*
 * Click handler for one dashboard slider item. It opens the item's URL with an ACTION_VIEW intent,
 * started through the fragment reached from the view holder.
 */
package app.dashboard;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import id.co.fenbetec.absenku.data.model.local.SliderModel;
import id.co.fenbetec.absenku.ui.master.mdashboard.DashboardFragment;

public final class SliderClickListener implements View.OnClickListener {
    public final DashboardFragment.SliderViewHolder holder;
    public final SliderModel model;

    public SliderClickListener(DashboardFragment.SliderViewHolder holder, SliderModel sliderModel) {
        this.holder = holder;
        this.model = sliderModel;
    }

    @Override
    public final void onClick(View view) {
        String url;
        SliderModel sliderModel = this.model;
        if (sliderModel != null) {
            url = sliderModel.getUrl();
        } else {
            url = null;
        }
        // With a null model or an empty link the click is ignored.
        if (url == null || url.isEmpty()) {
            return;
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        // Uri.parse does not validate its input, so any non-empty text becomes the intent's data
        // as it stands.
        intent.setData(Uri.parse(url));
        this.holder.this$0.startActivity(intent);
    }
}
