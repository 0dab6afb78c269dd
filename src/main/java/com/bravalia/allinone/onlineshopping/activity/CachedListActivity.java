package com.bravalia.allinone.onlineshopping.activity;

import android.app.ProgressDialog;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.dialogs.AppUtils;
import app.toast.ToastUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bravalia.allinone.onlineshopping.R;

/**
 * A list screen fed from a JSON cache in the app's preferences: the cached copy shows at once
 * while a fresh one is fetched and cached for the next visit; without a cached copy the list
 * waits for the fetch, or a toast says there is no connection. Up and Back close the screen.
 */
public abstract class CachedListActivity extends AppCompatActivity {

    public ProgressDialog progressDialog;
    public RequestQueue requestQueue;

    /**
     * Shows the cached JSON in the list.
     */
    protected abstract void showCached(String json);

    /**
     * Sets the layout, the status bar colour and the action bar's up button and title.
     */
    protected void setUpScreen(final int layoutId, final CharSequence title) {
        setContentView(layoutId);

        final Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setElevation(2);
            getSupportActionBar().setTitle(title);
        }
        requestQueue = Volley.newRequestQueue(this);
    }

    /**
     * With no cached copy: fetches url for load (showing the loading state), or toasts that there
     * is no connection. With one: fetches url for refresh when online and shows the cached copy.
     */
    protected void loadCached(final String cached, final String url,
                              final Response.Listener<String> load, final Response.ErrorListener loadError,
                              final Response.Listener<String> refresh, final Response.ErrorListener refreshError) {
        if (cached.equals("")) {
            if (AppUtils.isNetworkConnected(getApplicationContext())) {
                showLoading();
                requestQueue.add(newRequest(url, load, loadError));
            } else {
                hideLoading();
                ToastUtils.showToastResource(getApplicationContext(), R.string.no_internet_connection);
            }
        } else {
            hideLoading();
            if (AppUtils.isNetworkConnected(getApplicationContext())) {
                requestQueue.add(newRequest(url, refresh, refreshError));
            }
            showCached(cached);
        }
    }

    protected Request<String> newRequest(final String url, final Response.Listener<String> listener, final Response.ErrorListener errorListener) {
        return new StringRequest(Request.Method.GET, url, listener, errorListener);
    }

    /**
     * The loading state while the list waits for the first fetch: a "please wait" dialog.
     */
    protected void showLoading() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    protected void hideLoading() {
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
