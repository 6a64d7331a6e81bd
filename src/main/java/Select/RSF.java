/*
 * Picks one tuple uniformly at random from each kernel that shares no tuple with those already
 * picked, so the result depends on kernel order.
 */
package Select;

import Entities.CredibilityElement;

import Sets.Credibility_order;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class RSF extends Select_2 {

    @Override
    public Set<CredibilityElement> select(Credibility_order order, List<List<CredibilityElement>> kernels) {
        Random r = new Random();
        Set<CredibilityElement> toReturn = new LinkedHashSet<>();
        for (List<CredibilityElement> ker : kernels) {
            if (!this.intersect(toReturn, ker)) {
                toReturn.add(ker.get(r.nextInt(ker.size())));
            }
        }
        return toReturn;
    }
}
