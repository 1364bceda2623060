/*
 * Part of the AppLovin MAX stand-in, not a class of the SDK: the error with which each of the
 * stand-in's ads fails to load (code 204, no fill).
 */
package com.applovin.mediation;

public final class NoFillError implements MaxError {
    @Override
    public int getCode() {
        return 204;
    }

    @Override
    public String getMessage() {
        return "No fill: the AppLovin stand-in never loads an ad.";
    }

    @Override
    public String toString() {
        return "MaxError{code=204, message=" + getMessage() + "}";
    }
}
