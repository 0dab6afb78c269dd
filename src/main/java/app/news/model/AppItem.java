package app.news.model;

/**
 * One app or site entry: its name, image url and link.
 */
public class AppItem {

    public String name;
    public String image;
    public String link;

    public AppItem(String name, String image, String link) {
        this.name = name;
        this.image = image;
        this.link = link;
    }
}
