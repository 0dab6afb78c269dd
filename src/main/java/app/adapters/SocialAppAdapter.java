/*
 * Shows a fixed list of social apps, each row built from a parallel pair of resource-id arrays, an
 * icon drawable and a name string. It only binds data; it sets no click handling.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.allinone.onlineshopping.R;

public class SocialAppAdapter extends RecyclerView.Adapter<SocialAppAdapter.SocialAppViewHolder> {

    public final Context context;
    public final int[] icons;
    public final int[] names;

    @Override
    public int getItemCount() {
        // The count comes from names alone, so icons must have at least as many entries or binding
        // throws ArrayIndexOutOfBoundsException.
        return names.length;
    }

    public SocialAppAdapter(Context context, int[] icons, int[] names) {
        this.context = context;
        this.icons = icons;
        this.names = names;
    }

    @Override
    public SocialAppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than parent's, so the row picks up the theme
        // of the context passed in.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.social_app_data_list, parent, false);
        return new SocialAppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SocialAppViewHolder holder, int position) {
        // names holds string resource ids, so this is the setText(int) overload that resolves the
        // resource.
        holder.name.setText(names[position]);
        holder.icon.setImageResource(icons[position]);
    }

    public static class SocialAppViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public ImageView icon;

        public SocialAppViewHolder(View itemView) {
            super(itemView);
            CardView card_view = (CardView) itemView.findViewById(R.id.card_view);
            icon = (ImageView) itemView.findViewById(R.id.homeAppImage);
            name = (TextView) itemView.findViewById(R.id.appName);
        }
    }

}
