/*
 * Moves and resizes an avatar ImageView in a CoordinatorLayout to follow a Toolbar it depends on.
 * CoordinatorLayout calls layoutDependsOn to pair the avatar with any Toolbar sibling, then calls
 * onDependentViewChanged each time that toolbar moves, which hands off to updateAvatar. On its
 * first pass updateAvatar stores the toolbar and avatar geometry in public fields. Later passes
 * map the toolbar's current Y onto the avatar's position and size, shrinking it from its measured
 * size toward minHeight as the toolbar nears the top.
 */
package id.co.fenbetec.absenku.ui.common.avatarimage;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import id.co.fenbetec.absenku.R;

public class AvatarImageBehavior extends CoordinatorLayout.Behavior {
    /**
     * These geometry fields are filled lazily by updateAvatar, and zero means not captured yet, so
     * a field whose real measurement is 0 is read again on every call.
     */
    public float startY;
    /**
     * minHeight is the collapsed edge length of the avatar, read from the styled attribute at
     * index 0; it stays 0 when no attributes are given.
     */
    public float minHeight;
    public float collapseRange;
    public int avatarSize;
    public int horizontalOffset;
    public int centerX;
    public int toolbarY;
    public int toolbarHalfHeight;
    public Context context;

    public AvatarImageBehavior(Context context, AttributeSet attrs) {
        this.context = context;

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AvatarImageBehavior);
            typedArray.getDimension(1, 0);
            typedArray.getDimension(4, 0);
            typedArray.getDimension(3, 0);
            typedArray.getDimension(2, 0);
            minHeight = typedArray.getDimension(0, 0);
            typedArray.recycle();
        }

        this.context.getResources().getDimension(R.dimen.image_width);
        context.getResources().getDimension(R.dimen.spacing_normal);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // The child must be an ImageView, because any other view fails this cast with a
        // ClassCastException.
        ImageView avatar = (ImageView) child;
        return isToolbar(dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        ImageView avatar = (ImageView) child;
        return updateAvatar(avatar, dependency);
    }

    public boolean isToolbar(View dependency) {
        return dependency instanceof Toolbar;
    }

    // Moves and shrinks the avatar toward the toolbar as the dependency scrolls up.
    public boolean updateAvatar(ImageView avatar, View dependency) {
        // This value is captured once from the first layout, so later calls measure against the
        // expanded toolbar position.
        if (toolbarY == 0)
            toolbarY = (int) dependency.getY();
        if (toolbarHalfHeight == 0)
            toolbarHalfHeight = dependency.getHeight() / 2;
        if (avatarSize == 0)
            avatarSize = avatar.getHeight();
        if (centerX == 0)
            centerX = (int) (avatar.getX() + avatar.getWidth() / 2);
        if (horizontalOffset == 0) {
            final int toolbarHorizontalOffset =
                    context.getResources().getDimensionPixelOffset(R.dimen.abc_action_bar_content_inset_material);
            horizontalOffset = toolbarHorizontalOffset + (((int) minHeight) / 2);
        }

        if (startY == 0)
            startY = dependency.getY();

        // Example: avatar 112, minHeight 56, toolbarY 200 and half height 28 give 56 / 344 ≈
        // 0.163, so the avatar starts to shrink once the toolbar Y falls below about 16% of its
        // start.
        if (collapseRange == 0)
            collapseRange = (avatar.getHeight() - minHeight) / ((toolbarY - toolbarHalfHeight) * 2.0F);

        int maxTravel = (int) startY;
        // This is the fraction of the starting Y that the toolbar still keeps, which is 1 before
        // any scroll; for example, startY 200 and Y 20 give 0.1.
        float collapsedOffset = dependency.getY() / maxTravel;

        if (collapsedOffset < collapseRange) {
            // This value grows from 0 at the threshold to 1 at the top; with a range of 0.163 and
            // an offset of 0.1 it is ≈0.386, so the size becomes 112 − 56·0.386 ≈ 90.
            float inverseOffset = (collapseRange - collapsedOffset) / collapseRange;
            float avatarX = (centerX - horizontalOffset) * inverseOffset;
            float avatarY = (toolbarY - toolbarHalfHeight) * (1 - collapsedOffset);
            float avatarSizeCollapsed = (avatarSize - minHeight) * inverseOffset;

            avatar.setX(centerX - (avatarX + (avatar.getHeight() / 2)));
            avatar.setY(toolbarY - (avatarY + (avatar.getHeight() / 2)));

            ViewGroup.MarginLayoutParams layoutParams = (CoordinatorLayout.LayoutParams) avatar.getLayoutParams();
            layoutParams.width = (int) (avatarSize - avatarSizeCollapsed);
            layoutParams.height = (int) (avatarSize - avatarSizeCollapsed);
            avatar.setLayoutParams(layoutParams);
        } else {
            // Above the threshold the avatar keeps its full size and stays centred on centerX,
            // following the toolbar only vertically.
            float avatarY = (toolbarY - toolbarHalfHeight) * (1 - collapsedOffset);
            avatar.setX(centerX - avatar.getWidth() / 2);
            avatar.setY(toolbarY - (avatarY + (avatarSize / 2)));

            ViewGroup.MarginLayoutParams layoutParams = (CoordinatorLayout.LayoutParams) avatar.getLayoutParams();
            layoutParams.width = avatarSize;
            layoutParams.height = avatarSize;
            avatar.setLayoutParams(layoutParams);
        }
        return true;
    }
}
