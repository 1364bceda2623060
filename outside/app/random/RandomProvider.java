package app.random;

import java.util.Random;

/**
 * nextInt draws from whatever Random the subclass returns.
 */
public abstract class RandomProvider extends RandomSource {
    public abstract Random getRandom();

    @Override
    public final int nextInt() {
        return getRandom().nextInt();
    }
}
