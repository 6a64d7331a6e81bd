package Select;

import Entities.CredibilityElement;

import java.util.List;
import java.util.Set;

public abstract class Select_2 implements SelectFunction {

    /**
     * Returns false for any input.
     */
    public boolean intersect(Set<CredibilityElement> out, List<CredibilityElement> x) {
        return false;
    }
}
