/*
 * Named grid of on/off cells, held as a two-dimensional boolean array.
 */
package triple.glotty.bead;

public class CharacterPattern {
	public String Name;
	public boolean[][] Characterdata;
}
