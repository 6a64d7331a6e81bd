/*
 * Exercises the four select functions on lists of kernels; each function returns the set of tuples
 * it picks from them.
 */
package Select;

import static Factorys.Tuples.set;
import static Factorys.Tuples.t;
import static org.junit.Assert.*;

import Entities.CredibilityElement;

import Factorys.ContextFactory;

import Sets.Credibility_order;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class SelectTest {

    private final Credibility_order order = new Credibility_order(ContextFactory.getContext(0));

    private static List<CredibilityElement> kernel(CredibilityElement... tuples) {
        return new LinkedList<>(Arrays.asList(tuples));
    }

    @Test
    public void tsfTakesWholeKernelsThatShareNoPick() {
        // The second kernel holds (2,3), which was already picked from the first, so it is skipped
        // and only (5,6) is added from the third.
        List<List<CredibilityElement>> kernels = Arrays.asList(kernel(t(1, 2), t(2, 3)), kernel(t(2, 3), t(3, 4)), kernel(t(5, 6)));
        assertEquals(set(t(1, 2), t(2, 3), t(5, 6)), new TSF().select(this.order, kernels));
    }

    @Test
    public void rsfTakesOneTupleOfEachKernelThatSharesNoPick() {
        List<CredibilityElement> first = kernel(t(1, 2), t(2, 3));
        List<CredibilityElement> second = kernel(t(5, 6), t(6, 7));
        // The shared kernel is skipped whatever RSF picks; repeated, as a pick of (8,9) would hide it.
        for (int run = 0; run < 20; run++) {
            Set<CredibilityElement> picked = new RSF().select(this.order, Arrays.asList(kernel(t(8, 9)), kernel(t(8, 9), t(9, 10)), first, second));
            assertEquals(3, picked.size());
            assertTrue(picked.contains(t(8, 9)));
            picked.retainAll(first);
            assertEquals(1, picked.size());
        }
    }

    @Test
    public void lcsfTakesTheTupleThatStartsAChain() {
        // (1,2) starts the chain 1,2,3,4 in the first kernel. The second kernel holds that pick
        // and is skipped, so (0,1) is never chosen.
        List<List<CredibilityElement>> kernels = Arrays.asList(kernel(t(3, 4), t(1, 2), t(2, 3)), kernel(t(0, 1), t(1, 2)), kernel(t(6, 7), t(5, 6)));
        assertEquals(set(t(1, 2), t(5, 6)), new LCSF().select(this.order, kernels));
    }

    @Test
    public void csfKeepsTheLargestClosureAndLeavesTheOrderAsItCame() {
        this.order.addTuples(set(t(3, 1), t(0, 1), t(1, 2), t(2, 3)));
        Set<CredibilityElement> before = this.order.tuples();
        // Dropping (2,3) leaves the chains 3,1,2 and 0,1,2, whose closure has five pairs, while
        // dropping (1,2) leaves four. The expected pick is therefore the tuple whose loss keeps
        // the larger closure, and the order itself must stay untouched.
        assertEquals(set(t(2, 3)), new CSF().select(this.order, Arrays.asList(kernel(t(1, 2), t(2, 3)))));
        assertEquals(before, this.order.tuples());
        assertEquals(4, this.order.size());

        this.order.removeTuples(set(t(1, 2), t(2, 3)));
        // With both kernel tuples already gone from the order, CSF still picks (2,3) and must not
        // put them back.
        assertEquals(set(t(2, 3)), new CSF().select(this.order, Arrays.asList(kernel(t(1, 2), t(2, 3)))));
        assertEquals(set(t(3, 1), t(0, 1)), this.order.tuples());
    }
}
