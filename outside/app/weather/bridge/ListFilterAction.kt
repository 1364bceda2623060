package app.weather.bridge

/**
 * Runs each migration that asks for it over the data in turn and queues its clean-up step.
 */
class ListFilterAction<T>(
    private val migrations: List<StoreMigration<T>>,
    private val cleanUps: MutableList<suspend () -> Unit>,
  ) : suspend (T) -> T {
  override suspend fun invoke(startingData: T): T {
    var data = startingData
    // Order matters: each migration sees the output of the ones before it.
    for (migration in migrations) {
      if (migration.shouldMigrate(data)) {
        // Queued before migrate runs, so a migration that throws still has its clean-up listed.
        cleanUps.add(SuspendStarter(migration))
        data = migration.migrate(data)
      }
    }
    return data
  }
}
