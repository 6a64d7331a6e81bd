/*
 * Merges credibility orders up a context taxonomy. It starts from a copy of the order for one
 * context and visits each ancestor in turn. For each ancestor, the ancestor's order is trimmed of
 * tuples the current result already implies or reverses, and what survives is added to the result.
 * The smallest tuple paths forming cycles are then gathered as kernels, and a SelectFunction picks
 * the tuples to remove. Within each step, kernels must run before select, because kernels is the
 * call that adds the ancestor tuples to the working order.
 */
package Algorithms;

import Entities.Agent;
import Entities.Context;
import Entities.CredibilityElement;

import Select.SelectFunction;

import Sets.Credibility_base;
import Sets.Credibility_order;
import Sets.Taxonomy;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class Algorithms_2 {

    private Algorithms_2() {
    }

    /**
     * Climbs until getFather returns null, nearest ancestor first, so a tuple implied by a nearer
     * context outranks any ancestor tuple restating or reversing it.
     */
    public static Credibility_order getExtendedOrderCompilation(Credibility_base b, Taxonomy h, Context ctx, SelectFunction s) {
        Credibility_order order_context = b.getCredibilityOrder(ctx).clone();
        Context father_context = h.getFather(ctx);
        while (father_context != null) {
            Credibility_order order_father = b.getCredibilityOrder(father_context).clone();
            // If the child implies (a,c) through (a,b),(b,c), the parent's (a,c) and (c,a) are
            // both dropped here before merging.
            for (CredibilityElement tup : order_context.getTransitiveClausure().tuples()) {
                order_father.removeTuple(tup);
                order_father.removeTuple(tup.complement());
            }
            Set<Agent> agents_father = order_father.sources();
            // Besides building the kernels, this call adds the surviving parent tuples to
            // order_context, so select below sees the merged order.
            List<List<CredibilityElement>> kernels = kernels(order_context, order_father, agents_father);
            Set<CredibilityElement> tuples_to_remove = s.select(order_context, kernels);
            order_context.removeTuples(tuples_to_remove);
            father_context = h.getFather(father_context);
        }
        return order_context;
    }

    /**
     * Same merge as getExtendedOrderCompilation, but it stops climbing as soon as
     * compareAgents(ag1, ag2) is no longer INCOMPARABLE, or the root is passed.
     */
    public static Credibility_order getExtendedOrderByDemand(Credibility_base b, Taxonomy h, Context ctx, SelectFunction s, Agent ag1, Agent ag2) {
        Credibility_order order_context = b.getCredibilityOrder(ctx).clone();
        Context father_context = h.getFather(ctx);
        // Tested before each climb, so when ctx's own order already relates ag1 and ag2, no
        // ancestor is merged.
        while ((order_context.compareAgents(ag1, ag2) == Credibility_order.INCOMPARABLE) && (father_context != null)) {
            Credibility_order order_father = b.getCredibilityOrder(father_context).clone();
            for (CredibilityElement tup : order_context.getTransitiveClausure().tuples()) {
                order_father.removeTuple(tup);
                order_father.removeTuple(tup.complement());
            }
            Set<Agent> agents_father = order_father.sources();

            List<List<CredibilityElement>> kernels = kernels(order_context, order_father, agents_father);
            Set<CredibilityElement> tuples_to_remove = s.select(order_context, kernels);
            order_context.removeTuples(tuples_to_remove);
            father_context = h.getFather(father_context);
        }
        return order_context;
    }

    private static List<List<CredibilityElement>> kernels(Credibility_order order_context, Credibility_order order_father, Set<Agent> agents_father) {
        List<List<CredibilityElement>> kernels = new LinkedList<>();
        Set<CredibilityElement> tuples_order_father = order_father.tuples();
        order_context.addTuples(tuples_order_father);
        for (Agent ag : agents_father) {
            List<List<CredibilityElement>> paths = order_context.cycles_filtering(ag, tuples_order_father);
            add_kernel_filtering(kernels, paths);
        }
        return kernels;
    }

    /**
     * Keeps kernels sorted by ascending size and minimal under inclusion. containsAll uses
     * CredibilityElement.equals, which compares by identity, so this relies on factory-interned
     * tuples.
     */
    private static void add_kernel_filtering(List<List<CredibilityElement>> kernels, List<List<CredibilityElement>> paths) {
        boolean is_kernel;
        int index, index_2;
        for (List<CredibilityElement> path : paths) {
            if (kernels.isEmpty()) {
                kernels.add(path);
            } else if (path.size() <= kernels.get(0).size()) {
                kernels.add(0, path);
                index = 1;
                while (index < kernels.size()) {
                    if (kernels.get(index).containsAll(path)) {
                        kernels.remove(index);
                    } else {
                        index++;
                    }
                }
            } else {
                is_kernel = true;
                index = 0;
                // Only strictly shorter kernels can be subsets of the path, so the scan stops at
                // the first kernel that is not shorter, leaving index at the sorted insertion
                // point.
                while (index < kernels.size() && is_kernel && kernels.get(index).size() < path.size()) {  //Trato de agregar el camino si no existe uno mas pequeño
                    is_kernel = !path.containsAll(kernels.get(index));
                    index++;
                }
                if (is_kernel) {
                    // With kept sizes [2,3,5] and a 4-tuple path containing neither short kernel,
                    // the path goes in at index 2 and the 5-tuple kernel is dropped if it contains
                    // the path.
                    if (index < kernels.size()) {
                        kernels.add(index, path);
                        index_2 = index + 1;

                        while (index_2 < kernels.size()) {
                            if (kernels.get(index_2).containsAll(path)) {
                                kernels.remove(index_2);
                            } else {
                                index_2++;
                            }
                        }
                    } else {
                        // Every kept kernel is shorter, so nothing after the path needs checking.
                        kernels.add(path);
                    }
                }
            }
        }
    }
}
