/*
 * Plain data for one selectable review option: id, display name, disposition and selection state.
 * Its public fields are read and written directly by the Parcelable wrapper.
 */
package com.qualafen.pelteria.ui.popup_feedback.fragments.feedback_factor.list.models;

import org.parceler.Parcel;

@Parcel
public class UiReviewOption {
    /**
     * Id value that marks the "other" entry, matched by isOther.
     */
    public static final long OTHER_ITEM_ID = -1;

    public Long id;
    public String name;
    public String disposition;
    public boolean isSelected;

    /**
     * Used by the Parcelable read path, which fills in the fields after construction.
     */
    public UiReviewOption() {
    }

    public UiReviewOption(Long id, String name, String disposition, boolean isSelected) {
        this.id = id;
        this.name = name;
        this.disposition = disposition;
        this.isSelected = isSelected;
    }

    public String getDisposition() {
        return disposition;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Unboxes the Long id and compares it with -1, so this is true only when the id equals -1.
     */
    public boolean isOther() {
        return OTHER_ITEM_ID == getId();
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
