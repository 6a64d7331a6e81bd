/*
 * Holds the credibility relation of one context as a directed graph of agent pairs, using its base
 * order's adjacency map and path search. Adding an element is tentative: the element is inserted,
 * then removed again if a cycle now runs through its first agent. Agents are compared by
 * reachability in either direction. The transitive closure is gathered by a depth-first walk into
 * an agent-keyed map, and a private constructor turns that map into a new order for the same
 * context.
 */
package Sets;

import Entities.Agent;
import Entities.Context;
import Entities.CredibilityElement;

import Factorys.CredibilityElementFactory;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class Credibility_order extends Order{
	
	protected Context context;
	public static final int INCOMPARABLE = 1;
	public static final int LESS_CREIBLE = 2;
	public static final int MORE_CREIBLE = 3;
	
	public Credibility_order(Context ctx){
		this.context = ctx;
	}
	
	public Credibility_order(Context ctx,Set<CredibilityElement> tuples){
		super(tuples);
		this.context = ctx;
	}
	
	private Credibility_order(Context ctx, Map<Agent,Set<CredibilityElement>> clausure){
		this.context = ctx;
		for (Set<CredibilityElement> tuples : clausure.values())
			super.addTuples(tuples);
	}
	
	public Context getContext(){
		return this.context;
	}
	
	public boolean addCredibilityElement(CredibilityElement t){
		boolean toReturn = true;
		super.addTuple(t);
		// Only cycles through the new element's first agent are searched, because any cycle this
		// element creates must pass through that agent.
		if (existCycle(t.getAgent1())){
			super.removeTuple(t);
			toReturn = false;
		}
		return toReturn;
	}
	
	
	public int compareAgents(Agent ag1, Agent ag2){
		CredibilityElement tup = CredibilityElementFactory.getTuple(ag1, ag2);
		CredibilityElement tup_complement = tup.complement();
		int toReturn = Credibility_order.INCOMPARABLE;
		
		// The pair (ag1, ag2) is tried first, either stored directly or reached by a path, giving
		// LESS_CREIBLE. Only when that fails is its complement tried. If neither holds, the result
		// stays INCOMPARABLE.
		if (belong(tup))
			toReturn = Credibility_order.LESS_CREIBLE;
		else if (belong(tup_complement))
			toReturn = Credibility_order.MORE_CREIBLE;
		
		return toReturn;
	}
	
	public Credibility_order getTransitiveClausure(){
		Map<Agent, Boolean> vis = new HashMap<Agent, Boolean>();
		Map<Agent,Set<CredibilityElement>> clausure = new LinkedHashMap<Agent, Set<CredibilityElement>>();
		Set<Agent> toConsider = new LinkedHashSet<Agent>();
		
		for (Agent sou : super.tuples.keySet())
			this.achievables(sou, vis, clausure, toConsider);
		
		Credibility_order toReturn = new Credibility_order(context,clausure);
		
		return toReturn;
		
	}
	
	public Set<Agent> sources(){
		return super.tuples.keySet();
	}
	
	public int size(){
		return super.size;
	}
	
	public Credibility_order clone(){
		// This call uses the private map constructor, which re-adds each source's elements into
		// fresh sets owned by the new order.
		return new Credibility_order(context, super.tuples);
	}
	
	public String toString(){
		String toReturn = "Cred. Ord. " + context.toString() + ": ";
		toReturn += super.toString();
		return toReturn;
	}
	
	// Depth-first visit from sou, adding to the closure a tuple from every agent on the current path to each reached agent
	private void achievables(Agent sou,Map<Agent, Boolean> vis, Map<Agent,Set<CredibilityElement>> clausure,
			Set<Agent> toConsider){
		vis.put(sou, true);
		toConsider.add(sou);
		
		if (clausure.get(sou) == null)
			clausure.put(sou, new LinkedHashSet<CredibilityElement>());
		
		for (CredibilityElement t : super.tuplesWithSources(sou)){
			clausure.get(sou).add(t);
			Boolean bool = vis.get(t.getAgent2());
			// An unvisited target gets one tuple from every agent on the current path, then is
			// explored recursively, which extends those agents' closures further.
			if (bool == null || !bool){
				for (Agent ag : toConsider){
					CredibilityElement newTuple = CredibilityElementFactory.getTuple(ag, t.getAgent2());
					clausure.get(ag).add(newTuple);
				}
				this.achievables(t.getAgent2(), vis, clausure, toConsider);
			}else{
				// The target was visited already, so each agent on the current path gets the
				// target plus everything currently in the target's closure. For example, with path
				// [a] and b's closure {(b,c)}, a gains (a,b) and (a,c).
				for (Agent ag : toConsider){
					CredibilityElement newTuple = CredibilityElementFactory.getTuple(ag, t.getAgent2());
					clausure.get(ag).add(newTuple);
					for (CredibilityElement tup : clausure.get(t.getAgent2())){
						newTuple = CredibilityElementFactory.getTuple(ag, tup.getAgent2());
						clausure.get(ag).add(newTuple);
					}
				}
			}
		}
		
		// Removing sou on return keeps toConsider equal to the current depth-first path.
		toConsider.remove(sou);
	}
	
}
