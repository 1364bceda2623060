/*
 * Passes its migration list and the initializer API to MigrationInitializer.runMigrations when
 * invoked.
 */
package app.weather.bridge

public class ListSuspendJob<T>(
  private val jobs: List<StoreMigration<T>>
) : suspend (DataStoreInitializerApi<T>) -> Unit {
  public override suspend fun invoke(api: DataStoreInitializerApi<T>) {
    MigrationInitializer.runMigrations(jobs, api)
  }
}
