package app.weather.db;

/**
 * Three shared instances, built once when the class first initializes.
 */
public abstract class ThreadPools {

    public static final SchemaMigration codeFour = new SchemaMigration(4);

    public static final SchemaMigration codeFive = new SchemaMigration(5);

    public static final SchemaMigration codeSix = new SchemaMigration(6);
}
