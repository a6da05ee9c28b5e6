// Stand-in for ChipsLayoutManager (com.beloo.widget.chipslayoutmanager, library
// com.beloo.widget:ChipsLayoutManager 0.3.x, not served by the Maven registry), with only the
// members this app calls.
// A RecyclerView.LayoutManager that lays the items out like words in a text: left to right in
// rows, a new row when the next item does not fit, when maxViewsInRow is reached or when the
// row breaker says so; each item is placed in its row by its gravity (top, centre or bottom).
// Only the HORIZONTAL orientation (rows) and the default row strategy (items packed to the
// start) are done; other values are laid out the same way. With scrolling on, the rows scroll
// vertically. All items are laid out at once (no recycling), which suits short chip lists.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.beloo.widget.chipslayoutmanager.layouter.breaker.IRowBreaker;

import java.util.ArrayList;
import java.util.List;

public class ChipsLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 2;
    public static final int STRATEGY_DEFAULT = 1;

    private int childGravity = Gravity.CENTER_VERTICAL;
    private IChildGravityResolver gravityResolver;
    private IRowBreaker rowBreaker;
    private boolean scrollingEnabled = true;
    private Integer maxViewsInRow;
    private int orientation = HORIZONTAL;
    private int rowStrategy = STRATEGY_DEFAULT;
    private boolean strategyForLastRow = false;
    private int scrollOffset = 0;
    private int contentHeight = 0;

    private ChipsLayoutManager() {
    }

    public static Builder newBuilder(Context context) {
        return new ChipsLayoutManager().new StrategyBuilder();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int itemCount = state.getItemCount();
        if (itemCount == 0) {
            contentHeight = 0;
            scrollOffset = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int top = getPaddingTop();
        List<View> row = new ArrayList<>();
        List<Integer> rowPositions = new ArrayList<>();
        int x = left;
        int rowHeight = 0;
        for (int position = 0; position < itemCount; position++) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view) + margins(view, true);
            int height = getDecoratedMeasuredHeight(view) + margins(view, false);
            boolean full = maxViewsInRow != null && row.size() >= maxViewsInRow;
            if (!row.isEmpty() && (x + width > right || full)) {
                layoutRow(row, rowPositions, top, rowHeight);
                top += rowHeight;
                x = left;
                rowHeight = 0;
                row.clear();
                rowPositions.clear();
            }
            row.add(view);
            rowPositions.add(position);
            x += width;
            rowHeight = Math.max(rowHeight, height);
            if (rowBreaker != null && rowBreaker.isItemBreakRow(position)) {
                layoutRow(row, rowPositions, top, rowHeight);
                top += rowHeight;
                x = left;
                rowHeight = 0;
                row.clear();
                rowPositions.clear();
            }
        }
        if (!row.isEmpty()) {
            layoutRow(row, rowPositions, top, rowHeight);
            top += rowHeight;
        }
        contentHeight = top + getPaddingBottom();
        int maxOffset = Math.max(0, contentHeight - getHeight());
        int offset = Math.min(scrollOffset, maxOffset);
        scrollOffset = 0;
        if (offset > 0 && !state.isMeasuring()) {
            offsetChildrenVertical(-offset);
            scrollOffset = offset;
        }
    }

    private void layoutRow(List<View> row, List<Integer> positions, int top, int rowHeight) {
        int x = getPaddingLeft();
        for (int i = 0; i < row.size(); i++) {
            View view = row.get(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            int gravity = gravityResolver != null ? gravityResolver.getItemGravity(positions.get(i)) : childGravity;
            int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
            int space = rowHeight - height - params.topMargin - params.bottomMargin;
            int y = top + params.topMargin;
            if (vertical == Gravity.CENTER_VERTICAL) {
                y += space / 2;
            } else if (vertical == Gravity.BOTTOM) {
                y += space;
            }
            int childLeft = x + params.leftMargin;
            layoutDecorated(view, childLeft, y, childLeft + width, y + height);
            x = childLeft + width + params.rightMargin;
        }
    }

    private static int margins(View view, boolean horizontal) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        return horizontal ? params.leftMargin + params.rightMargin : params.topMargin + params.bottomMargin;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollingEnabled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, contentHeight - getHeight());
        int target = Math.max(0, Math.min(maxOffset, scrollOffset + dy));
        int scrolled = target - scrollOffset;
        scrollOffset = target;
        offsetChildrenVertical(-scrolled);
        return scrolled;
    }

    public class Builder {
        public Builder setChildGravity(int gravity) {
            childGravity = gravity;
            return this;
        }

        public Builder setGravityResolver(IChildGravityResolver resolver) {
            gravityResolver = resolver;
            return this;
        }

        public Builder setScrollingEnabled(boolean enabled) {
            scrollingEnabled = enabled;
            return this;
        }

        public Builder setMaxViewsInRow(int count) {
            if (count < 1) {
                throw new IllegalArgumentException("maxViewsInRow should be positive");
            }
            maxViewsInRow = count;
            return this;
        }

        public Builder setRowBreaker(IRowBreaker breaker) {
            rowBreaker = breaker;
            return this;
        }

        public Builder setOrientation(int value) {
            if (value != HORIZONTAL && value != VERTICAL) {
                return this;
            }
            orientation = value;
            return this;
        }

        public StrategyBuilder setRowStrategy(int strategy) {
            rowStrategy = strategy;
            return (StrategyBuilder) this;
        }

        public ChipsLayoutManager build() {
            return ChipsLayoutManager.this;
        }
    }

    public class StrategyBuilder extends Builder {
        /**
         * The flag is only stored and no layout reads it, while in the library true makes the row
         * strategy apply to the last row as well.
         */
        public Builder withLastRow(boolean withLastRow) {
            strategyForLastRow = withLastRow;
            return this;
        }
    }
}
