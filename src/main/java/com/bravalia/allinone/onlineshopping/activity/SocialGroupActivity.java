/*
 * Builds a swipeable set of web pages for one category, chosen by the "titlename" extra. onCreate
 * reads a per-category page count and a stored JSON list of websites from shared preferences. It
 * copies the entries whose "web_category" matches the category into four parallel arrays and turns
 * each index into a WebFragment for the pager. On back, the adapter first decides from the current
 * page whether leaving is allowed. Only then does a two-press confirmation with a toast apply, and
 * its flag is handed to a delayed runnable.
 */
package com.bravalia.allinone.onlineshopping.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerTabStrip;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.view.CustomViewPager;

import app.adapters.WebPagerAdapter;
import app.coupon.fragment.WebFragment;
import app.shop.handlers.SocialGroupBackClickListener;
import app.shop.handlers.SocialGroupBackClickListener2;
import app.shop.handlers.SocialGroupResetFlagRunnable;
import app.shop.handlers.SocialGroupResetTabRunnable;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class SocialGroupActivity extends AppCompatActivity {

    /**
     * Parallel arrays: index k of the names, urls, search urls and traffic ids all describe the
     * same site, filled in JSON order.
     */
    public String[] websiteNames;
    public String[] websiteUrls;
    public String[] searchUrls;
    public String[] trafficIds;
    public CustomViewPager viewPager;
    public WebPagerAdapter pagerAdapter;
    /**
     * Sets the array length; it comes from the stored count for the category and stays 0 for a
     * title that matches no case.
     */
    public int pageCount = 0;
    /**
     * Set on the first qualifying back press; while it is true, the next such press exits.
     */
    public boolean backPressedOnce = false;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_item_search);
        Intent friendsIntent = getIntent();
        String retrieveValue = friendsIntent.getStringExtra("titlename");

        String arrayResponse = "";
        SharedPreferences arrayPreferences = this.getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);
        SharedPreferences preferences = this.getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);

        // Each category reads its own key, for example "Hotel" reads HOTEL_COUNT; any other title
        // leaves pageCount at 0, so the arrays below get length zero.
        switch (retrieveValue)
        {
            case "Flight":
                pageCount = preferences.getInt("FLIGHT_COUNT", 0);
                break;

            case "Hotel":
                pageCount = preferences.getInt("HOTEL_COUNT", 0);
                break;

            case "Deals":
                pageCount = preferences.getInt("DEALS_COUNT", 0);
                break;

            case "Food":
                pageCount = preferences.getInt("FOOD_COUNT", 0);
                break;

            case "Social":
                pageCount = preferences.getInt("SOCIAL_COUNT", 0);
                break;
        }

        arrayResponse = arrayPreferences.getString("GROUP_WEB_SEARCH_JSON_VALUE", "");
        Objects.requireNonNull(arrayResponse);
        // An empty string means no list was stored, so parsing is skipped and the arrays stay
        // null.
        if(!arrayResponse.equals(""))
        {
            try
            {
                JSONObject response = new JSONObject(arrayResponse);
                JSONArray message = response.getJSONArray("result");
                int getLength = message.length();
                int count = 0;
                // The arrays are sized from the stored count, not from the JSON length. For
                // example, with HOTEL_COUNT 3 and three "Hotel" rows among ten, slots 0 to 2 are
                // filled in list order.
                int pageSize = pageCount;

                websiteNames = new String[pageSize];
                websiteUrls = new String[pageSize];
                searchUrls = new String[pageSize];
                trafficIds = new String[pageSize];

                for(int i=0; i < getLength; i++)
                {
                    String webName = "";
                    String webUrl = "";
                    String webSearchUrl = "";
                    String trafficId = "";

                    JSONObject websiteObj = message.getJSONObject(i);
                    webName = websiteObj.getString("website_name");
                    webUrl = websiteObj.getString("website_url");
                    webSearchUrl = websiteObj.getString("web_search_url");
                    trafficId = websiteObj.getString("web_traffic_id");

                    String webCategory = websiteObj.getString("web_category");
                    // All four fields are read from every row before its category is compared, so
                    // a row that lacks any of them throws a JSONException. Only an exact string
                    // match with the title advances count.
                    if(retrieveValue.equals(webCategory))
                    {
                        websiteNames[count] = webName;
                        websiteUrls[count] = webUrl;
                        searchUrls[count] = webSearchUrl;
                        trafficIds[count] = trafficId;
                        count++;
                    }
                }
            }
            catch(Exception e)
            {
                // The exception is turned into a string that is not used, so the screen still
                // builds with whatever rows were copied before the failure.
                e.toString();
            }
        }

        // Set up the window layout
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(SocialGroupActivity.this, R.color.colorPrimary));

        FloatingActionButton backButton = findViewById(R.id.homeBtn);
        backButton.setOnClickListener(new SocialGroupBackClickListener2(SocialGroupActivity.this));

        FloatingActionButton homeBtn = findViewById(R.id.home_Btn);
        homeBtn.setOnClickListener(new SocialGroupBackClickListener(SocialGroupActivity.this));

        ArrayList<WebFragment> fragmentList = new ArrayList<>();
        WebFragment fragment;

        // Adds one fragment per array slot, passing the "Group" mode with that slot's name, url,
        // search url and traffic id.
        if(!arrayResponse.equals("") && websiteUrls != null)
        {
            for(int f = 0; f < websiteUrls.length; f++)
            {
                fragment = WebFragment.newInstance("Group", websiteNames[f], websiteUrls[f], searchUrls[f], trafficIds[f]);
                fragmentList.add(fragment);
            }
        }

        viewPager = findViewById(R.id.groupViewpager);
        pagerAdapter = new WebPagerAdapter(getSupportFragmentManager(), fragmentList);
        // An offscreen limit equal to the page count keeps every fragment's view alive while the
        // user swipes.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setAdapter(pagerAdapter);
        // Opens on index 1, the second page, then posts a runnable on the pager to run 100 ms
        // later.
        viewPager.setCurrentItem(1);
        viewPager.postDelayed(new SocialGroupResetTabRunnable(SocialGroupActivity.this), 100);


        // Indicator colour and underline style of the tab strip
        PagerTabStrip strip = findViewById(R.id.pager_header);
        int selectColor = getResources().getColor(R.color.tabSelected);
        strip.setTabIndicatorColor(selectColor);
        strip.invalidate();
        // Draws only the indicator under the selected tab instead of a full-width line; invalidate
        // redraws the strip with the new colour.
        strip.setDrawFullUnderline(false);
        strip.invalidate();

    }

    @Override
    public void onBackPressed()
    {
        // The adapter is asked with the current index whether back should leave the page set; when
        // it returns false, this press ends here and the activity stays.
        boolean navigateBottom = pagerAdapter.navigateBack(viewPager.getCurrentItem());
        if(navigateBottom)
        {
            if(backPressedOnce)
            {
                super.onBackPressed();
            } else
            {
                // On the first press the flag is set, a toast warns, and a runnable is posted for
                // 2000 ms later; a second press while the flag is still true reaches the default
                // back handling.
                backPressedOnce = true;
                Toast.makeText(SocialGroupActivity.this, R.string.press_to_exit, Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new SocialGroupResetFlagRunnable(SocialGroupActivity.this), 2000);
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if(id == android.R.id.home)
        {
            finish();
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
        // Always reports the item as handled; only the up arrow has an action.
        return true;
    }

}
