package triple.glotty.data;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

import triple.glotty.bead.BeadsPattern;

/**
 * Keeps the LocalDataManager passed at construction; the final field is never reassigned.
 */
class PatternListLoaderD
extends TypeToken<LinkedList<BeadsPattern>>
{
	PatternListLoaderD(LocalDataManager cache)
	{
		super();
		this.cache = cache;
	}
	
	final LocalDataManager cache;
}
