/*
 * Plain holder pairing one path with a list of paths, with no behaviour of its own.
 */
package app.viewmodel;

import java.util.ArrayList;

public class PathList {
    public String path;
    public ArrayList<String> paths;
}
