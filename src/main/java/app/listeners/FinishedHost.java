/*
 * Declares no methods; FinishedFragApp implements it without adding anything.
 */
package app.listeners;

public interface FinishedHost {
}
