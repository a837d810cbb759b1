/*
 * Immutable list row holding a title, label and subtitle, all set once in the constructor. It
 * reports view type 0, which separates it from the order (1), section (2) and option (3) items.
 */
package app.order.model;

public class HeaderItem extends MenuItem2
{
	private final String title;

	private final String label;

	private final String subtitle;

	public HeaderItem(String title, String label, String subtitle)
	{
		this.title = title;

		this.label = label;

		this.subtitle = subtitle;
	}

	@Override
	public int getViewType()
	{
		return 0;
	}

	public String getSubtitle()
	{
		return subtitle;
	}

	public String getTitle()
	{
		return title;
	}

	public String getLabel()
	{
		return label;
	}
}
