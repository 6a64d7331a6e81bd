/*
 * Pair of contexts recording one taxonomy edge, with the first constructor argument as the parent
 * and the second as the child.
 */
package Entities;

public class TaxonomyElement {

    private Context context_1;
    private Context context_2;

    public TaxonomyElement(Context ctx1, Context ctx2) {
        this.context_1 = ctx1;
        this.context_2 = ctx2;
    }

    public Context getFather() {
        return this.context_1;
    }

    public Context getChild() {
        return this.context_2;
    }

    @Override
    public boolean equals(Object o) {
        // Casts without a type check and compares both contexts by reference, so equality means
        // the very same parent and child objects.
        TaxonomyElement t = (TaxonomyElement) o;
        boolean toReturn = t != null;
        toReturn = toReturn && (this.context_1 == t.getFather());
        toReturn = toReturn && (this.context_2 == t.getChild());
        return toReturn;
    }

    @Override
    public int hashCode() {
        // Symmetric sum, so an edge and its reverse land in the same hash bucket.
        return this.context_1.hashCode() + this.context_2.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("HTup = (").append(this.context_1.toString()).append(",").append(this.context_2.toString()).append(")").toString();
    }
}
