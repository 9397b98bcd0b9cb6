/*
 * Implements FadeTarget, which declares no methods, so it adds no behaviour.
 */
package app.player;

public class FadeListener implements FadeTarget {
}
