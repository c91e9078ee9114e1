/*
 * Records one bead colour and how many beads of it are needed; only the count can change after
 * construction.
 */
package triple.glotty.bead;

public class BeadRequirement {
	private final int Colour;
	private int Count;

	public int getColour() {
		return Colour;
	}
	public int getCount() {
		return Count;
	}
	public void incrementCount() {
		this.Count++;
	}
	
	public BeadRequirement(int colour, int count) {
		Colour = colour;
		Count = count;
	}
}
