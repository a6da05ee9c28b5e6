/*
 * Shows one order product as a logo loaded from a URL plus two labels, keeping each shown value in
 * a public field that its getter returns. Each setter finds its child through findCachedView,
 * updates that view, then stores the value, so after any setter call the field and the view agree.
 * The constructor inflates the layout first, so the lookups can find the children. When an
 * attribute set is given, it then applies two text attributes from the IconTextMenuView styleable.
 */
package id.co.fenbetec.absenku.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;


import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import id.co.fenbetec.absenku.R;

import java.util.HashMap;

public final class IconOrderProductView extends LinearLayout {
    /**
     * Raw map from boxed view id to child view, created on the first lookup rather than at
     * construction.
     */
    public HashMap viewCache;

    public final String getImage() {
        return this.image;
    }

    public final String getNama() {
        return this.nama;
    }

    public final String getSubPaket() {
        return this.subPaket;
    }

    public final void setImage(String str) {
        RequestCreator request = Picasso.get().load(str);
        // NO_CACHE skips reading Picasso's disk cache and NO_STORE skips writing to it, so each
        // call loads the URL from the network again.
        request.networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE);
        request.into((AppCompatImageView) findCachedView(R.id.img_logo), null);
        this.image = str;
    }

    public final void setNama(String str) {
        TextView textView = (AppCompatTextView) findCachedView(R.id.lbl_paket);
        textView.setText(str);
        this.nama = str;
    }

    public final void setSubPaket(String str) {
        TextView textView = (AppCompatTextView) findCachedView(R.id.lbl_sub_paket);
        textView.setText(str);
        this.subPaket = str;
    }

    public String nama = "";
    public String image;
    public String subPaket = "";

    public IconOrderProductView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflation must come before any findCachedView call; otherwise findViewById returns null
        // and the setters would call setText on null.
        View.inflate(context, R.layout.view_icon_order_product, this);
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.IconTextMenuView);
            obtainStyledAttributes.getResourceId(0, -1);
            // getString returns null when the attribute is absent, so nama can become null here
            // instead of its empty default, and the label then shows no text.
            setNama(obtainStyledAttributes.getString(9));
            setSubPaket(obtainStyledAttributes.getString(8));
            String str = this.image;
            if (str != null) {
                RequestCreator request = Picasso.get().load(str);
                request.networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE);
                request.into((AppCompatImageView) findCachedView(R.id.img_logo), null);
            }
            TextView textView = (AppCompatTextView) findCachedView(R.id.lbl_paket);
            textView.setText(this.nama);
            TextView textView2 = (AppCompatTextView) findCachedView(R.id.lbl_sub_paket);
            textView2.setText(this.subPaket);
            obtainStyledAttributes.recycle();
        }
    }

    // Finds a child view by id, caching the result for later lookups.
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        // A null result is stored too, but the null check above treats it as a miss, so an id that
        // is not in the layout is searched again on every call.
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
