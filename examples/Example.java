/*
 * Builds a three-level chain of contexts (root, child, leaf) in a taxonomy and fills a credibility
 * base with agent tuples for each context. It then prints the leaf's extended order once for each
 * of four select functions, and once on demand for agents 4 and 3. The base and the taxonomy are
 * complete before either algorithm is called, since every call takes both as arguments.
 */
import Algorithms.Algorithms_2;
import Entities.Agent;
import Entities.Context;
import Entities.TaxonomyElement;
import Factorys.AgentFactory;
import Factorys.ContextFactory;
import Factorys.CredibilityElementFactory;
import Select.CSF;
import Select.LCSF;
import Select.RSF;
import Select.SelectFunction;
import Select.TSF;
import Sets.Credibility_base;
import Sets.Taxonomy;

public class Example {

    public static void main(String[] args) {
        Context root = ContextFactory.getContext(0);
        Context child = ContextFactory.getContext(1);
        Context leaf = ContextFactory.getContext(2);
        Taxonomy h = new Taxonomy();
        h.addTaxonomyElement(new TaxonomyElement(root, child));
        h.addTaxonomyElement(new TaxonomyElement(child, leaf));

        Agent a1 = AgentFactory.getAgent(1);
        Agent a2 = AgentFactory.getAgent(2);
        Agent a3 = AgentFactory.getAgent(3);
        Agent a4 = AgentFactory.getAgent(4);
        Credibility_base b = new Credibility_base();
        b.addCredibilityElement(root, CredibilityElementFactory.getTuple(a1, a2));
        b.addCredibilityElement(root, CredibilityElementFactory.getTuple(a2, a3));
        b.addCredibilityElement(root, CredibilityElementFactory.getTuple(a4, a1));
        b.addCredibilityElement(child, CredibilityElementFactory.getTuple(a3, a4));
        b.addCredibilityElement(leaf, CredibilityElementFactory.getTuple(a3, a1));
        b.addCredibilityElement(leaf, CredibilityElementFactory.getTuple(a2, a4));
        // The leaf already holds (3,1), so (1,3) would close a cycle there. The printed flag
        // reports whether the base accepted it, and the tests expect an add like this to be
        // refused.
        boolean added = b.addCredibilityElement(leaf, CredibilityElementFactory.getTuple(a1, a3));
        System.out.println("add (1,3) to the leaf, closing a cycle with (3,1): " + added);
        System.out.print(b);

        // Every function runs against the same base and taxonomy, so the printed orders differ
        // only by how each one selects tuples to drop.
        SelectFunction[] functions = {new CSF(), new LCSF(), new RSF(), new TSF()};
        for (SelectFunction s : functions) {
            System.out.println(s.getClass().getSimpleName() + ": " + Algorithms_2.getExtendedOrderCompilation(b, h, leaf, s));
        }
        System.out.println("by demand (4,3) with CSF: " + Algorithms_2.getExtendedOrderByDemand(b, h, leaf, new CSF(), a4, a3));
    }
}
