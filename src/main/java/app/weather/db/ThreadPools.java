package app.weather.db;

import i2.c0_2;

/**
 * Three shared instances, built once when the class first initializes.
 */
public abstract class ThreadPools {

    public static final c0_2 codeFour = new c0_2(4);

    public static final c0_2 codeFive = new c0_2(5);

    public static final c0_2 codeSix = new c0_2(6);
}
