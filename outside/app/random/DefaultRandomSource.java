/*
 * Draws through the shared RandomSource.randomSource provider: nextFloat uses that provider's
 * Random and nextInt uses its nextInt, while nextInRange is overridden so the base range logic is
 * never used.
 */
package app.random;

import java.io.Serializable;

public final class DefaultRandomSource extends RandomSource implements Serializable {
    public final float nextFloat() {
        RandomProvider provider = RandomSource.randomSource;
        return provider.getRandom().nextFloat();
    }

    @Override
    public final int nextInRange() {
        throw null;
    }

    @Override
    public final int nextInt() {
        RandomProvider provider = RandomSource.randomSource;
        return provider.nextInt();
    }
}
