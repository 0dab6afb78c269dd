/*
 * Plain holder for one share target's name, link, icon, text and tag strings, all set by the
 * constructor and left public and mutable.
 */
package app.model;

public class ShareInfo {

    public String name;
    public String link;
    public String icon;
    public String text;
    public String tag;

    public ShareInfo(String name, String link, String icon, String text, String tag) {
        this.name = name;
        this.link = link;
        this.icon = icon;
        this.text = text;
        this.tag = tag;
    }
}
