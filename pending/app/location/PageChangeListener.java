/*
 * Keeps a ScrollingPagerIndicator in step with a ViewPager2 and, whenever scrolling settles on a
 * page other than the last settled one, posts a PageChangedEvent. onSelected records the position
 * in the shared PagerState, and onStateChanged compares it with lastSettledPosition once scrolling
 * reaches the idle state 0.
 */
package app.location;

import androidx.recyclerview.widget.m0_2;
import androidx.viewpager2.widget.ViewPager2;

import messages.PageChangedEvent;
import pager.PageCallback;
import rb.d_2;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class PageChangeListener extends PageCallback
{
    public PageChangeListener(ScrollingPagerIndicator scrollingpagerindicator, PagerState pagerstate, ViewPager2 viewpager2)
    {
        indicator = scrollingpagerindicator;
        state = pagerstate;
        viewPager = viewpager2;
        idle = true;
    }

    @Override
    public final void onStateChanged(int scrollState)
    {
        // idle is true only for scroll state 0; while the pager drags or settles, onSelected
        // leaves the indicator alone.
        boolean flag = true;
        if (scrollState != 0)
        {
            flag = false;
        }
        idle = flag;
        if (scrollState == 0)
        {
            PagerState pagerstate = state;
            // lastSettledPosition starts at -1, so the first settle always posts: selecting page 2
            // and settling posts position 2 and stores 2, and settling on 2 again posts nothing.
            if (pagerstate.currentPosition != pagerstate.lastSettledPosition)
            {
                d_2 bus = d_2.b();
                int position = pagerstate.currentPosition;
                PageChangedEvent event = new PageChangedEvent();
                event.position = position;
                bus.e(event);
                state.lastSettledPosition = state.currentPosition;
            }
        }
    }

    @Override
    public final void onScrolled(int position, float offset, int offsetPixels)
    {
        // Clamps offset into 0..1 before passing it to the indicator, so -0.2 becomes 0 and 1.3
        // becomes 1.
        float bound = 0.0F;
        if (!(offset < 0.0F))
        {
            bound = 1.0F;
            if (offset > 1.0F)
            {
                offset = bound;
            }
        } else
        {
            offset = bound;
        }
        indicator.d(offset, position);
    }

    @Override
    public final void onSelected(int position)
    {
        PagerState pagerstate = state;
        // The position is recorded even mid-scroll so that the next idle state can compare it.
        pagerstate.currentPosition = position;
        if (idle)
        {
            // The dot count is reread from the adapter on each idle selection, so a change in the
            // item count shows up here.
            m0_2 adapter = pagerstate.layoutManager;
            int itemCount = adapter.getItemCount();
            ScrollingPagerIndicator scrollingpagerindicator = indicator;
            scrollingpagerindicator.setDotCount(itemCount);
            scrollingpagerindicator.setCurrentPosition(viewPager.getCurrentItem());
        }
    }

    public final ScrollingPagerIndicator indicator;
    public boolean idle;
    public final PagerState state;
    public final ViewPager2 viewPager;
}
