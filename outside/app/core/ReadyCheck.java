/*
 * Declares a single check that reports whether an implementer is ready.
 */
package app.core;

public interface ReadyCheck
{
    boolean isReady();
}
