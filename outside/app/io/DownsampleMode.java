/*
 * Declares six downsampling choices; their declaration order fixes each ordinal.
 */
package app.io;

public enum DownsampleMode {
    NONE,
    NONE_SAFE,
    IN_SAMPLE_POWER_OF_2,
    IN_SAMPLE_INT,
    EXACTLY,
    EXACTLY_STRETCHED
}
