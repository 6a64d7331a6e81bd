/*
 * Agent identified by an integer id and printed as just that id.
 */
package Entities;

public class Agent {

    private int id;

    public Agent(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return String.valueOf(this.id);
    }
}
