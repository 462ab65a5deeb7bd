/*
 * GridLayout that shows a caller-supplied list of dashboard widgets. Setting the list rebuilds all
 * children in list order, first moving each widget out of any previous parent. Reading the list
 * back stamps each widget with its current child index.
 */
package de.ixtero.umweltinfo.widgets.dashboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

public class Dashboard extends GridLayout {

    private List<AbstractDashboardWidget> mDashboardWidgetList = null;

    public Dashboard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Dashboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Dashboard(Context context) {
        this(context, null);
    }

    @Override
    public void setOnHierarchyChangeListener(ViewGroup.OnHierarchyChangeListener listener) {
        super.setOnHierarchyChangeListener(listener);
    }

    private void drawDashboard() {

        super.invalidate();
        super.removeAllViewsInLayout();

        // A null list leaves the grid empty after the removal above.
        if (this.mDashboardWidgetList != null) {
            for (int index = 0; index < this.mDashboardWidgetList.size(); ++index) {
                AbstractDashboardWidget aDashboardWidget = this.mDashboardWidgetList.get(index);
                // A view can have only one parent; the cast assumes that this parent is a
                // Dashboard.
                if (aDashboardWidget.getParent() != null) ((Dashboard) aDashboardWidget.getParent()).removeView(aDashboardWidget);
                this.addDashboardWidget(aDashboardWidget);
            }
        }
    }

    @Override
    protected void onAnimationEnd() {
        super.onAnimationEnd();
    }

    private void addDashboardWidget(AbstractDashboardWidget nDashboardWidget) {
        // This overrides any size the widget set earlier, for example through setWidthAndHeight.
        nDashboardWidget.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.
                LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        super.addView(nDashboardWidget);
    }

    /**
     * Keeps the caller's list object itself, so later edits to it appear only after the next call.
     */
    public void setDashboardWidgetList(List<AbstractDashboardWidget> dashboardWidgetList) {
        this.mDashboardWidgetList = dashboardWidgetList;
        drawDashboard();
    }

    public List<AbstractDashboardWidget> getDashboardWidgetList() {
        // Requires a non-null list; a widget that is not currently a child gets position -1.
        for (AbstractDashboardWidget aWidget : this.mDashboardWidgetList) {
            aWidget.setPosition(super.indexOfChild(aWidget));
        }
        return this.mDashboardWidgetList;
    }

}
