/*
 * Stores father-child context links as an insertion-ordered set and answers tree queries by
 * scanning it. Fathers and children are found by matching either end of each link. Leaves are
 * children that never appear as a father, and roots are fathers that never appear as a child.
 * Every query walks the whole set, and finding leaves or roots rescans it once per link.
 */
package Sets;

import Entities.Context;
import Entities.TaxonomyElement;

import java.util.LinkedHashSet;
import java.util.Set;

public class Taxonomy {
	
	private Set<TaxonomyElement> tuples = new LinkedHashSet<TaxonomyElement>();
	
	public void addTaxonomyElement(TaxonomyElement t){
		this.tuples.add(t);
	}
	
	public void removeTaxonomyElements(){
		this.tuples.clear();
	}
	
	/**
	 * Returns the father of the first matching link, or null when ctx is nobody's child.
	 */
	public Context getFather(Context ctx){
		Context toReturn = null;
		for (TaxonomyElement t : tuples){
			if (t.getChild().equals(ctx)){
				toReturn = t.getFather();
				break;
			}
		}
		return toReturn;
	}
	
	public Set<Context> getChilds(Context ctx){
		Set<Context> childs = new LinkedHashSet<>();
		for (TaxonomyElement t : tuples){
			if (t.getFather().equals(ctx))
				childs.add(t.getChild());
		}
		return childs;
	}
	
	public Set<Context> getLeafs(){
		Set<Context> toReturn = new LinkedHashSet<>();
		for (TaxonomyElement t : tuples){
			if (this.isLeaf(t.getChild()))
				toReturn.add(t.getChild());
		}
		return toReturn;
	}
	
	public Set<Context> getRoots(){
		Set<Context> toReturn = new LinkedHashSet<>();
		for (TaxonomyElement t : tuples){
			if (this.isRoot(t.getFather()))
				toReturn.add(t.getFather());
		}
		return toReturn;
	}
	
	public Iterable<TaxonomyElement> getTaxonomyElements(){
		return tuples;
	}
	
	/**
	 * A context that appears in several links is listed once, at its first position.
	 */
	public Set<Context> getContexts(){
		Set<Context> toReturn = new LinkedHashSet<Context>();
		for (TaxonomyElement t : tuples){
			toReturn.add(t.getFather());
			toReturn.add(t.getChild());
		}
		return toReturn;
	}

	private boolean isLeaf(Context ctx){
		boolean toReturn = true;
		for (TaxonomyElement t : tuples){
			if (t.getFather().equals(ctx)){
				toReturn = false;
				break;
			}
		}
		return toReturn;
	}
	
	private boolean isRoot(Context ctx){
		boolean toReturn = true;
		for (TaxonomyElement t : tuples){
			if (t.getChild().equals(ctx)){
				toReturn = false;
				break;
			}
		}
		return toReturn;
	}
}
