/*
 * Stores a directed relation as an insertion-ordered map from each first agent to the set of its
 * elements. A count of distinct elements is kept in step by every add and remove. Membership,
 * cycle detection and path listing all rest on one recursive depth-first search, computePaths. It
 * records the agent path in a shared list and turns each hit into elements through the factory.
 * When every path is wanted, agents are blocked and later unblocked through waiting lists.
 * Otherwise the search stops at the first hit.
 */
package Sets;

import Entities.Agent;
import Entities.CredibilityElement;

import Factorys.CredibilityElementFactory;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 
 * Rappresent a binary acyclic order relation on a set of tuples  
 *
 */
public class Order {
	
	protected Map<Agent,Set<CredibilityElement>> tuples = new LinkedHashMap<Agent,Set<CredibilityElement>>();
	protected int size = 0;
	
	/**
	 * Build an empty order relation
	 */
	public Order(){
		
	}
	
	/**
	 * Build a new order relation with the specified tuples.<br>
	 * Please see if there aren't cycles (is not checked)
	 */
	public Order(Set<CredibilityElement> tuples){
		for (CredibilityElement t : tuples)
			this.addTuple(t);
	}
	
	public boolean addTuple(CredibilityElement t){
		Set<CredibilityElement> agents = tuples.get(t.getAgent1());
		if (agents == null){
			agents = new LinkedHashSet<CredibilityElement>();
			tuples.put(t.getAgent1(), agents);
		}
		
		// A duplicate leaves size unchanged because the set's add reports false. The method
		// returns true either way.
		this.size += (agents.add(t) ? 1 : 0);
		
		return true;
	}
	
	public boolean addTuples(Set<CredibilityElement> tuples){
		for (CredibilityElement tup : tuples)
			this.addTuple(tup);
		return true;
	}
	
	public void removeTuple(CredibilityElement t){
		Set<CredibilityElement> target = tuples.get(t.getAgent1());
		if (target != null){
			this.size -= (target.remove(t) ? 1 : 0);
			// Dropping an emptied source keeps the key set equal to the agents that have at least
			// one element, which existCycle() iterates.
			if (target.isEmpty())
				this.tuples.remove(t.getAgent1());
		}
	}
	
	public void removeTuples(Set<CredibilityElement> tuples){
		for (CredibilityElement t : tuples){
			Set<CredibilityElement> target = this.tuples.get(t.getAgent1());
			if (target != null){
				this.size -= (target.remove(t) ? 1 : 0);
				if (target.isEmpty())
					this.tuples.remove(t.getAgent1());
			}
		}
	}
	
	public void removeTuples(){
		this.tuples.clear();
		this.size = 0;
	}
	
	
	/**
	 * An agent with no outgoing elements belongs to nothing. Otherwise the pair matches directly
	 * or, failing that, through any path; for example, a->b and b->c make (a,c) belong.
	 */
	public boolean belong(CredibilityElement tup){
		boolean toReturn = true;
		Set<CredibilityElement> target = tuples.get(tup.getAgent1());
		if (target == null)
			toReturn = false;
		else
			toReturn = target.contains(tup) || !this.paths(tup.getAgent1(), tup.getAgent2(), false).isEmpty();
		return toReturn;		
	}
	
	public boolean existCycle(){
		boolean toReturn = false;
		Set<Agent> agents = tuples.keySet();
		for (Agent ag : agents)
			if (!this.computeCycles(ag, false, false, null).isEmpty()){
				toReturn = true;
				break;
			}
			
		return toReturn;
	}
	
	/**
	 * Only cycles that return to source are searched, stopping at the first one found.
	 */
	public boolean existCycle(Agent source){
		return !(this.computeCycles(source, false, false, null)).isEmpty();
	}

	
	public Set<CredibilityElement> tuples(){
		Set<CredibilityElement> toReturn = new LinkedHashSet<CredibilityElement>();
		for (Agent sou : tuples.keySet())
			for (CredibilityElement tup : tuples.get(sou))
				toReturn.add(tup);
		return toReturn;
	}
	
	/**
	 * When the source has elements, the stored set itself is returned, not a copy. A source with
	 * no elements gets a fresh empty set.
	 */
	public Set<CredibilityElement> tuplesWithSources(Agent sou){
		Set<CredibilityElement> toReturn = tuples.get(sou);
		if (toReturn == null)
			toReturn = new LinkedHashSet<CredibilityElement>();
		return toReturn;
		
	}
	
	public List<List<CredibilityElement>> paths(Agent sou, Agent tar, boolean all){
		List<List<CredibilityElement>> paths = new LinkedList<List<CredibilityElement>>();
		Map<Agent, Boolean> blocked = new LinkedHashMap<Agent,Boolean>();
		List<Agent> list = new LinkedList<Agent>();
		Map<Agent, List<Agent>> b = new LinkedHashMap<Agent, List<Agent>>();
		
		this.computePaths(sou, tar, all, false, null,paths,blocked, list, b);
		
		return paths;
	}

	
	public List<List<CredibilityElement>> cycles(Agent source){
		return computeCycles(source, true, false,null);
	}

	
	public List<List<CredibilityElement>> cycles_filtering(Agent source, Set<CredibilityElement> filtering){
		return computeCycles(source, true, true, filtering);
	}
	
