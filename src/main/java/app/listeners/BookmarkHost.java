/*
 * Declares no methods, so implementing it requires nothing.
 */
package app.listeners;

public interface BookmarkHost {
}
