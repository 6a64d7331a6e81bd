/*
 * Contract for choosing, from an order and its kernels, the set of tuples the merge algorithms
 * remove.
 */
package Select;

import Entities.CredibilityElement;

import Sets.Credibility_order;

import java.util.List;
import java.util.Set;

public interface SelectFunction {

    Set<CredibilityElement> select(Credibility_order order, List<List<CredibilityElement>> kernels);
}
