/*
 * Supplies randomness from the calling thread's ThreadLocalRandom: b() gives an int from 150 up to
 * 254, since nextInt excludes its upper bound, and c() returns that per-thread generator itself.
 */
package app.random2;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import la.i_2;

public final class ColorRandomSource extends ma.a_2 {
    public ColorRandomSource() {
    }

    @Override
    public int b() {
        return ThreadLocalRandom.current().nextInt(150, 255);
    }

    @Override
    public Random c() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        i_2.g(current, "current(...)");
        return current;
    }
}
