/*
 * Empty interface implemented by TabDaoImpl; it declares no methods.
 */
package app.database;

public interface TabDao {
}
