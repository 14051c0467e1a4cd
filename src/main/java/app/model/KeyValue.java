/*
 * Holds a name and its data string, readable only through getters.
 */
package app.model;

/**
 * 键值对
 */
public final class KeyValue {
    private String data;
    private String name;

    public String getData() {
        return data;
    }

    public String getName() {
        return name;
    }
}