	public String toString(){
		String toReturn = "";
		for (Set<CredibilityElement> set : this.tuples.values())
		for (CredibilityElement tup : set)
			toReturn += tup.toString() + " ";
		return toReturn;
		
	}
		
	
	/**
	 * A cycle is a path from sou back to sou, so the path search is reused with the same agent at
	 * both ends.
	 */
	protected List<List<CredibilityElement>> computeCycles(Agent sou, boolean all, boolean filter, Set<CredibilityElement> filtering){
		List<List<CredibilityElement>> cycles = new LinkedList<List<CredibilityElement>>();
		Map<Agent, Boolean> blocked = new LinkedHashMap<Agent,Boolean>();
		List<Agent> list = new LinkedList<Agent>();
		Map<Agent, List<Agent>> b = new LinkedHashMap<Agent, List<Agent>>();
		
		this.computePaths(sou, sou, all, filter, filtering, cycles, blocked, list, b);
		
		return cycles;
	}
	
	
	// Depth-first search with blocking of visited agents; when all is false it stops at the first path found
	protected boolean computePaths(Agent sou, Agent tar, boolean all, boolean filter, Set<CredibilityElement> filtering,
			List<List<CredibilityElement>> paths, Map<Agent,Boolean> blocked, List<Agent> list, Map<Agent,List<Agent>> b){
			
		boolean found = false;
		// list holds the current path of agents, and blocked stops the search from revisiting
		// agents along it.
		list.add(sou);
		blocked.put(sou, true);
		
		for (CredibilityElement tup : this.tuplesWithSources(sou)){
			// Reaching tar closes a path. tar is appended briefly so path_cycle sees the full
			// agent list, then removed to restore the path.
			if (tup.getAgent2().equals(tar)){
				list.add(tar);
				paths.add(path_cycle(list,filter,filtering));
				list.remove(list.size()-1);
				found = true;
			}else{
				Boolean block = blocked.get(tup.getAgent2());
				// Blocked agents are skipped. With all false, nothing is ever unblocked, so each
				// agent is expanded at most once per search.
				if ((block == null || !block) && this.computePaths(tup.getAgent2(), tar, all, filter, filtering, paths, blocked, list, b))
					found = true;
			}
			if (!all && found)
				break;
		}
		
		
		// A dead end registers sou in b under each successor, so that sou can be unblocked once a
		// successor lies on a found path. A success unblocks sou at once, together with the agents
		// waiting on it.
		if (all){
			if (!found)
				for (CredibilityElement tup : this.tuplesWithSources(sou)){
					if (b.get(tup.getAgent2()) == null)
						b.put(tup.getAgent2(), new LinkedList<Agent>());
					b.get(tup.getAgent2()).add(sou);
				}
			else
				this.unblock(sou, blocked, b);
		}
		
		// Popping sou leaves list ending at the caller's agent again.
		list.remove(list.size()-1);
		return found;
	}
	
	/**
	 * Waiting agents are removed from ag's list as they are handled, so each entry triggers at
	 * most one recursive unblock.
	 */
	protected void unblock(Agent ag, Map<Agent,Boolean> blocked, Map<Agent,List<Agent>> b){
		blocked.put(ag, false);
		List<Agent> agents = b.get(ag);
		if (agents != null){
			while (!agents.isEmpty()){
				Agent ag_bloc = agents.remove(0);
				Boolean bloc = blocked.get(ag_bloc);
				if (bloc != null && bloc)
					unblock(ag_bloc, blocked, b);
			}
		}
	}
	
	/**
	 * Consecutive agents become elements; for example, [a,b,c] yields (a,b) and (b,c). With filter
	 * on, only elements found in filtering are kept, so a path may shrink or come out empty. The
	 * list must hold at least two agents.
	 */
	protected List<CredibilityElement> path_cycle(List<Agent> list, boolean filter, Set<CredibilityElement> filtering){
		List<CredibilityElement> toReturn = new LinkedList<CredibilityElement>();
		int index = 0;
		Agent sou = list.get(index++);
		Agent tar = list.get(index++);
		CredibilityElement t = CredibilityElementFactory.getTuple(sou, tar);
		
		if (filter){
			if (filtering.contains(t))
				toReturn.add(t);
		}else
			toReturn.add(t);
		
		while(list.size()>index){
			sou = tar;
			tar = list.get(index++);
			t = CredibilityElementFactory.getTuple(sou, tar);
			if (filter){
				if (filtering.contains(t))
					toReturn.add(t);
			}else
				toReturn.add(t);
		}
		
		return toReturn;
		
	}
	
}
