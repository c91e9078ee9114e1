package triple.glotty.ui.activities;

import android.os.Handler;
import android.os.Message;

/*
* File: UsePatternMessageHandler.java
* Purpose: Scroll the main display on every handler message
* Callback for: Handler.Callback
* Owner: UsePatternActivity
* */
class UsePatternMessageHandler implements Handler.Callback
{
	final UsePatternActivity activity;

	UsePatternMessageHandler(UsePatternActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg)
	{
		activity.scrollToColumn();
		// Returning false lets the Handler's own handleMessage run after the scroll.
		return false;
	}
}
