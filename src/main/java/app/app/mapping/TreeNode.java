/*
 * Named tree node with public fields, ordered by name without regard to case; compareTo casts its
 * argument to TreeNode.
 */
package app.mapping;

import java.util.List;

class
TreeNode implements Comparable {
	public boolean enabled;
	public String kind;
	public String name;
	public String value;
	public List<TreeNode> children;



	public int compareByName(TreeNode other) {
		return this.name.compareToIgnoreCase(other.name);
	}

	@Override
	public int compareTo(Object another) {
		return compareByName((TreeNode)another);
	}
}
