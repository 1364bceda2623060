package app.util;

/**
 * The app's dependency modules (app, network, database, location). The providers in app/di2 hold
 * one each; the modules keep no state.
 */
public final class DependencyModule {
}
