/*
 * Holds a single tag string, set once at construction and immutable.
 */
package app.event;

public class EventTag {
    public final String tag;

    public EventTag(String category, int hash, String tag) {
        this.tag = tag;
    }

}
