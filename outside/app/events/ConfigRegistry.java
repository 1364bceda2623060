/*
 * Works as one multi-purpose callback object. The integer kind, fixed at construction, picks the
 * branch in a_6 and p, while the other interface methods act the same for every instance. a_6
 * reads one flag value from a measurement flag holder chosen by kind, and p builds a new empty
 * container chosen by kind. The remaining callbacks build a fixed fetch policy, log a failed task,
 * drop an event bundle with a log message, or do nothing.
 */
package app.events;

import android.os.Bundle;

import com.google.android.gms.internal.ads.lp1;
import com.google.android.gms.internal.ads.sp;
import com.google.android.gms.internal.measurement.a8_2;
import com.google.android.gms.internal.measurement.aa_2;
import com.google.android.gms.internal.measurement.b8_2;
import com.google.android.gms.internal.measurement.b9_2;
import com.google.android.gms.internal.measurement.ba_2;
import com.google.android.gms.internal.measurement.c8_2;
import com.google.android.gms.internal.measurement.d8_2;
import com.google.android.gms.internal.measurement.e8_2;
import com.google.android.gms.internal.measurement.e9_2;
import com.google.android.gms.internal.measurement.f8_2;
import com.google.android.gms.internal.measurement.f9_2;
import com.google.android.gms.internal.measurement.h9_2;
import com.google.android.gms.internal.measurement.k7_2;
import com.google.android.gms.internal.measurement.m7_2;
import com.google.android.gms.internal.measurement.n7_2;
import com.google.android.gms.internal.measurement.q9_2;
import com.google.android.gms.internal.measurement.r9;
import com.google.android.gms.internal.measurement.t9_2;
import com.google.android.gms.internal.measurement.u8_2;
import com.google.android.gms.internal.measurement.w8_2;
import com.google.android.gms.internal.measurement.w9_2;
import com.google.android.gms.internal.measurement.x8_2;
import com.google.android.gms.internal.measurement.x9_2;
import com.google.android.gms.internal.measurement.y8_2;
import com.google.android.gms.internal.measurement.y9_2;
import com.google.android.gms.internal.measurement.z8_2;
import com.google.android.gms.internal.measurement.z9_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.ArrayDeque;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentSkipListMap;

import org.json.JSONObject;

import app.events.b0_2;

public final class ConfigRegistry implements b0_2, z6.d_2, w6.a_2, e7.c_2, Continuation, c8.n_2 {
    public static ConfigRegistry instance;
    /**
     * Selects the case in a_6 (0 through 12) and in p (25 through 28). Any other value falls to
     * each switch's default branch.
     */
    public int kind;

    public ConfigRegistry() {
        // 16 matches no case in either switch, so an instance built this way always takes both
        // default branches.
        this(16);
    }

    public ConfigRegistry(int kind) {
        this.kind = kind;
    }

    /**
     * The provider argument is ignored. Only the first value varies between calls: the current
     * wall-clock time plus 3,600,000 ms, which is one hour after the call. Every other argument is
     * a constant.
     */
    public static e7.a_2 createFetchPolicy(lp1 provider) {
        return new e7.a_2(System.currentTimeMillis() + 3600000, new n0.w_2(8, 4, 6, 0), new sp(true, false, false), 10.0d, 1.2d, 60);
    }

    @Override
    public final e7.a_2 d(lp1 provider, JSONObject json) {
        return createFetchPolicy(provider);
    }

    @Override
    public final void b() {
    }

    @Override
    public final String c() {
        // Returns null for every kind.
        return null;
    }

    @Override
    public final Object a_6() {
        // Each case fetches a provider singleton through the static b holder and casts it. It
        // calls getClass only so that a null provider throws before the static flag is read. The
        // flag's a() result is then unboxed and boxed again into the Object return.
        switch (this.kind) {
            // Kinds 0 to 4, 6 to 8, 10, 12 and the default branch all return a Boolean. Only kinds
            // 5, 9 and 11 return an Integer.
            case 0:
                ((aa_2) (ba_2) y9_2.b.get()).getClass();
                return ((Boolean) aa_2.d.a()).booleanValue();
            case 1:
                ((b9_2) (y8_2) z8_2.b.get()).getClass();
                return ((Boolean) b9_2.a.a()).booleanValue();
            case 2:
                ((h9_2) (e9_2) f9_2.b.get()).getClass();
                return ((Boolean) h9_2.a.a()).booleanValue();
            case 3:
                ((t9_2) (q9_2) r9.b.get()).getClass();
                return ((Boolean) t9_2.e.a()).booleanValue();
            case 4:
                ((t9_2) (q9_2) r9.b.get()).getClass();
                return ((Boolean) t9_2.b.a()).booleanValue();
            case 5:
                ((m7_2) (n7_2) k7_2.b.get()).getClass();
                // Long flags are narrowed to int, which keeps only the low 32 bits. For example,
                // 4294967297L becomes 1.
                return (int) ((Long) m7_2.U.a()).longValue();
            case 6:
                ((t9_2) (q9_2) r9.b.get()).getClass();
                return ((Boolean) t9_2.c.a()).booleanValue();
            case 7:
                ((t9_2) (q9_2) r9.b.get()).getClass();
                return ((Boolean) t9_2.a.a()).booleanValue();
            case 8:
                ((z9_2) (w9_2) x9_2.b.get()).getClass();
                return ((Boolean) z9_2.a.a()).booleanValue();
            case 9:
                ((m7_2) (n7_2) k7_2.b.get()).getClass();
                return (int) ((Long) m7_2.N.a()).longValue();
            case 10:
                ((e8_2) (f8_2) c8_2.b.get()).getClass();
                return ((Boolean) e8_2.a.a()).booleanValue();
            case 11:
                ((m7_2) (n7_2) k7_2.b.get()).getClass();
                return (int) ((Long) m7_2.L.a()).longValue();
            case 12:
                ((w8_2) (x8_2) u8_2.b.get()).getClass();
                return ((Boolean) w8_2.b.a()).booleanValue();
            // Reached by any kind outside 0 to 12, including the 16 set by the no-argument
            // constructor.
            default:
                ((d8_2) (a8_2) b8_2.b.get()).getClass();
                return ((Boolean) d8_2.a.a()).booleanValue();
        }
    }

    @Override
    public final void e(Bundle bundle) {
        // The bundle is not forwarded anywhere. The only effect is this fixed message on the
        // shared v6.d_2.a logger.
        v6.d_2.a.c("Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
    }

    @Override
    public final void f(String str, long j) {
    }

    @Override
    public final Object then(Task task) {
        // Only a failure is logged, together with the task's exception. Success and failure both
        // return null, so a continuation chained after this one always receives a null result.
        if (!task.isSuccessful()) {
            v6.d_2.a.d("Error fetching settings.", task.getException());
        }
        return null;
    }

    @Override
    public final Object p() {
        // Each call returns a new empty instance, so callers never share a container. TreeSet and
        // TreeMap, built without a comparator, need elements or keys that are mutually comparable.
        // Any kind outside 25 to 28 gets c8.m_2(true).
        switch (this.kind) {
            case 25:
                return new TreeSet();
            case 26:
                return new ArrayDeque();
            case 27:
                return new ConcurrentSkipListMap();
            case 28:
                return new TreeMap();
            default:
                return new c8.m_2(true);
        }
    }
}
