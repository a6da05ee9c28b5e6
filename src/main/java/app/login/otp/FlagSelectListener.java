/*
 * Item listener for the flag list on the OTP login screen. For action 1 it collapses the list by
 * clearing the screen's expanded state and hiding the RecyclerView. It then loads the chosen flag
 * image with Glide and puts the item's flag code in the prefix label. Any other action value is
 * ignored.
 */
package app.login.otp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.common.adapter.OnItemActionListener;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.data.model.local.FlagDto;
import id.co.fenbetec.absenku.ui.login.otp.LoginOTPActivity;

public final class FlagSelectListener implements OnItemActionListener {
    public final LoginOTPActivity activity;

    public FlagSelectListener(LoginOTPActivity loginOTPActivity) {
        this.activity = loginOTPActivity;
    }

    @Override
    public void onItemAction(int position, Object item, int action, View view, String text, boolean flag) {
        // The cast assumes the adapter passes FlagDto items. A null item is allowed and is handled
        // below.
        FlagDto flagDto = (FlagDto) item;
        // Action 1: a flag was picked, so collapse the list and show its image and prefix
        if (action == 1) {
            // Clearing expanded keeps the screen's state in step with the list that is hidden
            // next.
            this.activity.expanded = false;
            ViewGroup recyclerView = (RecyclerView) this.activity.getCachedView(id.co.fenbetec.absenku.R.id.recycler_view);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
            // 8 is View.GONE, so the list is hidden and also stops taking layout space.
            recyclerView.setVisibility(8);
            // With a null item the flag image is left unchanged, but the prefix label is still
            // set, to empty text.
            if (flagDto != null) {
                AppCompatImageView appCompatImageView = (AppCompatImageView) this.activity.getCachedView(id.co.fenbetec.absenku.R.id.img_flag);
                // Glide loads getRes() into the image asynchronously, with the load tied to the
                // activity's lifecycle.
                com.bumptech.glide.Glide.with(this.activity).load(flagDto.getRes()).into(appCompatImageView);
            }
            TextView textView = (AppCompatTextView) this.activity.getCachedView(id.co.fenbetec.absenku.R.id.lbl_prefix);
            Intrinsics.checkExpressionValueIsNotNull(textView, "lbl_prefix");
            textView.setText(flagDto != null ? flagDto.getFlagCode() : null);
        }
    }
}
