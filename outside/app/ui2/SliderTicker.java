/*
 * Forwards tab selection and reselection from ValueTrackerBase to static SliderHost dispatchers
 * along with the owning host; 3 goes to the base constructor.
 */
package app.ui2;

import app.ValueTrackerBase;

public class SliderTicker extends ValueTrackerBase {

    public final SliderHost owner;

    public SliderTicker(SliderHost sliderHost) {
        super(sliderHost, 3);
        this.owner = sliderHost;
    }

    @Override
    public final void onTabSelected(int value) {
        SliderHost.dispatchSelected(this.owner, value);
    }

    @Override
    public final void onTabReselected(int value) {
        SliderHost.dispatchReselected(this.owner, value);
    }
}
