/*
 * Receives the new countdown text each time the shown seconds change.
 */
package hsr.pma.memorization.model;

public interface TimerTickListener {
    void refreshTimerText(String text);
}
