/*
 * Empty class; the database, DAO and tunnel providers take one and store it without reading it.
 */
package app.di.providers;

public final class DatabaseModule {}
