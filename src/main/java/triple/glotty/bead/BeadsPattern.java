/*
 * Mutable pattern model whose PatternData holds one int colour per bead, row by row; the copy
 * constructor duplicates the grid but not the bead requirements.
 */
package triple.glotty.bead;

import java.util.LinkedList;

public class BeadsPattern {
	public BeadsPattern() {
	}
	
	public BeadsPattern(BeadsPattern source) {
		Editable = source.Editable;
		PatternName = source.PatternName;
		PatternData = twoDimensionalClone(source.PatternData);
		PatternDescription = source.PatternDescription;
		AppVersion = source.AppVersion;
		Width = source.Width;
		Height = source.Height;
		RequiredColours = new LinkedList<BeadRequirement>();
		// A new list holding the same BeadRequirement objects, so incrementCount through either
		// pattern is seen by both.
		RequiredColours.addAll(source.RequiredColours);
		CurrentTrackingColumn = source.CurrentTrackingColumn;
	}
	
	public int[][] PatternData;
	public String PatternName;
	public String PatternDescription;
	public String AppVersion;
	public int Width;
	public int Height;
	public boolean Editable;
	public LinkedList<BeadRequirement> RequiredColours;
	public int CurrentTrackingColumn;
	
	private static int[][] twoDimensionalClone(int[][] array) {
		// Every row is sized like row 0, so an empty grid, or any row longer than row 0, throws.
		final int[][] newArray = new int[array.length][array[0].length];
		for (int n=0; n<array.length; n++) {
			System.arraycopy(array[n], 0, newArray[n], 0, array[n].length);
		}
		return newArray;
	}
}
