package app.di;

/**
 * Only its type matters: a null of it picks one constructor overload of the injector classes.
 */
public final class ServiceTrigger {
    private ServiceTrigger() {
    }
}
