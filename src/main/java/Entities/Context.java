/*
 * Context identified by an integer id and printed as just that id.
 */
package Entities;

public class Context {

    private int id;

    public Context(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return String.valueOf(this.id);
    }
}
