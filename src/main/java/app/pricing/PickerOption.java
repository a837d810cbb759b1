/*
 * Holds one selectable option row, type 1, with id, start and end times, an amount, three text
 * fields, sub-choices, a count, two id lists and a code, all fixed at construction. Some getters
 * return a field other than the one their names suggest: getAmount returns description, getLabel
 * returns the long amount, and getDescription returns label.
 */
package app.pricing;

import orderitems.OrderOption;
import java.util.List;

public class PickerOption implements ListItem {
  private final long id;
  private final long startTime;
  private final long endTime;
  private final long amount;
  private final String label;
  private final String description;
  private final String name;
  private final List<OrderOption> choices;
  private final Integer count;
  private final List<Long> ids;
  private final List<Long> tags;
  private final String code;

  /**
   * Stores each reference as given, with no checks, so the strings, count and lists may be null.
   */
  public PickerOption(long id, long startTime, long endTime, long amount, String label, String description, String name, List<OrderOption> choices, Integer count, List<Long> ids, List<Long> tags, String code) {
    this.id = id;
    this.startTime = startTime;
    this.endTime = endTime;
    this.amount = amount;
    this.label = label;
    this.description = description;
    this.name = name;
    this.choices = choices;
    this.count = count;
    this.ids = ids;
    this.tags = tags;
    this.code = code;
  }

  @Override
  public int getType() {
    // Type code 1 marks an option row among ListItem values.
    return 1;
  }

  public long getStartTime() {
    return startTime;
  }

  public long getId() {
    return id;
  }

  public String getAmount() {
    return description;
  }

  public long getLabel() {
    return amount;
  }

  public String getDescription() {
    return label;
  }

  public List<Long> getIds() {
    return ids;
  }

  public List<OrderOption> getChoices() {
    return choices;
  }

  public String getName() {
    return name;
  }

  public Integer getCount() {
    return count;
  }

  public List<Long> getTags() {
    return tags;
  }

  public String getCode() {
    return code;
  }

  public long getEndTime() {
    return endTime;
  }
}
