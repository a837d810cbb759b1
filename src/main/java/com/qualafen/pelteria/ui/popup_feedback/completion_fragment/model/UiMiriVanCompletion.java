package com.qualafen.pelteria.ui.popup_feedback.completion_fragment.model;

import org.parceler.Parcel;

/**
 * What the feedback-completion dialog shows: an image, a title and a text. It travels to the
 * dialog wrapped in the fragment arguments.
 */
@Parcel
public class UiMiriVanCompletion {

    public int imageResId;
    public String title;
    public String description;

    public UiMiriVanCompletion() {

    }

    public UiMiriVanCompletion(int imageResId, String title, String description) {
        this.imageResId = imageResId;
        this.title = title;
        this.description = description;
    }

    public int getImageResId() {
        return imageResId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
