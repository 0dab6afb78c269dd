/*
 * Shows one icon per package name, for apps installed on the device. Each bind asks PackageManager
 * for the package's label and icon and attaches a ShareAppClickListener that gets the adapter, the
 * label and the package name. If a package can't be found, the launcher icon stands in and the
 * label stays empty, so a missing app still gets a row instead of breaking the list.
 */
package app.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.allinone.onlineshopping.R;

import java.util.List;

public class InstalledSocialAdapter extends RecyclerView.Adapter
{
    /**
     * One row per entry; the position index selects the package that is looked up on bind.
     */
    public final List<String> packageNames;
    public final Context context;
    public final String packageName;
    public int selectedIndex = 0;

    public final SharedPreferences preferences;

    public static class SocialAppHolder extends RecyclerView.ViewHolder
    {
        public ImageView appIcon;

        public SocialAppHolder(View view)
        {
            super(view);
            appIcon = view.findViewById(R.id.socialAppImage);
        }
    }

    public InstalledSocialAdapter(Context context, List<String> packageNames)
    {
        this.context = context;
        this.packageNames = packageNames;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The host app's own package name, read once when the adapter is built.
        this.packageName = context.getPackageName();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Inflates using the adapter's context rather than the parent's, with attachToRoot false
        // so RecyclerView attaches the row.
        View listItem = LayoutInflater.from(context).inflate(R.layout.installed_social_app_data, parent, false);
        return new SocialAppHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        SocialAppHolder appHolder = (SocialAppHolder) holder;

        Context mContext = context;
        String mPackageName = this.packageNames.get(position);

        ApplicationInfo applicationInformation;
        Drawable applicationIcon;
        // Starts empty so a failed lookup still hands a non-null label to the click listener.
        String applicationName = "";

        final PackageManager packageManager = mContext.getPackageManager();

        // Label and icon are looked up in separate try blocks, so a failed label lookup does not
        // stop the icon lookup and each failure is handled on its own.
        try {
            applicationInformation = packageManager.getApplicationInfo(mPackageName, 0);
            // getApplicationLabel returns a CharSequence; the cast assumes it is a String.
            applicationName = (String) packageManager.getApplicationLabel(applicationInformation);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        try {
            applicationIcon = mContext.getPackageManager().getApplicationIcon(mPackageName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the package is unknown, the host app's launcher icon stands in so the row is
            // never blank.
            applicationIcon = androidx.core.content.ContextCompat.getDrawable(mContext, R.mipmap.ic_launcher);
        }

        appHolder.appIcon.setImageDrawable(applicationIcon);
        // A new listener on every bind replaces the one left by the row's earlier use, so taps
        // follow the current position's package.
        appHolder.appIcon.setOnClickListener(new ShareAppClickListener(InstalledSocialAdapter.this, applicationName, mPackageName));
    }

    @Override
    public int getItemCount()
    {
        return this.packageNames.size();
    }
}
