/*
 * A TypeToken subclass whose fixed type argument keeps LinkedList<BeadsPattern> visible at
 * runtime, so Gson can turn JSON into that list type.
 */
package triple.glotty.data;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

import triple.glotty.bead.BeadsPattern;

/**
 * Keeps the LocalDataManager passed at construction; the final field is never reassigned.
 */
class StoredPatternsTypeToken
extends TypeToken<LinkedList<BeadsPattern>>
{
	StoredPatternsTypeToken(LocalDataManager manager)
	{
		super();
		this.manager = manager;
	}
	
	final LocalDataManager manager;
}
