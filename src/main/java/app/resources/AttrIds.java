/*
 * Static int arrays of attribute resource IDs, one array per name; each array shown is in
 * ascending order, and a value's position is its index within that array.
 */
package app.resources;

public final class AttrIds {
	public static final int[] SearchView = {16842960, 2130968965, 2130969026, 2130969034, 2130969220,
			2130969525, 2130969526, 2130969527, 2130969528, 2130969529, 2130969570};
	public static final int[] ActionBar = {16842755, 16843245, 2130968639, 2130969450};
	public static final int[] RecyclerView = {16844014, 2130968578, 2130969396, 2130969864};
	public static final int[] styleAttrs = {2130969654};
	public static final int[] sizeAttrs = {16842753, 16842960, 2130969579};
}
