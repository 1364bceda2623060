/*
 * Declares three places a loaded item can come from: network, disc or memory.
 */
package app.io;

public enum LoadSource {
    NETWORK,
    DISC_CACHE,
    MEMORY_CACHE
}
