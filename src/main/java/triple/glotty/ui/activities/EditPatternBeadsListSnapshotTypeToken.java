package triple.glotty.ui.activities;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

import triple.glotty.bead.BeadsPattern;

/*
* File: EditPatternBeadsListSnapshotTypeToken.java
* Purpose: Token to allow GSON to deserialize a list of BeadsPattern.
* Owner: EditPatternActivity
* */
class EditPatternBeadsListSnapshotTypeToken extends TypeToken<LinkedList<BeadsPattern>>
{
	final EditPatternActivity activity;

	/**
	 * The anonymous-style subclass preserves the generic LinkedList<BeadsPattern> type so Gson can
	 * rebuild the snapshot list.
	 */
	EditPatternBeadsListSnapshotTypeToken(EditPatternActivity activity)
	{
		super();
		this.activity = activity;
	}
}
