/*
 * A ScrollView that never intercepts touches from its children and claims every touch that reaches
 * it directly. It still passes down and cancel events to its own scroll handling, so its scroll
 * state starts and resets with each gesture.
 */
package com.ralretra.weathersunnypro.ui.main.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import kotlin.jvm.internal.Intrinsics;

public final class ChartScrollView extends ScrollView {
    public ChartScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_CANCEL) {
                super.onTouchEvent(event);
            }
        } else {
            super.onTouchEvent(event);
        }
        // Returning false for every action leaves move events with the child views. The scroll
        // view only handles touches that no child consumes.
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // Returning true consumes every event, whatever the superclass decided.
        return true;
    }
}
