/*
 * Builds ordinal-indexed case-label tables for AdsState and WeatherType once, when the class is
 * loaded, each sized to its enum's constant count. Indexing a table with a constant's ordinal
 * gives that constant's label. Labels start at 1, so a slot left at 0 matches no label.
 */
package app.airpollution;

import app.model.AdsState;
import app.model.WeatherType;

/* Ordinal-to-case tables for switches over enums. */
public abstract class EnumSwitchMappings {
    /**
     * Length is AdsState.values().length. Ordinal 0 holds 1, ordinal 1 holds 2, and any later
     * ordinal keeps 0.
     */
    public static final int[] $SwitchMap$app$model$AdsState;

    static {
        // Writes up to index 1 assume AdsState has at least two constants. A shorter enum raises
        // ArrayIndexOutOfBoundsException, which these catches do not handle.
        int[] adsStateCases = new int[AdsState.values().length];
        // Each write sits in its own try, so a caught error on one slot leaves that slot at 0 and
        // the remaining writes still run.
        try {
            adsStateCases[0] = 1;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            adsStateCases[1] = 2;
        } catch (NoSuchFieldError ignored) {

        }
        // The field is set only after both writes, so readers see the finished array.
        $SwitchMap$app$model$AdsState = adsStateCases;
        // Writes up to index 14 need WeatherType to have at least 15 constants.
        int[] weatherTypeCases = new int[WeatherType.values().length];
        try {
            // Ordinal 4 gets label 1. Ordinals 0–3 then get 2–5, and 5–14 get 6–15.
            weatherTypeCases[4] = 1;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            // Ordinal 0 gets label 2 rather than 1 because label 1 already went to ordinal 4.
            weatherTypeCases[0] = 2;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            weatherTypeCases[1] = 3;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            weatherTypeCases[2] = 4;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            weatherTypeCases[3] = 5;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            weatherTypeCases[5] = 6;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            weatherTypeCases[6] = 7;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            weatherTypeCases[7] = 8;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            weatherTypeCases[8] = 9;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            weatherTypeCases[9] = 10;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            weatherTypeCases[10] = 11;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            weatherTypeCases[11] = 12;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            weatherTypeCases[12] = 13;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            weatherTypeCases[13] = 14;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            // Ordinal 14 gets the highest label, 15.
            weatherTypeCases[14] = 15;
        } catch (NoSuchFieldError ignored) {

        }
    }
}
