/*
 * Declares five kinds of load error, ending with UNKNOWN.
 */
package app.io;

public enum LoadErrorType {
    IO_ERROR,
    DECODING_ERROR,
    NETWORK_DENIED,
    OUT_OF_MEMORY,
    UNKNOWN
}
