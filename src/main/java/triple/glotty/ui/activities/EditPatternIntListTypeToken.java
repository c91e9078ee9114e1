package triple.glotty.ui.activities;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

/*
* File: EditPatternIntListTypeToken.java
* Purpose: Token to allow GSON to deserialize a list of integers.
* Owner: EditPatternActivity
* */
class EditPatternIntListTypeToken extends TypeToken<LinkedList<Integer>>
{
	final EditPatternActivity activity;

	/**
	 * Subclassing lets Gson see the Integer element type instead of an erased raw list.
	 */
	EditPatternIntListTypeToken(EditPatternActivity activity)
	{
		super();
		this.activity = activity;
	}
}
