/*
 * Draws a line drawable along the bottom of each visible child of a recycler view, inset on both
 * sides by the list's own padding plus an extra padding. The drawable is loaded once in the
 * constructor and reused for every child on every draw pass. Because the work happens in
 * onDrawOver, each line is painted on top of the item views.
 */
package de.ixtero.umweltinfo.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.ixtero.umweltinfo.R;
import de.belvonia.mobile.android.initcommon.adapter.BaseRecyclerListAdapter;

/**
 * Simple divider item decoration for recycler views with padding
 * */
public class SimpleDividerItemDecoration2 extends RecyclerView.ItemDecoration {
    private Drawable mDivider;

    /**
     * Extra inset applied to both sides. It is cast to int when used, so the fraction is dropped:
     * 12.7 becomes 12.
     */
    private float padding;

    public SimpleDividerItemDecoration2(Context context, float _Padding) {
        mDivider = ResourcesCompat.getDrawable(context.getResources(), R.drawable.line_divider, null);
        padding = _Padding;
    }
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Left and right are the same for every child, so they are computed once per draw pass.
        int left = parent.getPaddingLeft() + (int)padding;
        int right = parent.getWidth() - parent.getPaddingRight() - (int)padding;

        int childCount = parent.getChildCount();
        for(int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The list's adapter must be a BaseRecyclerListAdapter, or this cast throws.
            BaseRecyclerListAdapter adapter = (BaseRecyclerListAdapter) parent.getAdapter();
            // A divider is drawn only where the adapter returns a non-null item for this child's position.
            if(adapter.getItem(parent.getChildAdapterPosition(child)) != null) {
                // The line starts just below the child's bottom margin, and its height is the
                // drawable's intrinsic height. For example, a bottom of 200, a margin of 8 and an
                // intrinsic height of 2 give a line from 208 to 210.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + mDivider.getIntrinsicHeight();

                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }
}
