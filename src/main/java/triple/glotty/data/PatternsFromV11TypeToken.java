/*
 * Extending TypeToken with a concrete argument lets Gson recover the generic type
 * LinkedList<BeadsPattern> at runtime and build that list from JSON.
 */
package triple.glotty.data;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

import triple.glotty.bead.BeadsPattern;

/**
 * Keeps the LocalDataManager passed at construction; the final field is never reassigned.
 */
class PatternsFromV11TypeToken
extends TypeToken<LinkedList<BeadsPattern>>
{
	PatternsFromV11TypeToken(LocalDataManager manager)
	{
		super();
		this.manager = manager;
	}
	
	final LocalDataManager manager;
}
