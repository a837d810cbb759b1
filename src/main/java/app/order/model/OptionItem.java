/*
 * Option row with view type 3. Its id, title and description are fixed, while enabled can change
 * through setEnabled. isDefault has no setter, so it keeps the value given to the constructor.
 */
package app.order.model;

public class OptionItem extends MenuItem2
{
	private final long id;

	private final String title;

	private final String description;

	private boolean enabled;

	private boolean isDefault;

	/**
	 * The parameters come as isDefault and then enabled. Both are booleans, so swapping them at a
	 * call site still compiles.
	 */
	public OptionItem(long id, String title, String description, boolean isDefault, boolean enabled)
	{
		this.id = id;

		this.title = title;

		this.description = description;

		this.enabled = enabled;

		this.isDefault = isDefault;
	}

	@Override
	public int getViewType()
	{
		return 3;
	}

	public long getId()
	{
		return id;
	}

	public String getTitle()
	{
		return title;
	}

	public String getDescription()
	{
		return description;
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	public boolean isDefault()
	{
		return isDefault;
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}
}
