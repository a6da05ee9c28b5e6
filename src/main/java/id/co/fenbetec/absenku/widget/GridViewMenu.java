/*
 * Grid view that, when its height is wrap_content, measures tall enough to show every item instead
 * of a scrollable window.
 */
package id.co.fenbetec.absenku.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

public class GridViewMenu extends GridView {
    public GridViewMenu(Context context, AttributeSet attrs){
        super(context,attrs);
    }

    // With wrap_content the grid is measured at full height so all items show.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        if(getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT){
            // Integer.MAX_VALUE >> 2 is the largest size that fits in the bits left beside the
            // mode; AT_MOST with it lets GridView size itself to all rows.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
    }
}
