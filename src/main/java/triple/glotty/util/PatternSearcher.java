/*
 * Filters a held list of bead patterns by a case-insensitive substring match on the description or
 * the name.
 */
package triple.glotty.util;

import java.util.LinkedList;

import triple.glotty.bead.BeadsPattern;

public class PatternSearcher {

	private final LinkedList<BeadsPattern> patterns;

	public PatternSearcher(LinkedList<BeadsPattern> foundPatterns) {
		patterns = foundPatterns;
	}

	public LinkedList<BeadsPattern> search(String needle) {
		LinkedList<BeadsPattern> matchedPatterns = new LinkedList<BeadsPattern>();

		for (BeadsPattern beadPattern : patterns) {
			// A pattern matches if its non-empty description contains the needle; otherwise its
			// name is checked. The else-if keeps a pattern from being added twice.
			if (beadPattern.PatternDescription != null && !beadPattern.PatternDescription.isEmpty() && beadPattern.PatternDescription.toLowerCase().contains(needle.toLowerCase())) {
				matchedPatterns.add(beadPattern);
			} else if (beadPattern.PatternName.toLowerCase().contains(needle.toLowerCase())) {
				matchedPatterns.add(beadPattern);
			}
		}

		return matchedPatterns;
	}

}
