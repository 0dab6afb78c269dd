/*
 * Site record of name, image, link, description and date; the constructor drops configCode and
 * takes image before link.
 */
package app.news.model;

public class SiteInfo {
    public String name;
    public String image;
    public String link;
    public String description;
    public String date;

    public SiteInfo(String configCode, String name, String image, String link, String description, String date) {
        this.name = name;
        this.image = image;
        this.link = link;
        this.description = description;
        this.date = date;
    }
}
