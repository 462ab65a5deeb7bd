/*
 * Base class for dashboard cells: a LinearLayout that holds grid layout params, a slot position
 * and an optional main view, while subclasses handle titles and data. Visibility requests go to
 * that main view, not to the widget itself. A subclass can fit itself to a list by passing the
 * result of getTotalHeightofListView to resizeWidgetHeight.
 */
package de.ixtero.umweltinfo.widgets.dashboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.List;

public abstract class AbstractDashboardWidget extends LinearLayout {

    /**
     * Set through setMainView; while it is null, setVisibility does nothing.
     */
    private View mMainView;
    private int position;

    public AbstractDashboardWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AbstractDashboardWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractDashboardWidget(Context context) {super(context); }
    public abstract void setData(final List<?> widgetData);
    public abstract void setTitle(final int titleIcon, final String title);
    public abstract void setTitle(final int titleIcon, final String title, final String subTitle);
    public abstract List<?> getData();
    public abstract String getTitle();

    @Override
    public void setVisibility(int visibility) {
        if (this.mMainView != null) {
            this.mMainView.setVisibility(visibility);
        }
    }

    /**
     * Replaces the layout params with fresh GridLayout ones, so only the height is kept; the width
     * goes back to the GridLayout default and any spans from setWidthAndHeight are dropped.
     */
    protected void resizeWidgetHeight(int height) {

        // resize height for GridLayout
        GridLayout.LayoutParams gridparams = new GridLayout.LayoutParams();
        gridparams.height = height;
        this.setLayoutParams(gridparams);

    }

    protected int getTotalHeightofListView(ListAdapter listAdapter, ListView listView) {

        // Starts at minus one density pixel and adds each row's height plus one density pixel, and
        // each += truncates to int. For example, density 1.5 with two 40px rows gives -1, then 40,
        // then 81. An empty adapter returns the negative start.
        int totalHeight = (int) (-1 * getResources().getDisplayMetrics().density);

        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            totalHeight += listItem.getMeasuredHeight() + (1 * getResources().getDisplayMetrics().density);
        }

        return totalHeight;

    }

    public void setWidthAndHeight(int width, int height) {

        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.height = height;
        params.width = width;
        // An undefined start lets GridLayout place the cell, which spans two rows and two columns.
        params.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 2);
        params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 2);
        setLayoutParams(params);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(final int position) {
        this.position = position;
    }

    public void setMainView(final View view) {
        this.mMainView = view;
    }

}
