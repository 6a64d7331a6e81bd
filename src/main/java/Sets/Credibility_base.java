/*
 * Keeps one credibility order per context in a hash map, and creates a context's order the first
 * time an element is added for it. Removing elements empties each order's tuples before dropping
 * it from the map. toString joins the text of every order, one per line.
 */
package Sets;

import Entities.Context;
import Entities.CredibilityElement;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class Credibility_base {
		
		private Map<Context,Credibility_order> map = new HashMap<Context,Credibility_order>();

		public Credibility_base(){
			
		}
		
		/**
		 * Orders that share a context overwrite one another, so the last one iterated is kept.
		 */
		public Credibility_base(Set<Credibility_order> orders){
			for (Credibility_order ord : orders)
				map.put(ord.getContext(), ord);
		}
		
		
		public boolean addCredibilityElement(Context ctx, CredibilityElement t){
			boolean toReturn;
			Credibility_order order = map.get(ctx);
			if (order != null)
				toReturn = order.addCredibilityElement(t);
			else{ 
				order = new Credibility_order(ctx);
				toReturn = order.addCredibilityElement(t);
				// The result of the order's add is passed back, so a rejected element still leaves
				// a new, empty order stored for ctx.
				map.put(ctx, order);
			}
			
			return toReturn;
		}
		
		public void removeCredibilityElements(){
			for (Credibility_order ord : map.values())
				ord.removeTuples();
			map.clear();
		}
		
		public void removeCredibilityElements(Context ctx){
			Credibility_order order = map.get(ctx);
			if (order != null){
				order.removeTuples();
				map.remove(ctx);
			}
		}
		
		public Credibility_order getCredibilityOrder(Context ctx){
			return map.get(ctx);
		}
		
		public String toString(){
			String toReturn = "";
			for (Credibility_order ord : map.values())
				toReturn += ord.toString() + "\n";
			return toReturn;
		}
}
