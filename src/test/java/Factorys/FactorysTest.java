/*
 * Checks that the agent, context and tuple factories hand back one shared instance per key, so
 * identity comparisons hold throughout.
 */
package Factorys;

import static Factorys.Tuples.t;
import static org.junit.Assert.*;

import org.junit.Test;

public class FactorysTest {

    @Test
    public void internsAndClampsIds() {
        assertSame(AgentFactory.getAgent(7), AgentFactory.getAgent(7));
        assertNotSame(AgentFactory.getAgent(7), AgentFactory.getAgent(8));
        // Ids past the limit clamp to the last slot, max minus one, instead of failing.
        assertSame(AgentFactory.getAgent(AgentFactory.getMaxAgents() - 1), AgentFactory.getAgent(AgentFactory.getMaxAgents() + 5));
        assertSame(ContextFactory.getContext(3), ContextFactory.getContext(3));
        assertSame(ContextFactory.getContext(ContextFactory.getMaxAgents() - 1), ContextFactory.getContext(ContextFactory.getMaxAgents()));
        // Negative context ids are not clamped: -1 gets its own interned context, which prints as
        // -1.
        assertSame(ContextFactory.getContext(-1), ContextFactory.getContext(-1));
        assertEquals("-1", ContextFactory.getContext(-1).toString());
        assertSame(t(1, 2), t(1, 2));
        assertNotSame(t(1, 2), t(2, 1));
        assertSame(t(2, 1), t(1, 2).complement());
    }
}
