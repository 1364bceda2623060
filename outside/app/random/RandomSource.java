/*
 * Abstract integer source holding two shared instances that are built once when the class loads,
 * plus nextInRange, which draws from nextInt by rejection.
 */
package app.random;

import app.random2.ColorRandomSource;

public abstract class RandomSource {
    public static final DefaultRandomSource defaultSource;
    public static final RandomProvider randomSource;

    static {
        DefaultRandomSource source = new DefaultRandomSource();
        defaultSource = source;

        Integer sdkInt = platform.ApiLevel.sdkInt;
        // ThreadLocalRandomProvider is chosen only when sdkInt is known and below 34; a null
        // sdkInt selects ColorRandomSource.
        randomSource = (sdkInt != null && sdkInt.intValue() < 34) ? new ThreadLocalRandomProvider() : new ColorRandomSource();
    }

    public abstract int nextInt();

    public int nextInRange() {
        int result;
        int trim;
        // draws again while the value falls into the incomplete top bucket (the sum overflows)
        do {
            result = nextInt() >>> 1;
            // Example: nextInt giving 1000 shifts to 500 and trim is 80; the check 500 - 80 + 104
            // = 524 passes, so 230 is returned. Results span 150 to 254.
            trim = result % 105;
        } while (result - trim + 104 < 0);
        return 150 + trim;
    }
}
