/*
 * Builds ViewPager pages, one per SliderModel, each showing its category name, content, date and
 * author, with a border coloured from the model's warna string. instantiateItem inflates a page,
 * adds it to the container and returns the view itself as the page key, which isViewFromObject
 * matches by identity and destroyItem later removes. Because getItemPosition answers POSITION_NONE
 * for every page, each notifyDataSetChanged drops and rebuilds all existing pages, and saveState
 * keeps nothing across restarts. A tap on a page's root goes to the listener with that page's
 * position and model.
 */
package app.ui.slider

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Parcelable
import android.support.v4.media.session.MediaSessionCompat
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.common.adapter.OnItemClickListener
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.SliderModel

/**
 * Pager adapter that shows one [SliderModel] per page.
 */
class SliderPagerAdapter constructor(private val context: Context,images: ArrayList<SliderModel>, pagerViewItemClickListener: OnItemClickListener<in SliderModel>) : PagerAdapter() {

    private val inflater: LayoutInflater
    private val images: ArrayList<SliderModel>
    private lateinit var clickListener: OnItemClickListener<SliderModel>
    private lateinit var itemClickListener: OnItemClickListener<in SliderModel>
    init {
        this.images = images
        inflater = LayoutInflater.from(context)
        // Only itemClickListener is used for taps; clickListener holds the same object cast to an
        // exact type argument.
        clickListener = pagerViewItemClickListener as OnItemClickListener<SliderModel>
        itemClickListener = pagerViewItemClickListener

    }

    companion object {}

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return images.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView: View = inflater.inflate(R.layout.item_slider, container, false)
        val lbl_kategori: TextView = itemView.findViewById(R.id.lbl_kategori)
        val lbl_content: TextView = itemView.findViewById(R.id.lbl_content)
        val lbl_date: TextView = itemView.findViewById(R.id.lbl_date)
        val lbl_name: TextView = itemView.findViewById(R.id.lbl_name)
        val view_border:View = itemView.findViewById(R.id.view_border)
        val view_root:View = itemView.findViewById(R.id.view_root)

        try{
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse; the
            // empty catch then leaves the border with the layout's own background.
            view_border.setBackgroundColor(Color.parseColor(images[position].warna))
        }catch (ex:Exception)
        {

        }


        lbl_kategori.setText(MediaSessionCompat.U(images[position].name, " "))
        // Any isHtml value other than 1, including 0, shows the plain content field; only 1
        // renders the html field as formatted text.
        if(images[position].isHtml != 1)
        {
            lbl_content.setText(images[position].content)
        }else{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                lbl_content.setText(Html.fromHtml(images[position].html, Html.FROM_HTML_MODE_COMPACT));

                // For 24 and above, this function requires 2 parameters, whereas for versions lesser
                // than 24 the function requires only 1 parameter, hence this check is required
            } else {
                lbl_content.setText(Html.fromHtml(images[position].html));
            }
        }


        lbl_date.setText(images[position].date)
        lbl_name.setText(MediaSessionCompat.U(images[position].createdBy, " "))


        // Add the item view to the pager
        container.addView(itemView,0)

        view_root.setOnClickListener {
            // The position captured here is the one this page was built for, and the other two
            // arguments are always 0 and null.
            itemClickListener.onItemClick(position,images[position],0,null)
        }

        return itemView
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getItemPosition(obj: Any): Int {
        // POSITION_NONE makes it possible to reload the PagerAdapter
        return POSITION_NONE
    }

    override fun saveState(): Parcelable? {
        return null
    }

    override fun restoreState(arg0: Parcelable?, arg1: ClassLoader?) {}
}
