package app.random;

import java.util.Random;

/**
 * nextInt2 draws from whatever Random the subclass returns.
 */
public abstract class RandomProvider extends RandomSource {
    public abstract Random getRandom();

    @Override
    public final int nextInt2() {
        return getRandom().nextInt();
    }
}
