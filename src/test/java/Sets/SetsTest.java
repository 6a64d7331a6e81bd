/*
 * Checks the set structures: path, cycle and reachability queries on a plain order; the cycle
 * guard and agent comparison of a credibility order; per-context storage and removal in the base;
 * and parent, child, leaf and root queries on a taxonomy.
 */
package Sets;

import static Factorys.Tuples.set;
import static Factorys.Tuples.t;
import static org.junit.Assert.*;

import Entities.Context;
import Entities.TaxonomyElement;

import Factorys.AgentFactory;
import Factorys.ContextFactory;

import java.util.Arrays;

import org.junit.Test;

public class SetsTest {

	@Test
	public void orderPathsCyclesAndSize() {
		// Agent 4 lies on both paths, so it must be unblocked after the first one.
		Order diamond = new Order(set(t(1, 2), t(1, 3), t(2, 4), t(3, 4), t(4, 5)));
		// With false only one path is returned; with true every path is returned, here the one
		// through 2 before the one through 3.
		assertEquals(1, diamond.paths(AgentFactory.getAgent(1), AgentFactory.getAgent(5), false).size());
		assertEquals(Arrays.asList(Arrays.asList(t(1, 2), t(2, 4), t(4, 5)), Arrays.asList(t(1, 3), t(3, 4), t(4, 5))),
				diamond.paths(AgentFactory.getAgent(1), AgentFactory.getAgent(5), true));
		// belong tests reachability, not membership: (1,5) is not a stored tuple but follows from
		// the chain through 4.
		assertTrue(diamond.belong(t(1, 5)));
		assertFalse(diamond.belong(t(5, 1)));
		assertFalse(diamond.existCycle());

		Order triangle = new Order(set(t(1, 2), t(2, 3), t(3, 1)));
		assertTrue(triangle.existCycle());
		assertEquals(Arrays.asList(Arrays.asList(t(1, 2), t(2, 3), t(3, 1))), triangle.cycles(AgentFactory.getAgent(1)));
		// The filter keeps only its own tuples in the reported cycle, so (1,2) is left out.
		assertEquals(Arrays.asList(Arrays.asList(t(2, 3), t(3, 1))),
				triangle.cycles_filtering(AgentFactory.getAgent(1), set(t(2, 3), t(3, 1))));

		// A duplicate add and the removal of an absent tuple must both leave the size at 3.
		triangle.addTuple(t(1, 2));
		triangle.removeTuple(t(4, 5));
		assertEquals(3, triangle.size);
		triangle.removeTuples(set(t(1, 2), t(2, 3)));
		assertEquals(1, triangle.size);
		assertEquals(set(t(3, 1)), triangle.tuples());
	}

	@Test
	public void credibilityOrderRefusesCyclesComparesAndCloses() {
		Credibility_order order = new Credibility_order(ContextFactory.getContext(0), set(t(2, 3), t(3, 4), t(1, 2)));
		// (4,1) would close 1,2,3,4,1, so it is refused and the order keeps its three tuples.
		assertFalse(order.addCredibilityElement(t(4, 1)));
		assertEquals(set(t(2, 3), t(3, 4), t(1, 2)), order.tuples());

		// A tuple (a,b) makes a less credible than b through any chain: 1 reaches 4, 2 reaches 4,
		// and 5 appears in no tuple.
		assertEquals(Credibility_order.LESS_CREIBLE, order.compareAgents(AgentFactory.getAgent(1), AgentFactory.getAgent(4)));
		assertEquals(Credibility_order.MORE_CREIBLE, order.compareAgents(AgentFactory.getAgent(4), AgentFactory.getAgent(2)));
		assertEquals(Credibility_order.INCOMPARABLE, order.compareAgents(AgentFactory.getAgent(1), AgentFactory.getAgent(5)));

		// Source 2 is explored first, so source 1 reuses the closure of an explored agent.
		Credibility_order closure = order.getTransitiveClausure();
		// A chain of four agents closes to 4 times 3 over 2, which gives six ordered pairs.
		assertEquals(set(t(1, 2), t(1, 3), t(1, 4), t(2, 3), t(2, 4), t(3, 4)), closure.tuples());
		assertEquals(6, closure.size());

		Credibility_order copy = order.clone();
		copy.addCredibilityElement(t(4, 5));
		order.removeTuple(t(1, 2));
		// The clone and the original change independently: neither sees the other's add or
		// removal.
		assertEquals(set(t(2, 3), t(3, 4), t(1, 2), t(4, 5)), copy.tuples());
		assertEquals(set(t(2, 3), t(3, 4)), order.tuples());
	}

	@Test
	public void credibilityBaseKeepsOneOrderPerContext() {
		Context c0 = ContextFactory.getContext(0);
		Context c1 = ContextFactory.getContext(1);
		Credibility_base b = new Credibility_base();
		assertTrue(b.addCredibilityElement(c0, t(1, 2)));
		assertFalse(b.addCredibilityElement(c0, t(2, 1)));
		b.addCredibilityElement(c1, t(3, 4));
		Credibility_order order0 = b.getCredibilityOrder(c0);
		assertSame(c0, order0.getContext());
		assertEquals(set(t(1, 2)), order0.tuples());

		b.removeCredibilityElements(c0);
		// Removing a context drops its order from the base and also empties the order object
		// handed out earlier.
		assertNull(b.getCredibilityOrder(c0));
		assertEquals(0, order0.size());
		Credibility_order order1 = b.getCredibilityOrder(c1);
		assertEquals(set(t(3, 4)), order1.tuples());

		b.removeCredibilityElements();
		assertNull(b.getCredibilityOrder(c1));
		assertEquals(0, order1.size());
	}

	@Test
	public void taxonomyOnATreeWithTwoBranches() {
		Context c0 = ContextFactory.getContext(0);
		Context c1 = ContextFactory.getContext(1);
		Context c2 = ContextFactory.getContext(2);
		Context c3 = ContextFactory.getContext(3);
		Taxonomy h = new Taxonomy();
		h.addTaxonomyElement(new TaxonomyElement(c0, c1));
		h.addTaxonomyElement(new TaxonomyElement(c0, c2));
		h.addTaxonomyElement(new TaxonomyElement(c1, c3));
		assertSame(c1, h.getFather(c3));
		assertNull(h.getFather(c0));
		assertEquals(set(c1, c2), h.getChilds(c0));
		// getChilds returns direct children only, so grandchild 3 is left out; the leaves are the
		// contexts with no children.
		assertEquals(set(c2, c3), h.getLeafs());
		assertEquals(set(c0), h.getRoots());
		assertEquals(set(c0, c1, c2, c3), h.getContexts());
	}
}
