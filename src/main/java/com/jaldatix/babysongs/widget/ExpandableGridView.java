/*
 * Grid that measures itself to its full content height when its layout height is wrap_content, so
 * all rows show at once.
 */
package com.jaldatix.babysongs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

/** Gridview which when using with wrap_content in layout, it expands */
public class ExpandableGridView extends GridView {

    public ExpandableGridView(Context context) {
        super(context);
    }

    public ExpandableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps the mode in the top two bits, so shifting MAX_VALUE right by 2 gives
        // the largest size that fits; with AT_MOST, GridView measures every row instead of just
        // one.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Any explicit or match_parent height keeps the parent's spec unchanged.
        expandSpec = getLayoutParams().height ==
                ViewGroup.LayoutParams.WRAP_CONTENT ? expandSpec : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
