package app.news.model;

public class NewsItem {
    public String title;
    public String description;
    public String imageUrl;
    public String category;
    public String link;

    /**
     * Only title, description, imageUrl, category and link are stored. pubDate and source are
     * dropped.
     */
    public NewsItem(String title, String description, String imageUrl, String pubDate, String source, String link, String category) {
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.category = category;
        this.link = link;
    }
}
