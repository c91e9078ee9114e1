package triple.glotty.data;

import java.util.LinkedList;

import triple.glotty.bead.BeadsPattern;

/**
 * Keeps the LocalDataManager passed at construction; the final field is never reassigned.
 */
class PatternListLoaderC
extends com.a.a.c.a<LinkedList<BeadsPattern>>
{
	PatternListLoaderC(LocalDataManager cache)
	{
		super();
		this.cache = cache;
	}
	
	final LocalDataManager cache;
}
