/*
 * Shows one web page inside a pager tab. The factory stores a name, page URL, search URL and
 * traffic id as arguments, onCreate copies them into fields, and onCreateView builds the WebView,
 * finds the host activity and loads either the page URL or a search address. A WebViewClient shows
 * a progress bar while a page loads, and setSearchEnabled lets other code lock or unlock the
 * host's pager once the view exists.
 */
package app.coupon.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.SocialGroupActivity;
import com.bravalia.allinone.onlineshopping.itemcompare.activity.ItemSearchActivity;
import com.bravalia.allinone.onlineshopping.view.CustomWebView;

/**
 * A web page tab hosted by ItemSearchActivity or SocialGroupActivity. The attached activity picks
 * which host it casts to and whose pager it controls.
 */
public class WebFragment extends Fragment {

    /**
     * Static, so all instances share it. Each newInstance call overwrites it; the host is taken
     * from the attached activity instead.
     */
    public static String type = "";
    /**
     * At most one of these two fields is set, by onCreateView, depending on the host's class; both
     * stay null under any other host.
     */
    public ItemSearchActivity itemSearchActivity ;
    public SocialGroupActivity socialGroupActivity ;
    public String name;
    public String url;
    /**
     * searchQuery is not among the arguments, so it must be assigned on the instance before
     * onCreateView for the search branch to run.
     */
    public String searchQuery;
    public CustomWebView webView;
    public ProgressBar progressBar;
    public String searchUrl;
    public String trafficId;

    public WebFragment() {
        // Required empty public constructor
    }

    /**
     * Turns swiping of the host's pager on or off. Any other host does nothing. The host is only
     * set in onCreateView, so calling this earlier does nothing.
     */
    public void setSearchEnabled(boolean searchEnabled) {


        if(itemSearchActivity != null){
            itemSearchActivity.viewPager.pagingEnabled = searchEnabled;
        } else if(socialGroupActivity != null) {
            socialGroupActivity.viewPager.pagingEnabled = searchEnabled;
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_web, container, false);
        webView = view.findViewById(R.id.frag_web_view);
        // Gives the custom view a reference back to this fragment.
        webView.fragment = this;


        progressBar = view.findViewById(R.id.searchProcessing);

        int colorChoice = getResources().getColor(R.color.progressBarColor);

        if(getActivity() instanceof ItemSearchActivity) {
            // The cast follows the actual host activity.
            itemSearchActivity = (ItemSearchActivity) getActivity();
        } else if(getActivity() instanceof SocialGroupActivity){
            socialGroupActivity = (SocialGroupActivity) getActivity();
        }

        // MULTIPLY blends the color with the drawable's own pixels instead of replacing them, so
        // the spinner keeps its shape.
        progressBar.getIndeterminateDrawable().setColorFilter(colorChoice, PorterDuff.Mode.MULTIPLY);

        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app; this client also shows the bar when a page starts and hides it when it
        // finishes.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            // Hiding the bar here too means a failed load does not leave the spinner running.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                progressBar.setVisibility(View.GONE);
            }
        });

        String cachePath = requireActivity().getCacheDir().getAbsolutePath();

        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setJavaScriptEnabled(true);
        // LOAD_CACHE_ELSE_NETWORK uses any cached copy even if it has expired and goes to the
        // network only when nothing is cached, so pages can show stale content.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        webSettings.setAppCacheEnabled(true);

        webSettings.setAppCachePath(requireActivity().getFilesDir().getPath());
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // This later call wins, so the cache directory replaces the files-directory path set
        // above.
        webSettings.setAppCachePath(cachePath);
        webSettings.setAllowFileAccess(false);

        // DOM storage and the database are enabled for pages that rely on web storage.
        webSettings.setDomStorageEnabled(true);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);

        webSettings.getUseWideViewPort();

        webSettings.setDatabaseEnabled(true);
        webSettings.setSaveFormData(true);

        // The address is plain concatenation: searchUrl "A", searchQuery "B" and trafficId "C"
        // load "ABC"; nothing is encoded, and a null searchUrl or trafficId becomes the text
        // "null".
        if(searchQuery != null && !searchQuery.isEmpty()) {
            webView.loadUrl(searchUrl + searchQuery + trafficId);
        } else {
            // url is null when the fragment was created without arguments.
            webView.loadUrl(url);
        }

        return view;
    }

    /**
     * The bundle is what the system restores when the fragment is re-created, so name, url, search
     * URL and traffic id come back through onCreate; type is not in it.
     */
    public static WebFragment newInstance(String type, String name, String url, String searchUrl, String trafficId) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putString("url", url);
        args.putString("search_url", searchUrl);
        args.putString("traffic_id", trafficId);
        fragment.setArguments(args);
        WebFragment.type = type;
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all four fields keep their default of null.
        if (getArguments() != null) {
            name = getArguments().getString("name");
            url = getArguments().getString("url");
            searchUrl = getArguments().getString("search_url");
            trafficId = getArguments().getString("traffic_id");
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

}
