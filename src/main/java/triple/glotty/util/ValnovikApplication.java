/*
 * Application subclass that exposes its running instance through a static field. It also holds
 * app-wide state: a LocalDataManager and a selected key, name and value that callers set and read.
 */
package triple.glotty.util;

import com.valraro.framework.core.config.TFApplication;

import triple.glotty.data.LocalDataManager;

public class ValnovikApplication extends TFApplication {

	private static ValnovikApplication instance;
	private LocalDataManager dataManager;

	private String selectedKey;
	private String selectedName;
	private String selectedValue;

	public static ValnovikApplication getInstance()
	{
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		dataManager = new LocalDataManager(this);

		// instance is set only here, so getInstance returns null until onCreate has run.
		instance = this;
	}

	public LocalDataManager getDataManager() {
		// Creates the manager on demand if this is called before onCreate has set it.
		if (dataManager == null) {
			dataManager = new LocalDataManager(this);
		}
		return dataManager;
	}

	public String getSelectedKey()
	{
		return selectedKey;
	}

	public void setSelectedKey(String selectedKey)
	{
		this.selectedKey = selectedKey;
	}

	public String getSelectedName()
	{
		return selectedName;
	}

	public void setSelectedName(String selectedName)
	{
		this.selectedName = selectedName;
	}

	public String getSelectedValue()
	{
		return selectedValue;
	}

	public void setSelectedValue(String selectedValue)
	{
		this.selectedValue = selectedValue;
	}
}
