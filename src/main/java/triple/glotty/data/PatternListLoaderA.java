package triple.glotty.data;

import java.util.LinkedList;

import triple.glotty.bead.BeadsPattern;

/**
 * Keeps the LocalDataManager passed at construction; the final field is never reassigned.
 */
class PatternListLoaderA
extends com.a.a.c.a<LinkedList<BeadsPattern>>
{
	PatternListLoaderA(LocalDataManager cache)
	{
		super();
		this.cache = cache;
	}
	
	final LocalDataManager cache;
}
