/*
 * Disjoint-set node with path compression in findRoot and union by rank. Each node starts as its
 * own root with rank 0. union hangs the lower-ranked root under the higher one; on a tie it hangs
 * this root under u's root and raises that root's rank. Roots are compared by value, not identity,
 * so roots with equal values are never joined.
 */
package com.seltebex.movingball.game;

public class UnionNode {
	
	private UnionNode parent;
	private int rank;
	private int value;
	
	public UnionNode(int value) {
		this.value = value;
		this.parent = this;
		rank = 0;
	}
	
	private void setParent(UnionNode parent) {
		this.parent = parent;
	}
	
	private void incrementRank() {
		rank++;
	}
	
	private int getRank() {
		return rank;
	}
	
	public UnionNode findRoot() {
		if (parent != this) {
			parent = parent.findRoot();
		}
		return parent;
	}
	
	public void union(UnionNode u) {
		UnionNode rootU = u.findRoot();
		UnionNode rootThis = this.findRoot();
		if (rootU.getValue() != rootThis.getValue()) {
			if (rootU.getRank() < rootThis.getRank()) {
				rootU.setParent(rootThis);
			}
			else {
				rootThis.setParent(rootU);
				if (rootThis.getRank() == rootU.getRank()) {
					rootU.incrementRank();
				}
			}
		}
	}
	
	public int getValue() {
		return value;
	}
}
