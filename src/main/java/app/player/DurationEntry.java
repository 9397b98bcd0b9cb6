/*
 * Immutable id and name pair, one per row that getEntries returns.
 */
package app.player;

public class DurationEntry {

    public final int id;
    public final String name;

    public DurationEntry(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
