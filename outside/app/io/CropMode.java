/*
 * Declares two image fitting choices, FIT_INSIDE and CROP, with no other members.
 */
package app.io;

public enum CropMode {
    FIT_INSIDE,
    CROP
}
