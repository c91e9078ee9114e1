/*
 * Wraps a list of BeadsPattern objects in one public field.
 */
package triple.glotty.bead;

import java.util.LinkedList;

public class PatternList {
	public LinkedList<BeadsPattern> static_patterns;
}
