/*
 * Represents a section row, type 0, holding its title, subtitle, enabled flag, time range, a list
 * of PickerOption items and a list of UiLocation options. Every field is fixed after construction
 * except selected, which setSelected replaces to record the chosen location.
 */
package app.pricing;

import java.util.ArrayList;
import java.util.List;
import location.UiLocation;

public class PickerSection implements ListItem {
  private final long id;
  private final String title;
  private final String subtitle;
  private final ArrayList<UiLocation> options;
  private final List<PickerOption> items;
  private final boolean enabled;
  private final long startTime;
  private final long endTime;
  /**
   * The only field that is not final, so the chosen location can change after the section is
   * built.
   */
  private UiLocation selected;

  public PickerSection(long id, String title, String subtitle, ArrayList<UiLocation> options, List<PickerOption> items, boolean enabled, long startTime, long endTime, UiLocation selected) {
    this.id = id;
    this.title = title;
    this.subtitle = subtitle;
    this.options = options;
    this.items = items;
    this.enabled = enabled;
    this.startTime = startTime;
    this.endTime = endTime;
    this.selected = selected;
  }

  @Override
  public int getType() {
    return 0;
  }

  public boolean getEnabled() {
    return enabled;
  }

  public long getStartTime() {
    return startTime;
  }

  public long getEndTime() {
    return endTime;
  }

  public List<PickerOption> getItems() {
    return items;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public String getTitle() {
    return title;
  }

  public long getId() {
    return id;
  }

  /**
   * Returns the stored ArrayList itself, so changes made through it are seen by this section.
   */
  public ArrayList<UiLocation> getOptions() {
    return options;
  }

  public UiLocation getSelected() {
    return selected;
  }

  public void setSelected(UiLocation selected) {
    this.selected = selected;
  }
}
