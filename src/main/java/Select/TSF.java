/*
 * Returns every tuple of each kernel that shares no tuple with those already taken.
 */
package Select;

import Entities.CredibilityElement;

import Sets.Credibility_order;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class TSF extends Select_2 {

    @Override
    public Set<CredibilityElement> select(Credibility_order order, List<List<CredibilityElement>> kernels) {
        Set<CredibilityElement> toReturn = new LinkedHashSet<>();
        for (List<CredibilityElement> ker : kernels) {
            if (!this.intersect(toReturn, ker)) {
                // Kernels [x,y] then [y,z] yield only {x,y}, since the second overlaps the first.
                toReturn.addAll(ker);
            }
        }
        return toReturn;
    }
}
