/*
 * Mutable site record whose six fields are set straight from the constructor arguments in declared
 * order.
 */
package app.news.model;

public class SiteRecord {
    public String name;
    public String image;
    public String link;
    public String description;
    public String date;
    public String type;

    public SiteRecord(String name, String image, String link, String description, String date, String type) {
        this.name = name;
        this.image = image;
        this.link = link;
        this.description = description;
        this.date = date;
        this.type = type;
    }

}
