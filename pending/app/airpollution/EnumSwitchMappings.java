package app.airpollution;

import app.model.AdsState;
import app.model.WeatherType;

/* Ordinal-to-case tables for switches over enums. */
public abstract class EnumSwitchMappings {
    public static final int[] $SwitchMap$app$model$AdsState;

    static {
        // Writes up to index 1 assume AdsState has at least two constants. A shorter enum raises
        // ArrayIndexOutOfBoundsException, which these catches do not handle.
        int[] iArr = new int[AdsState.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError ignored) {

        }
        $SwitchMap$app$model$AdsState = iArr;
        // Writes up to index 14 need WeatherType to have at least 15 constants.
        int[] iArr2 = new int[WeatherType.values().length];
        try {
            // Ordinal 4 gets label 1. Ordinals 0–3 then get 2–5, and 5–14 get 6–15.
            iArr2[4] = 1;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            iArr2[0] = 2;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            iArr2[1] = 3;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            iArr2[2] = 4;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            iArr2[3] = 5;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            iArr2[5] = 6;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            iArr2[6] = 7;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            iArr2[7] = 8;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            iArr2[8] = 9;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            iArr2[9] = 10;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            iArr2[10] = 11;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            iArr2[11] = 12;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            iArr2[12] = 13;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            iArr2[13] = 14;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            iArr2[14] = 15;
        } catch (NoSuchFieldError ignored) {

        }
    }
}
