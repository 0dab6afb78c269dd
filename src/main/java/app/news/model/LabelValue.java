/*
 * Holds a label and value pair; the constructor's drawable argument is not stored.
 */
package app.news.model;

public class LabelValue {
    public String label;
    public String value;

    public LabelValue(String drawable, String label, String value) {
        this.label = label;
        this.value = value;
    }
}
