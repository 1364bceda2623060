package app.weather.bridge

/**
 * Clean-up step queued for a migration that has been applied.
 */
public class SuspendStarter<T>(
  private val migration: StoreMigration<T>,
) : suspend () -> Unit {
  /**
   * Only calls cleanUp; any exception it throws goes to the caller.
   */
  public override suspend fun invoke() {
    migration.cleanUp()
  }
}
