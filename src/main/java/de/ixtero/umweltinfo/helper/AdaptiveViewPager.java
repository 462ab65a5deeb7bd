package de.ixtero.umweltinfo.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import de.ixtero.umweltinfo.fragments.SettingsInformationFragment;
import de.ixtero.umweltinfo.fragments.SettingsWarningFragment;

/**
 * ViewPager whose height follows the current page. Page 0 holds a SettingsWarningFragment and page
 * 1 holds a SettingsInformationFragment.
 */
public class AdaptiveViewPager extends ViewPager {

    private int myWidthMeasureSpec = 0;
    private int myHeightMeasureSpec = 0;
    private int currentTab = 0;

    /**
     * Assigned only in the single-argument constructor.
     */
    AdaptiveViewPager thisViewPager;

    public AdaptiveViewPager(Context context) {
        super(context);
        thisViewPager = this;
    }

    public AdaptiveViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only views inflated from XML get this listener. It triggers a new measurement so the
        // height follows the selected page.
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                requestLayout();
                invalidate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass provides the measured width used below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        View view = null;

        int mode = MeasureSpec.getMode(heightMeasureSpec);

        // With an AT_MOST height, the width is fixed to the already measured width.
        boolean widthWrap = mode == MeasureSpec.AT_MOST;

        int w = getMeasuredWidth();
        final float dip = 8.0F;
        // Adds 8dp on top of the page height. For example, density 2.0 gives 16px.
        int measuredHeight = (int) (dip * getResources().getDisplayMetrics().density);

        if(widthWrap) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
        }

        // Any other position adds no page height, leaving only the 8dp.
        switch(getCurrentItem()) {
            case 0:
                // instantiateItem returns the adapter's fragment for this position. The cast
                // requires this page order.
                view = ((SettingsWarningFragment) getAdapter().instantiateItem(this, getCurrentItem())).getView();
                measuredHeight += measureFragment(view);
                break;
            case 1:
                view = ((SettingsInformationFragment) getAdapter().instantiateItem(this, getCurrentItem())).getView();
                measuredHeight += measureFragment(view);
                break;
        }

        // Converts 0dp, so it adds nothing.
        measuredHeight += (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());
        int newHeight = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.AT_MOST);

        // Measure again with the height of the current page as upper bound
        super.onMeasure(widthMeasureSpec, newHeight);
    }

    /**
     * Determines the height of the view and returns one of the following values:
     * 0 - view is null
     * positive number - height of the fragment's root view
     *
     * @param view The root view of the fragment to be measured
     * @return The height of the fragment's root view, or 0 if the view is null
     */

    public int measureFragment(View view) {

        if (view == null) {
            return 0;
        }

        // Measured at the pager's inner width, so text wraps as it will on the page; a height
        // spec of 0 means UNSPECIFIED, so the result is the view's natural height at that width.
        view.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY), 0);
        return view.getMeasuredHeight();
    }
}
