package app.coupon.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.CommonActivity;
import com.bravalia.allinone.onlineshopping.activity.DealsOffersActivity;
import com.bravalia.allinone.onlineshopping.activity.MoreCategoryActivity;
import com.bravalia.allinone.onlineshopping.game.activity.OnlineGameActivity;
import com.bumptech.glide.Glide;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.adapters.HomeSectionAdapter;
import app.adapters.InstalledSocialAdapter;
import app.adapters.PromoBannerAdapter;
import app.adapters.RewardsAppAdapter;
import app.adapters.SocialAppAdapter;
import app.browser.connection.CustomTabsFragment;
import app.dialogs.AppUtils;
import app.news.model.AppItem;
import app.news.model.SiteDetails;
import app.observer.CustomTabsHelper;
import app.social.SocialResources;
import e.f.a.a.ui.RecyclerItemTouchListener;

/**
 * The "Home" tab: running text, deal banners, category grids, top apps, top shopping, download and
 * earn, and the buttons that open the other screens. Every section is cached in
 * "allinonesharedpreference" and drawn from the cache when there is one; the cache is refreshed in
 * the background while online.
 */
public class HomeFragment extends CustomTabsFragment {

    public static final String BASE_URL = "https://www.shop-backend.example/online_shopping/";
    public static int REQUEST_CODE = 0;
    public static int pageIndex = 0;

