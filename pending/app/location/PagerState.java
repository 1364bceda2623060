/*
 * Holds the shared pager bookkeeping that PageChangeListener reads and writes.
 */
package app.location;

import adapters.DataObserver;
import androidx.recyclerview.widget.m0_2;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerState
{
    public int currentPosition;
    public int lastSettledPosition;
    public m0_2 layoutManager;
    public DataObserver observer;
    public PageChangeListener pageListener;
    public ViewPager2 viewPager;

    public PagerState()
    {
        // Starts at -1, a position no page has, so the first settled page counts as a change.
        lastSettledPosition = -1;
    }
}
