/*
 * Forces a square whose side is the width. It first records default sizes from both specs, then
 * hands an EXACTLY spec of that width to RelativeLayout for both dimensions, so the incoming
 * height is ignored.
 */
package org.ralvoto.controller7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {

    public SquareLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.setMeasuredDimension(super.getDefaultSize(0, widthMeasureSpec),
                                   super.getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        int childHeightSize = getMeasuredHeight();
        // 高度和宽度一样
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize,
                                                       MeasureSpec.EXACTLY);
        // For example, a 400 by 600 pixel offer measures as 400 by 400, and the children are laid
        // out within that square.
        heightMeasureSpec = widthMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
