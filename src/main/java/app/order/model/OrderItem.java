/*
 * Order row with view type 1 that holds two option lists and three boxed counters, plus a mutable
 * note and selected flag. The lists are kept as passed, so later changes made by the caller show
 * through getChildren and getOptions.
 */
package app.order.model;

import java.util.List;

public class OrderItem extends MenuItem2
{
	private final long id;

	/**
	 * priority, count and limit are boxed and may be null. Their getters return them unchanged, so
	 * callers must check for null before unboxing.
	 */
	private final Integer priority;

	private final Integer count;

	private final String name;

	private final List<OptionItem> children;

	private final Integer limit;

	private final List<OptionItem> options;

	private String note;

	private boolean selected;

	public OrderItem(
		long id,
		String name,
		List<OptionItem> children,
		List<OptionItem> options,
		Integer count,
		Integer limit,
		Integer priority,
		Boolean selected
	)
	{
		this.id = id;

		this.name = name;

		this.children = children;

		this.options = options;

		this.count = count;

		this.limit = limit;

		this.priority = priority;

		// The note always starts null, and only setNote changes it.
		this.note = null;

		// Unboxing the Boolean parameter throws a NullPointerException when a null selected is
		// passed.
		this.selected = selected;
	}

	@Override
	public int getViewType()
	{
		return 1;
	}

	public long getId()
	{
		return id;
	}

	public Integer getPriority()
	{
		return priority;
	}

	public Integer getCount()
	{
		return count;
	}

	public String getName()
	{
		return name;
	}

	public List<OptionItem> getChildren()
	{
		return children;
	}

	public Integer getLimit()
	{
		return limit;
	}

	public List<OptionItem> getOptions()
	{
		return options;
	}

	public String getNote()
	{
		return note;
	}

	public boolean isSelected()
	{
		return selected;
	}

	public void setSelected(boolean isSelected)
	{
		this.selected = isSelected;
	}

	public void setNote(String note)
	{
		this.note = note;
	}
}
