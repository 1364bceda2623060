package app.airpollution;

import android.content.Context;
import android.widget.FrameLayout;

import com.ralretra.weathersunnypro.ui.main.MainActivity;

import binding.ActivityBinding;

/**
 * Runnable that builds a particle effect in effectContainer, with all nine particle colours set to
 * the given colour. taskId 0 passes true to a(); any other id passes false and uses different
 * speed settings.
 */
public final class MainActivityAnimationTask implements Runnable {
    public final int taskId;
    public final MainActivity activity;
    public final int color;

    public MainActivityAnimationTask(MainActivity activity, int color, int taskId) {
        this.taskId = taskId;
        this.activity = activity;
        this.color = color;
    }

    @Override
    public final void run() {
        int effectiveId = taskId;

        switch (effectiveId) {
            case 0:
                MainActivity activity = this.activity;
                int color = this.color;

                la.i_2.h(activity, "this$0");
                ActivityBinding pair = activity.binding;
                if (pair == null) {
                    la.i_2.C("binding");
                    throw null;
                }
                int[] iArr = {color, color, color, color, color, color, color, color, color};
                FrameLayout frame = pair.effectContainer;
                y6.m_2 lVar = new y6.m_2(frame);
                // frame.getWidth() is 0 if the container has not been laid out yet. The source
                // span then has no width.
                y3.l_2 source = new y3.l_2(0, -y6.m_2.c, frame.getWidth(), -y6.m_2.c);
                Context context = frame.getContext();
                e0.d_2 particles = lVar.a(iArr, true);
                b9.a_2 animation = new b9.a_2(context, particles, source, frame);
                float f = y6.m_2.p;
                float f2 = y6.m_2.o;
                // In this branch q and r come from p and o, both divided by 1000. o and s are left
                // unset.
                animation.q = f / 1000.0f;
                animation.r = f2 / 1000.0f;
                animation.s = 0.36f;
                animation.t = 0.0f;
                lVar.b = animation;
                animation.j = 0;
                // Long.MAX_VALUE for k keeps emitting with no end.
                animation.k = Long.MAX_VALUE;
                // In both branches l × m equals 1. Here it is 0.2 × 5.0; the other branch uses
                // 0.03 × 33.333336.
                animation.l = 0.2f;
                animation.m = 5.0f;
                animation.b();
                // The activity keeps this instance so it can reach the running effect later.
                activity.effectManager = animation;
                animation.b();
                return;
            default:
                MainActivity activity2 = this.activity;
                int color2 = this.color;

                la.i_2.h(activity2, "this$0");
                ActivityBinding pair2 = activity2.binding;
                if (pair2 == null) {
                    la.i_2.C("binding");
                    throw null;
                }
                int[] iArr2 = {color2, color2, color2, color2, color2, color2, color2, color2, color2};
                FrameLayout frame2 = pair2.effectContainer;
                y6.m_2 lVar2 = new y6.m_2(frame2);
                y3.l_2 source2 = new y3.l_2(0, -y6.m_2.c, frame2.getWidth(), -y6.m_2.c);
                Context context2 = frame2.getContext();
                e0.d_2 particles2 = lVar2.a(iArr2, false);
                b9.a_2 animation2 = new b9.a_2(context2, particles2, source2, frame2);
                float f3 = y6.m_2.d;
                animation2.o = 0.0f;
                // p and r share the value d / 1000, while o is forced to 0 and q comes from n /
                // 1000.
                float f4 = animation2.p = f3 / 1000.0f;
                animation2.q = y6.m_2.n / 1000.0f;
                animation2.r = f4;
                animation2.s = 0.36f;
                animation2.t = 0.0f;
                lVar2.b = animation2;
                animation2.j = 0;
                animation2.k = Long.MAX_VALUE;
                animation2.l = 0.03f;
                animation2.m = 33.333336f;
                animation2.b();
                activity2.effectManager = animation2;
                animation2.b();
                return;

        }
    }
}
