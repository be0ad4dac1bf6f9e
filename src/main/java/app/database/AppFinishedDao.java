/*
 * Empty interface implemented by AppFinishedDaoImpl; it declares no methods.
 */
package app.database;

public interface AppFinishedDao {
}
