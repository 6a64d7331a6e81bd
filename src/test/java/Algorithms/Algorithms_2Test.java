/*
 * Checks both ways of extending the leaf's credibility order up a root, middle, leaf chain.
 * Compilation merges every ancestor, while by demand stops once the two given agents become
 * comparable. A shared helper states what a full merge must contain, so both tests judge a
 * complete result the same way.
 */
package Algorithms;

import static Factorys.Tuples.set;
import static Factorys.Tuples.t;
import static org.junit.Assert.*;

import Entities.Context;
import Entities.CredibilityElement;
import Entities.TaxonomyElement;

import Factorys.AgentFactory;
import Factorys.ContextFactory;

import Select.CSF;

import Sets.Credibility_base;
import Sets.Credibility_order;
import Sets.Taxonomy;

import java.util.Set;

import org.junit.Before;
import org.junit.Test;

public class Algorithms_2Test {

    private final Context root = ContextFactory.getContext(0);
    private final Context middle = ContextFactory.getContext(1);
    private final Context leaf = ContextFactory.getContext(2);
    private final Credibility_base b = new Credibility_base();
    private final Taxonomy h = new Taxonomy();

    /**
     * The leaf's (3,1) closes a cycle with the root's (1,2),(2,3), and the leaf's (4,5) opposes
     * the middle's (5,4).
     */
    @Before
    public void chain() {
        this.h.addTaxonomyElement(new TaxonomyElement(this.root, this.middle));
        this.h.addTaxonomyElement(new TaxonomyElement(this.middle, this.leaf));
        this.b.addCredibilityElement(this.root, t(1, 2));
        this.b.addCredibilityElement(this.root, t(2, 3));
        this.b.addCredibilityElement(this.root, t(7, 6));
        this.b.addCredibilityElement(this.middle, t(5, 4));
        this.b.addCredibilityElement(this.middle, t(6, 4));
        this.b.addCredibilityElement(this.leaf, t(3, 1));
        this.b.addCredibilityElement(this.leaf, t(4, 5));
    }

    /**
     * The leaf's tuples and the ancestors' non-conflicting ones survive. The middle's (5,4) is
     * dropped because the leaf holds its reverse (4,5). The XOR demands that exactly one of the
     * root's (1,2) and (2,3) stays, which breaks the cycle 1,2,3,1 that the leaf's (3,1) closes.
     */
    private void assertMergedUpToTheRoot(Credibility_order extended) {
        Set<CredibilityElement> tuples = extended.tuples();
        assertTrue(tuples.containsAll(set(t(3, 1), t(4, 5), t(6, 4), t(7, 6))));
        assertFalse(tuples.contains(t(5, 4)));
        assertTrue(tuples.contains(t(1, 2)) ^ tuples.contains(t(2, 3)));
        assertFalse(extended.existCycle());
    }

    @Test
    public void compilationMergesEveryAncestorAndBreaksTheCycle() {
        Credibility_order extended = Algorithms_2.getExtendedOrderCompilation(this.b, this.h, this.leaf, new CSF());
        assertMergedUpToTheRoot(extended);
        // The orders stored in the base must come out of compilation unchanged.
        assertEquals(set(t(1, 2), t(2, 3), t(7, 6)), this.b.getCredibilityOrder(this.root).tuples());
        assertEquals(set(t(5, 4), t(6, 4)), this.b.getCredibilityOrder(this.middle).tuples());
        assertEquals(set(t(3, 1), t(4, 5)), this.b.getCredibilityOrder(this.leaf).tuples());
    }

    @Test
    public void byDemandStopsOnceTheAgentsCompare() {
        // Agents 6 and 4 become comparable once the middle's (6,4) is merged, so the root is never
        // reached and none of (7,6), (1,2) or (2,3) appear.
        Credibility_order stopped = Algorithms_2.getExtendedOrderByDemand(this.b, this.h, this.leaf, new CSF(), AgentFactory.getAgent(6), AgentFactory.getAgent(4));
        assertEquals(set(t(3, 1), t(4, 5), t(6, 4)), stopped.tuples());
        // Agents 8 and 9 are in no tuple and never become comparable, which forces a merge all the
        // way to the root.
        assertMergedUpToTheRoot(Algorithms_2.getExtendedOrderByDemand(this.b, this.h, this.leaf, new CSF(), AgentFactory.getAgent(8), AgentFactory.getAgent(9)));
    }
}
