/*
 * Ordered pair of agents forming one credibility tuple; complement() returns the reversed pair
 * from CredibilityElementFactory, which caches one object per ordered pair.
 */
package Entities;

import Factorys.CredibilityElementFactory;

public class CredibilityElement {

    private Agent agent_1;
    private Agent agent_2;

    public CredibilityElement(Agent ag1, Agent ag2) {
        this.agent_1 = ag1;
        this.agent_2 = ag2;
    }

    public Agent getAgent1() {
        return agent_1;
    }

    public Agent getAgent2() {
        return agent_2;
    }

    @Override
    public boolean equals(Object o) {
        // Identity equality, so sets and containsAll match tuples only when they are the same
        // interned object.
        return this == o;
    }

    public CredibilityElement complement() {
        return CredibilityElementFactory.getTuple(agent_2, agent_1);
    }

    @Override
    public int hashCode() {
        // Symmetric sum: (a,b) and (b,a) share a hash code while staying unequal.
        return this.agent_1.hashCode() + this.agent_2.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("(").append(this.agent_1.toString()).append(",").append(this.agent_2.toString()).append(")").toString();
    }
}
