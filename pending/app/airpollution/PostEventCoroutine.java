/*
 * Hands a newly created BroadcastEvent to h on the object returned by d_2.b() each time the body l
 * runs, after first passing the incoming result to i0_2.E.
 */
package app.airpollution;

import com.google.android.gms.internal.play_billing.i0_2;
import coroutine.e_2;
import event.BroadcastEvent;
import fa.h_2;
import functions.p_2;
import rb.d_2;
import ta.y_2;
import z9.i_2;

public final class PostEventCoroutine extends h_2 implements p_2 {
    public PostEventCoroutine(int arity, e_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object e(Object scope, Object continuation) {
        // e casts the scope and continuation, builds a fresh copy through j and runs l on that
        // copy with i_2.a; the scope itself is not kept.
        return ((PostEventCoroutine) j((y_2) scope, (e_2) continuation)).l(i_2.a);
    }

    @Override
    public final e_2 j(Object scope, e_2 continuation) {
        return new PostEventCoroutine(2, continuation);
    }

    @Override
    public final Object l(Object result) {
        i0_2.E(result);
        d_2.b().h(new BroadcastEvent());
        return i_2.a;
    }
}
