package Select;

import Entities.CredibilityElement;

import java.util.List;
import java.util.Set;

public abstract class Select_2 implements SelectFunction {

    /**
     * Returns true when some tuple of x is already in out.
     */
    public boolean intersect(Set<CredibilityElement> out, List<CredibilityElement> x) {
        boolean toReturn = false;
        for (CredibilityElement tup : x) {
            toReturn = toReturn || out.contains(tup);
        }
        return toReturn;
    }
}
