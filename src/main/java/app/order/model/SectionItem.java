/*
 * Section heading row with view type 2. Its title is fixed at construction.
 */
package app.order.model;

public class SectionItem extends MenuItem2
{
	private final String title;

	public SectionItem(String title)
	{
		this.title = title;
	}

	@Override
	public int getViewType()
	{
		return 2;
	}

	public String getTitle()
	{
		return title;
	}
}
