package Select;

import Entities.CredibilityElement;

import Sets.Credibility_order;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class CSF implements SelectFunction {

    /**
     * For each kernel, picks the tuple whose exclusion keeps the largest transitive closure. The
     * kernel tuples that order holds are taken out first, each probe adds the other kernel tuples
     * and removes them again, and the held ones are put back, so order leaves as it came.
     */
    @Override
    public Set<CredibilityElement> select(Credibility_order order, List<List<CredibilityElement>> kernels) {
        Set<CredibilityElement> toReturn = new LinkedHashSet<>();
        int i;
        int j;
        int k;
        int max;
        int aux;
        for (List<CredibilityElement> ker : kernels) {
            CredibilityElement tup_select = ker.get(0);
            Set<CredibilityElement> held = new LinkedHashSet<>(ker);
            held.retainAll(order.tuples());
            order.removeTuples(held);
            for (i = 1; i < ker.size(); i++) { //Transformo el kernel en una tabu
                order.addTuple(ker.get(i));
            }
            // Baseline is the closure with every tuple except the first. The first tuple stays
            // selected unless another does strictly better, so ties keep the earlier tuple.
            max = order.getTransitiveClausure().size();
            for (i = 1; i < ker.size(); i++) {
                order.removeTuple(ker.get(i));
            }
            for (i = 1; i < ker.size(); i++) {
                CredibilityElement tup_aux = ker.get(i);
                for (j = 0; j < i; j++) { //Transformo el kernel a partir de tup_aux en una tabu
                    order.addTuple(ker.get(j));
                }
                for (k = i + 1; k < ker.size(); k++) {
                    order.addTuple(ker.get(k));
                }
                aux = order.getTransitiveClausure().size();
                if (max < aux) {
                    max = aux;
                    tup_select = tup_aux;
                }
                for (j = 0; j < i; j++) {
                    order.removeTuple(ker.get(j));
                }
                for (k = i + 1; k < ker.size(); k++) {
                    order.removeTuple(ker.get(k));
                }
            }
            order.addTuples(held);
            toReturn.add(tup_select);
        }
        return toReturn;
    }
}
