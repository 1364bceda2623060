/*
 * Holds Room's schema steps; SchemaMigration(kind) migrates kind-3 to kind-2, so 4 gives 1 to 2.
 */
package app.weather.db;

public abstract class Migrations {

    public static final SchemaMigration MIGRATION_1_2 = new SchemaMigration(4);

    public static final SchemaMigration MIGRATION_2_3 = new SchemaMigration(5);

    public static final SchemaMigration MIGRATION_3_4 = new SchemaMigration(6);
}
