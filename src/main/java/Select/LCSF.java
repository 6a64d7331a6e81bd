/*
 * For each kernel that shares no tuple with those already chosen, splits the kernel into chains of
 * tuples linked end to start. It then picks one chain at random and returns that chain's first
 * tuple. Chains are built greedily in kernel order and then joined by aplanar.
 */
package Select;

import Entities.CredibilityElement;

import Sets.Credibility_order;

import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class LCSF extends Select_2 {

    @Override
    public Set<CredibilityElement> select(Credibility_order order, List<List<CredibilityElement>> kernels) {
        Set<CredibilityElement> toReturn = new LinkedHashSet<>();
        for (List<CredibilityElement> ker : kernels) {
            // A kernel already cut by an earlier pick is skipped.
            if (!this.intersect(toReturn, ker)) {
                toReturn.add(this.lessCredible(ker));
            }
        }
        return toReturn;
    }

    private CredibilityElement lessCredible(List<CredibilityElement> kernel) {
        List<List<CredibilityElement>> branchs = this.branchs(kernel);
        Random r = new Random();
        CredibilityElement toReturn = branchs.get(r.nextInt(branchs.size())).get(0);
        return toReturn;
    }

    private List<List<CredibilityElement>> branchs(List<CredibilityElement> kernel) {
        List<List<CredibilityElement>> toReturn = new LinkedList<>();
        // Removing elements empties the kernel list passed in, so the kernels select processed are
        // left as empty lists.
        while (!kernel.isEmpty()) {
            CredibilityElement e = kernel.remove(0);
            this.insert_in_possible_branch(toReturn, e);
        }
        this.aplanar(toReturn);
        return toReturn;
    }

    /**
     * Only the first chain that links is extended: e is prepended if the chain starts at e's
     * second agent, appended if it ends at e's first agent, and otherwise starts a new chain.
     */
    private void insert_in_possible_branch(List<List<CredibilityElement>> branchs, CredibilityElement e) {
        List<CredibilityElement> b = new LinkedList<>();

        boolean encontre = false;
        if (branchs.isEmpty()) {
            b.add(e);
            branchs.add(b);
        } else {
            int index = 0;
            while (!encontre && (index < branchs.size())) {
                List<CredibilityElement> b_aux = branchs.get(index);
                if (b_aux.get(0).getAgent1().equals(e.getAgent2())) {
                    b_aux.add(0, e);
                    encontre = true;
                } else if (b_aux.get(b_aux.size() - 1).getAgent2().equals(e.getAgent1())) {
                    b_aux.add(e);
                    encontre = true;
                } else {
                    index++;
                }
            }
            if (!encontre) {
                b.add(e);
                branchs.add(b);
            }
        }
    }

    /**
     * Joins chains that meet end to start. For kernel [(a,b),(c,d),(b,c)], insertion gives
     * [(a,b),(b,c)] and [(c,d)]. Here b1 ends at c, where b2 starts, so they merge into one chain
     * whose first tuple is (a,b).
     */
    private void aplanar(List<List<CredibilityElement>> branchs) {
        int index = 0;
        int index_2 = 1;
        while (index < branchs.size()) {
            while (index_2 < branchs.size()) {
                List<CredibilityElement> b1 = branchs.get(index);
                List<CredibilityElement> b2 = branchs.get(index_2);
                if (b1.get(0).getAgent1().equals(b2.get(b2.size() - 1).getAgent2())) {
                    for (CredibilityElement e : b1) {
                        b2.add(e);
                    }
                    // After b1 is removed, index already points at the following chain, and
                    // index_2 restarts right after it.
                    branchs.remove(index);
                    index_2 = index + 1;
                } else if (b1.get(b1.size() - 1).getAgent2().equals(b2.get(0).getAgent1())) {
                    for (CredibilityElement e : b2) {
                        b1.add(e);
                    }
                    // After b2 is removed, index_2 already points at the next untested chain.
                    branchs.remove(index_2);
                } else {
                    index_2++;
                }
            }
            index++;
            index_2 = index + 1;
        }
    }
}
