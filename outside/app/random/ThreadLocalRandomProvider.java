/*
 * Supplies the Random that RandomProvider.nextInt draws from, taken from the held threadLocal
 * object's get() and cast to Random.
 */
package app.random;

import com.google.android.gms.common.api.internal.o1_2;

import java.util.Random;

import internal.Intrinsics;

public final class ThreadLocalRandomProvider extends RandomProvider {
    public final o1_2 threadLocal = new o1_2(9);

    @Override
    public final Random getRandom() {
        Object random = this.threadLocal.get();
        Intrinsics.g(random, "get(...)");
        return (Random) random;
    }
}
