/*
 * Lists AppItem entries for one home-screen section, showing a name and an image per row. The
 * section type, fixed when the adapter is built, picks the row layout for every row and turns on a
 * coloured background for the "TopApps" type. RecyclerView creates HomeItemHolder instances
 * through onCreateViewHolder, then binds data from items by position.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.allinone.onlineshopping.R;

import app.news.model.AppItem;

import com.bumptech.glide.Glide;

import java.util.List;

public class HomeSectionAdapter extends RecyclerView.Adapter
{
    public final Context context;
    public final List<AppItem> items;
    /**
     * Fixed section label; it decides both the layout and the background rule, so it is the same
     * for every row in this adapter.
     */
    public final String sectionType;

    /**
     * Static holder that only caches lookups; the layouts used need the appName, homeAppImage and
     * homeLayoutList ids.
     */
    public static class HomeItemHolder extends RecyclerView.ViewHolder
    {
        public TextView appName;
        public ImageView appImage;
        public LinearLayout layout;

        public HomeItemHolder(View view)
        {
            super(view);
            appName = view.findViewById(R.id.appName);
            appImage = view.findViewById(R.id.homeAppImage);
            layout = view.findViewById(R.id.homeLayoutList);
        }
    }

    public HomeSectionAdapter(Context context, List<AppItem> items, String sectionType)
    {
        this.context = context;
        this.items = items;
        this.sectionType = sectionType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // viewType is ignored; the layout depends only on sectionType. For example, "Category"
        // uses category_data_list, and "TopApps", which has no case, falls to home_common_list.
        int view;
        switch (sectionType) {
            case "HomeCat":
                view = R.layout.home_data_list;
                break;
            case "Category":
                view = R.layout.category_data_list;
                break;
            case "More Games":
                view = R.layout.more_games_list;
                break;
            default:
                view = R.layout.home_common_list;
        }
        View listItem = LayoutInflater.from(parent.getContext()).inflate(view, parent, false);
        return new HomeItemHolder(listItem);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        HomeItemHolder homeHolder = (HomeItemHolder) holder;

        AppItem data = items.get(position);
        homeHolder.appName.setText(data.name);

        // Only the "TopApps" type sets the background. Since every holder in one adapter shares
        // the same type, recycled rows never need it reset.
        if (sectionType.equals("TopApps"))
        {
            // Context.getColor resolves the colour resource into an actual colour value before it
            // is applied.
            homeHolder.layout.setBackgroundColor(context.getColor(R.color.line_color));
        }

        // The gallery icon fills the image until data.image has loaded.
        Glide.with(context)
                .load(data.image)
                .placeholder(android.R.drawable.ic_menu_gallery)
                .into(homeHolder.appImage);
    }

    @Override
    public int getItemCount()
    {
        return this.items.size();
    }
}