    public Context context;
    public ProgressDialog progressDialog;
    public SharedPreferences prefs, cachePrefs, categoriesPrefs, downloadEarnPrefs, financePrefs,
            homeCategoryPrefs, homePrefs, userPrefs;
    public List<AppItem> categories, homeCategories, shoppingItems, topAppsItems;
    public List<SiteDetails> downloadEarnItems;
    public RecyclerView.Adapter categoriesWrapper, homeCategoriesWrapper, shoppingSection,
            topAppsSection, downloadEarnSection;
    public boolean useCustomTabs = false;
    public Uri pendingUri;
    public RequestQueue requestQueue;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        context = requireActivity();
        prefs = context.getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);
        cachePrefs = prefs;
        categoriesPrefs = prefs;
        downloadEarnPrefs = prefs;
        financePrefs = prefs;
        homeCategoryPrefs = prefs;
        homePrefs = prefs;
        userPrefs = prefs;
        requestQueue = Volley.newRequestQueue(context);

        // The dismissers close this dialog on failure, so it exists before any request is sent.
        progressDialog = new ProgressDialog(context, R.style.MyAlertDialogStyle);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);

        useCustomTabs = bindCustomTabs(context);

        categories = new ArrayList<>();
        homeCategories = new ArrayList<>();
        shoppingItems = new ArrayList<>();
        topAppsItems = new ArrayList<>();
        downloadEarnItems = new ArrayList<>();

        categoriesWrapper = new HomeSectionAdapter(context, categories, "Category");
        homeCategoriesWrapper = new HomeSectionAdapter(context, homeCategories, "HomeCat");
        topAppsSection = new HomeSectionAdapter(context, topAppsItems, "TopApps");
        shoppingSection = new HomeSectionAdapter(context, shoppingItems, "TopShopping");
        downloadEarnSection = new RewardsAppAdapter(context, downloadEarnItems);

        setUpSection(view, R.id.categoryRecycler, new GridLayoutManager(context, 4), categoriesWrapper, categories,
                position -> openCategory(categories.get(position), "TOP_CAT"));

        setUpSection(view, R.id.homeCategoryRecycler, new GridLayoutManager(context, 4), homeCategoriesWrapper, homeCategories,
                position -> openCategory(homeCategories.get(position), "HOME_CAT"));

        setUpSection(view, R.id.topAppsRecycler, new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false), topAppsSection, topAppsItems,
                position -> openItem(topAppsItems.get(position).name, topAppsItems.get(position).link));

        setUpSection(view, R.id.topShoppingRecycler, new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false), shoppingSection, shoppingItems,
                position -> openItem(shoppingItems.get(position).name, shoppingItems.get(position).link));

        setUpSection(view, R.id.downloadEarnRecycler, new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false), downloadEarnSection, downloadEarnItems,
                position -> showOfferDialog(downloadEarnItems.get(position)));

        // Running text and its link come from MainActivity's getRunningText request.
        TextView runningText = view.findViewById(R.id.runningText);
        runningText.setText(prefs.getString("RUNNING_TEXT", ""));
        runningText.setSelected(true);
        runningText.setOnClickListener(new OpenLinkClickListener(this));

        // Tag lines come from MainActivity's getTags request.
        ((TextView) view.findViewById(R.id.categoryTagOne)).setText(prefs.getString("CATEGORY_TAG_ONE", getString(R.string.home_top_categories)));
        ((TextView) view.findViewById(R.id.categoryTagTwo)).setText(prefs.getString("CATEGORY_TAG_TWO", ""));
        ((TextView) view.findViewById(R.id.storeTagOne)).setText(prefs.getString("STORE_TAG_ONE", getString(R.string.home_top_stores)));
        ((TextView) view.findViewById(R.id.storeTagTwo)).setText(prefs.getString("STORE_TAG_TWO", ""));

        // Deal banners come from MainActivity's getCategoryDeals request.
        ArrayList<String> bannerImages = new ArrayList<>();
        ArrayList<String> bannerLinks = new ArrayList<>();
        try {
            JSONArray banners = new JSONObject(prefs.getString("CATEGORY_DEALS_OFFERS_JSON", "")).getJSONArray("result");
            for (int i = 0; i < banners.length(); i++) {
                JSONObject banner = banners.getJSONObject(i);
                String image = banner.getString("image");
                String link = banner.getString("link");
                bannerImages.add(image);
                bannerLinks.add(link);
            }
        } catch (Exception e) {
            e.toString();
        }
        ViewPager promoPager = view.findViewById(R.id.promoPager);
        promoPager.setAdapter(new PromoBannerAdapter(requireActivity(), bannerImages, bannerLinks));

        HomeMenuClickListener menuClickListener = new HomeMenuClickListener(this);
        int[] menuIds = {R.id.dealsLayout, R.id.latestDeals, R.id.flightApp, R.id.flightLayout, R.id.foodApp, R.id.foodLayout,
                R.id.hotelApp, R.id.hotelLayout, R.id.searchApp, R.id.searchLayout, R.id.socialApp, R.id.socialLayout};
        for (int id : menuIds) {
            view.findViewById(id).setOnClickListener(menuClickListener);
        }
        view.findViewById(R.id.financeLayout).setOnClickListener(new FinanceClickListener(this));
        view.findViewById(R.id.jobsLayout).setOnClickListener(new JobsCategoryClickListener(this));
        view.findViewById(R.id.entertainmentLayout).setOnClickListener(new EntertainmentCategoryClickListener(this));
        view.findViewById(R.id.trainLayout).setOnClickListener(new TrainClickListener(this));
        view.findViewById(R.id.registerEarnLayout).setOnClickListener(new RegisterEarnClickListener(this));
        view.findViewById(R.id.dealsOfDayLayout).setOnClickListener(new DealsOfDayClickListener(this));
        view.findViewById(R.id.flipLiveSaleLayout).setOnClickListener(new FlipLiveSaleClickListener(this));
        view.findViewById(R.id.amazonPromo).setOnClickListener(new AmazonLinkClickListener(this));
        view.findViewById(R.id.telegramJoin).setOnClickListener(new TelegramClickListener(this));
        view.findViewById(R.id.telegramJoin2).setOnClickListener(new TelegramClickListener2(this));
        view.findViewById(R.id.chromeDefaultLayout).setOnClickListener(new FragmentActionClickListener(this));
        view.findViewById(R.id.allCouponsLayout).setOnClickListener(v -> openScreen(DealsOffersActivity.class));
        view.findViewById(R.id.instantGamesLayout).setOnClickListener(v -> openScreen(OnlineGameActivity.class));

        // Installed messengers for a quick share, and the fixed social links.
        List<String> installedApps = new ArrayList<>();
        for (String socialPackage : new String[]{"com.whatsapp", "com.whatsapp.w4b", "org.telegram.messenger", "com.facebook.katana"}) {
            if (AppUtils.isPackageInstalled(context, socialPackage)) {
                installedApps.add(socialPackage);
            }
        }
        RecyclerView installedRecycler = view.findViewById(R.id.installedAppsRecycler);
        installedRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        installedRecycler.setAdapter(new InstalledSocialAdapter(context, installedApps));
        SocialResources socialResources = new SocialResources();
        RecyclerView socialRecycler = view.findViewById(R.id.socialRecycler);
        socialRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        socialRecycler.setAdapter(new SocialAppAdapter(context, socialResources.iconResIds, socialResources.labelResIds));

        loadSections();
        return view;
    }

    /**
     * Each section is drawn from its cache and refreshed in the background, or, with no cache yet,
     * fetched once behind the progress dialog. The site lists behind the category tiles and the
     * finance buttons are only cached here; MoreCategoryActivity and MoreFinanceAppActivity read
     * them.
     */
    public final void loadSections() {
        boolean online = AppUtils.isNetworkConnected(context);
        boolean waiting = false;

        String categoryJson = prefs.getString("CATEGORY_JSON_VALUE", "");
        waiting |= loadSection(online, categoryJson, "getCategories.php", new CategoryListResponseListener(this), new CategoryErrorDialogDismisser(this),
                new CategoryJsonCallback(this), ErrorResponseLogger.instance, () -> {
            addAppItems(categoryJson, "catname", "catimage", "catcode", categories);
            categoriesWrapper.notifyDataSetChanged();
        });

        String homeCategoryJson = homeCategoryPrefs.getString("HOME_CATEGORY", "");
        waiting |= loadSection(online, homeCategoryJson, "getHomeCategories.php", new HomeCategoryListResponseListener(this), new HomeErrorDialogDismisser(this),
                new HomeCategoryJsonCallback(this), ErrorResponseLoggerAlt.instance, () -> {
            addAppItems(homeCategoryJson, "catname", "catimage", "catcode", homeCategories);
            homeCategoriesWrapper.notifyDataSetChanged();
        });

        String topAppsJson = cachePrefs.getString("TOP_APPS_JSON_VALUE", "");
        waiting |= loadSection(online, topAppsJson, "getTopApps.php", new TopAppsParseCallback(this), new HomeErrorLogDismisser(this),
                new TopAppsJsonCallback(this), ErrorResponseLoggerSecond.instance, () -> {
            addAppItems(topAppsJson, "name", "image", "link", topAppsItems);
            topAppsSection.notifyDataSetChanged();
        });

        String topShoppingJson = cachePrefs.getString("TOP_SHOPPING_JSON_VALUE", "");
        waiting |= loadSection(online, topShoppingJson, "getTopShopping.php", new TopShoppingParseCallback(this), new HomeErrorLogDismisser(this),
                new TopShoppingJsonCallback(this), HomeErrorLogListener.INSTANCE, () -> {
            addAppItems(topShoppingJson, "name", "image", "link", shoppingItems);
            shoppingSection.notifyDataSetChanged();
        });

        String downloadEarnJson = downloadEarnPrefs.getString("DOWNLOAD_EARN_JSON", "");
        waiting |= loadSection(online, downloadEarnJson, "getDownloadEarn.php", new DownloadEarnJsonCallback(this), new CategoryErrorDialogDismisser(this),
                new DownloadEarnJsonCallback2(this), LoggingErrorListener.INSTANCE, () -> {
            try {
                JSONArray array = new JSONObject(downloadEarnJson).getJSONArray("result");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    // Same argument order as DownloadEarnJsonCallback.
                    downloadEarnItems.add(new SiteDetails(object.getString("rid"), object.getString("links"), object.getString("image"),
                            object.getString("name"), object.getString("description"), object.getString("reward_points")));
                }
            } catch (Exception e) {
                e.toString();
            }
            downloadEarnSection.notifyDataSetChanged();
        });

        if (online) {
            requestQueue.add(new StringRequest(Request.Method.GET, BASE_URL + "getCategorySites.php", new CategoriesJsonCallback(this), CategoryErrorLogListener.INSTANCE));
            requestQueue.add(new StringRequest(Request.Method.GET, BASE_URL + "getHomeCategorySites.php", new HomeCategoryJsonListener(this), SecondaryErrorLogListener.INSTANCE));
            requestQueue.add(new StringRequest(Request.Method.GET, BASE_URL + "getFinanceApps.php", new FinanceJsonCallback(this), HomeErrorLogger.INSTANCE));
        }
        if (waiting) {
            progressDialog.show();
        }
    }

    /**
     * One home section: its adapter in the recycler view id; a tap on a row of items passes the
     * row's position to onClick.
     */
    private void setUpSection(View view, int id, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter,
                              List<?> items, SectionClick onClick) {
        RecyclerView recycler = view.findViewById(id);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
        recycler.addOnItemTouchListener(new RecyclerItemTouchListener(context, recycler, new RecyclerItemTouchListener.ItemTouchCallback() {
            @Override
            public void onItemClick(View v, int position) {
                if (position >= 0 && position < items.size()) {
                    onClick.onClick(position);
                }
            }

            @Override
            public void onItemLongClick(View v, int position) { }
        }));
    }

    /**
     * A tap on a home section's row.
     */
    interface SectionClick {
        void onClick(int position);
    }

    /**
     * One section with a cached copy: the cache is refreshed from page while online and the copy
     * shown through showCached. With none it is fetched from page while online; then this returns
     * true, as the section waits for that fetch.
     */
    private boolean loadSection(boolean online, String cached, String page, Response.Listener<String> load, Response.ErrorListener loadError,
                                Response.Listener<String> refresh, Response.ErrorListener refreshError, Runnable showCached) {
        if (cached.equals("")) {
            if (online) {
                requestQueue.add(new StringRequest(Request.Method.GET, BASE_URL + page, load, loadError));
                return true;
            }
            return false;
        }
        if (online) {
            requestQueue.add(new StringRequest(Request.Method.GET, BASE_URL + page, refresh, refreshError));
        }
        showCached.run();
        return false;
    }

    /**
     * Appends one AppItem per entry of a cached JSON array. A bad entry ends the loop and keeps the
     * items added before it, as the response listeners do.
     */
    public final void addAppItems(String json, String nameKey, String imageKey, String linkKey, List<AppItem> items) {
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                items.add(new AppItem(object.getString(nameKey), object.getString(imageKey), object.getString(linkKey)));
            }
        } catch (Exception e) {
            e.toString();
        }
    }

    public final void openCategory(AppItem item, String type) {
        Intent intent = new Intent(getActivity(), MoreCategoryActivity.class);
        intent.putExtra("CAT_NAME", item.name);
        intent.putExtra("CAT_CODE", item.link);
        intent.putExtra("CAT_TYPE", type);
        startActivity(intent);
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public final void openScreen(Class<?> screen) {
        startActivity(new Intent(getActivity(), screen));
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Play Store and Amazon links go to their apps; other links open in a Custom Tab when Chrome is
     * there, else in CommonActivity.
     */
    public final void openItem(String title, String link) {
        if (!AppUtils.isNetworkConnected(context)) {
            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        if (link.startsWith("https://play.go") || link.startsWith("https://www.amazon") || link.startsWith("https://amazon")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } else if (useCustomTabs && AppUtils.isPackageInstalled(context, "com.android.chrome")) {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(getCustomTabsSession());
            builder.setToolbarColor(Color.parseColor("#FFFFFF"));
            builder.setShowTitle(true);
            builder.setStartAnimations(context, R.anim.slide_in_right_long, R.anim.slide_out_left_long);
            builder.setExitAnimations(context, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            builder.setCloseButtonIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_arrow_back));
            CustomTabsIntent customTabsIntent = builder.build();
            CustomTabsHelper.prepareIntent(context, customTabsIntent.intent);
            customTabsIntent.launchUrl(context, Uri.parse(link));
        } else {
            showCustomTab(title, link, link);
        }
    }

    /**
     * A download-and-earn offer: its picture, text and points, and a button that opens it. The
     * SiteDetails fields hold the values in DownloadEarnJsonCallback's order: name is the link,
     * url the image, image the name, date the reward points.
     */
    public final void showOfferDialog(SiteDetails offer) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.offer_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(context).setView(dialogView).create();
        ImageView offerImage = dialogView.findViewById(R.id.offerImage);
        Glide.with(context).load(offer.url).placeholder(android.R.drawable.ic_menu_gallery).into(offerImage);
        ((TextView) dialogView.findViewById(R.id.offerTitle)).setText(offer.image);
        ((TextView) dialogView.findViewById(R.id.offerDescription)).setText(offer.description);
        ((TextView) dialogView.findViewById(R.id.offerPoints)).setText(getString(R.string.home_reward_points, offer.date));
        String userId = userPrefs.getString("MOBILE_NO", "");
        dialogView.findViewById(R.id.offerButton).setOnClickListener(new OfferItemClickListener(new HomeFragmentCallbacks(this), offer.image, new String[]{offer.name}, userId, dialog));
        dialogView.findViewById(R.id.offerClose).setOnClickListener(v -> dialog.cancel());
        dialog.show();
    }

    /**
     * Asks the user to make Chrome the default browser, so links open in Custom Tabs.
     */
    public void performAction() {
        new AlertDialog.Builder(context)
                .setTitle(R.string.home_default_browser_title)
                .setMessage(R.string.home_default_browser_message)
                .setPositiveButton(R.string.home_set_default, new DefaultBrowserClickListener(this))
                .setNegativeButton(android.R.string.cancel, DismissDialogListener.instance)
                .show();
    }

    /**
     * The in-app page used when a Custom Tab cannot be.
     */
    public void showCustomTab(String title, String url, String url2) {
        openOfferLink(this, title, url, url2, "Home");
    }

    public static void openOfferLink(HomeFragment fragment, String title, String link, String playStoreLink, String imgName) {
        Intent intent = new Intent(fragment.getActivity(), CommonActivity.class);
        intent.putExtra("page_title", title);
        intent.putExtra("page_link", link);
        intent.putExtra("play_store_link", playStoreLink);
        intent.putExtra("img_Name", imgName);
        intent.putExtra("comes", "shop");
        fragment.startActivity(intent);
        fragment.requireActivity().overridePendingTransition(R.anim.slide_in_right_long, R.anim.slide_out_left_long);
    }

    public CustomTabsSession getCustomTabsSession() {
        return session();
    }

    @Override
    public void onDestroyView() {
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        PagerAdapter promo = ((ViewPager) requireView().findViewById(R.id.promoPager)).getAdapter();
        if (promo instanceof PromoBannerAdapter) {
            ((PromoBannerAdapter) promo).release();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
