package triple.glotty.ui.activities;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

import triple.glotty.bead.BeadsPattern;

/*
* File: EditPatternBeadsListTypeToken.java
* Purpose: Token to allow GSON to deserialize a list of BeadsPattern.
* Owner: EditPatternActivity
* */
class EditPatternBeadsListTypeToken extends TypeToken<LinkedList<BeadsPattern>>
{
	final EditPatternActivity activity;

	/**
	 * Subclassing keeps the LinkedList<BeadsPattern> type argument, which erasure would otherwise
	 * hide from Gson.
	 */
	EditPatternBeadsListTypeToken(EditPatternActivity activity)
	{
		super();
		this.activity = activity;
	}
}
