// Stand-in for com.github.paolorotolo.appintro.model.SliderPage (AppIntro >= 4.2, which no registry
// serves for AndroidX): what one intro slide shows.
package com.github.paolorotolo.appintro.model;

public class SliderPage {
    private CharSequence title;
    private CharSequence description;
    private int imageDrawable;
    private int bgColor;

    public CharSequence getTitle() {
        return title;
    }

    public String getTitleString() {
        return title == null ? null : title.toString();
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public CharSequence getDescription() {
        return description;
    }

    public String getDescriptionString() {
        return description == null ? null : description.toString();
    }

    public void setDescription(CharSequence description) {
        this.description = description;
    }

    /** Drawable resource id of the slide's picture (0 = none). */
    public int getImageDrawable() {
        return imageDrawable;
    }

    public void setImageDrawable(int imageDrawable) {
        this.imageDrawable = imageDrawable;
    }

    /** Background colour of the slide (a colour int, not a resource id). */
    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }
}
