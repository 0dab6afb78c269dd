/*
 * Feeds an ExpandableListView with two levels of strings. Each group is one entry of childList,
 * and that entry is the key into mHeaderList, whose list holds the group's children. Group rows
 * show the key in bold, and child rows show the child string. Views passed back as convertView are
 * reused, so only their text changes.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.bravalia.allinone.onlineshopping.R;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ExpandableCategoryAdapter extends BaseExpandableListAdapter
{

    /**
     * Key to child-string lists; each value in childList has to be a key here, or the child
     * lookups below throw.
     */
    public final Map<String, List<String>> mHeaderList;
    /**
     * Ordered group keys; their order sets the group order on screen.
     */
    public final List<String> childList;

    public final LayoutInflater mInflater;

    public ExpandableCategoryAdapter(Context context, List<String> childList, Map<String, List<String>> mHeaderList) {
        this.childList = childList;
        this.mHeaderList = mHeaderList;
        this.mInflater = (LayoutInflater)context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public Object getChild(int groupPosition, int childPosition) {
        // Two steps: group position to key, then key to list. With childList ["A","B"] and
        // mHeaderList {"A": ["x","y"]}, getChild(0,1) gives "y", while any child lookup in group 1
        // throws NullPointerException because "B" has no entry.
        return Objects.requireNonNull(mHeaderList.get(this.childList.get(groupPosition))).get(childPosition);
    }

    public long getChildId(int groupPosition, int childPosition) {
        // IDs are plain positions, which is why hasStableIds reports false.
        return childPosition;
    }

    @SuppressLint("InflateParams")
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final String childData = (String) getChild(groupPosition, childPosition);

        // Only inflate when the list has no recycled row to offer; a recycled row already holds
        // the expandedListItem view.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item, null);
        }

        TextView textviw = convertView.findViewById(R.id.expandedListItem);
        textviw.setText(childData);

        return convertView;
    }

    public int getChildrenCount(int groupPosition) {
        // Same key lookup as getChild, so a group whose key is missing from the map fails when the
        // list asks how many children it has.
        return Objects.requireNonNull(mHeaderList.get(this.childList.get(groupPosition))).size();
    }

    public Object getGroup(int groupPosition) {
        return this.childList.get(groupPosition);
    }

    public int getGroupCount() {
        return this.childList.size();
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @SuppressLint("InflateParams")
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        String headerData = (String) getGroup(groupPosition);
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_group, null);
        }

        TextView textviw = (TextView) convertView.findViewById(R.id.listTitle);
        // The bold typeface is set on every bind, so reused group rows stay bold whichever view
        // they came from.
        textviw.setTypeface(null, Typeface.BOLD);
        textviw.setText(headerData);

        return convertView;
    }

    public boolean hasStableIds() {
        return false;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {return true;}
}
