/*
 * Feeds onboarding slides to a ViewPager. Each page inflates item_welcomepage and fills its title,
 * subtitle and optional image from the SliderDto at that position. Pages are added to and removed
 * from the container directly, and the inflated View itself serves as the page key, so
 * isViewFromObject compares by equality.
 */
package app.onboarding

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.common.adapter.OnItemClickListener
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.SliderDto

class SliderPagerAdapter(context: Context, imageModelArrayList:ArrayList<SliderDto>,pagerViewItemClickListener: OnItemClickListener<in SliderDto>) : PagerAdapter() {

    val context = context

    private val listener: OnItemClickListener<SliderDto>

    var clickListener: OnItemClickListener<in SliderDto>

    val sliders = imageModelArrayList
    private val inflater: LayoutInflater

    init {
        // This is an unchecked cast from a listener accepting SliderDto supertypes to
        // OnItemClickListener<SliderDto>, and it succeeds at runtime because of type erasure.
        this.listener = pagerViewItemClickListener as OnItemClickListener<SliderDto>
        clickListener = pagerViewItemClickListener
        inflater = LayoutInflater.from(context)
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj:Any ) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return sliders.size
    }

    override fun instantiateItem(view: ViewGroup, position: Int): Any {
        val v = inflater.inflate(R.layout.item_welcomepage, view, false)
        val imageLogo = v.findViewById<View>(R.id.img_logo) as ImageView
        val lblTitle = v.findViewById<View>(R.id.lbl_title) as TextView
        val lblSubTitle = v.findViewById<View>(R.id.lbl_sub_title) as TextView

        lblTitle.text = sliders.get(position).name
        lblSubTitle.text = sliders.get(position).desc
        // A null image leaves the ImageView showing whatever the layout defines.
        sliders.get(position).image?.let { imageLogo.setImageResource(it) }

        view.addView(v,0)
        return v

    }

    override fun isViewFromObject(view: View, obj:Any  ): Boolean {
        return  view == obj
    }

    override fun getItemPosition(obj: Any): Int {
        // POSITION_NONE makes every page get destroyed and rebuilt on notifyDataSetChanged, so
        // changes to sliders appear after that call.
        return PagerAdapter.POSITION_NONE;
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
    }

    /**
     * No adapter state is saved, and restoreState ignores whatever it is given.
     */
    override fun saveState(): Parcelable? {
        return null
    }



}
