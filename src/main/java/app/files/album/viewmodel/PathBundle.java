/*
 * Plain holder pairing a path string with a list of entry strings.
 */
package app.files.album.viewmodel;

import java.util.ArrayList;

public class PathBundle {
    public String path;
    public ArrayList<String> entries;
}
