/*
 * Static helpers for an Android activity. They build and show a news-language picker, a blocking
 * no-internet prompt and a Telegram invitation, and they answer small checks about accounts,
 * permissions, installed packages, links and connectivity. The three static SharedPreferences
 * fields are the shared state. showLanguageDialog assigns newsLangPrefs and appPrefs, and
 * showTelegramDialog assigns telegramPrefs; the listener classes of this package later read these
 * fields, so each listener can only run after its dialog method has set them. All three fields
 * open the same "allinonesharedpreference" file in private mode.
 */
package app.dialogs;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.bravalia.allinone.onlineshopping.R;

import java.util.Locale;
import java.util.Objects;

public class AppUtils {

     /**
      * Each field is null until showLanguageDialog or showTelegramDialog assigns it, so
      * LanguageSelectListener, NewsLaunchListener and TelegramJoinListener depend on those calls
      * happening first.
      */
     public static SharedPreferences newsLangPrefs;
     public static SharedPreferences appPrefs;
     public static SharedPreferences telegramPrefs;

     /**
      * Returns the name of the first "com.google" account in the order AccountManager reports
      * them, or null. With no accounts, len is 0, account stays null and the method returns null.
      */
     public static String getGoogleAccountName(Context context) {
         Account account;
         AccountManager manager = AccountManager.get(context);
         Account[] accounts = manager.getAccountsByType("com.google");
         int len = accounts.length;
         if (len > 0) {
             account = accounts[0];
         } else {
             account = null;
         }
         if (account == null) {
             return null;
         }
         return account.name;
     }

     /**
      * Shows a single-choice list of seven languages with the stored "NEWS_LANG" preselected, then
      * narrows the dialog window. The array order here, the switch below and the mapping in
      * LanguageSelectListener must all agree: Hindi 0, English 1, Tamil 2, Telugu 3, Marathi 4,
      * Malayalam 5, Gujarati 6.
      */
     public static void showLanguageDialog(Activity activity) {
         CharSequence[] language_choice;
         newsLangPrefs = activity.getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);
         SharedPreferences personalPrefs = activity.getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);
         appPrefs = activity.getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);
         androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
         String language_dialog = activity.getResources().getString(R.string.lang_dialog_title);
         builder.setTitle(language_dialog);
         language_choice = new CharSequence[]{activity.getString(R.string.lang_hindi),
                 activity.getString(R.string.lang_english), activity.getString(R.string.lang_tamil), activity.getString(R.string.lang_telugu),
                 activity.getString(R.string.lang_marathi), activity.getString(R.string.lang_malayalam), activity.getString(R.string.lang_gujarati)};
         
         // Passes "NEWS_L" and true to app.util.AppUtils.putBoolean every time the dialog opens,
         // before the user picks anything.
         app.util.AppUtils.putBoolean(personalPrefs, "NEWS_L", true);
         // With nothing stored the default "Hindi" preselects row 0. A stored value that matches
         // no case also leaves index at 0.
         String selectLang = newsLangPrefs.getString("NEWS_LANG", "Hindi");
         int index = 0;
         Objects.requireNonNull(selectLang);
         switch (selectLang) {
             case "Hindi":    index = 0;
                 break;
             case "English":  index = 1;
                 break;
             case "Tamil":    index = 2;
                 break;
             case "Telugu":   index = 3;
                 break; 
             case "Marathi":  index = 4;
                 break;
             case "Gujarati": index = 6;
                 break;
             case "Malayalam":index = 5;
                 break;
         }

         // Tapping a row saves that language at once through LanguageSelectListener, so the choice
         // is kept even if the dialog is closed without pressing OK.
         LanguageSelectListener listener = LanguageSelectListener.instance;
         // single-choice list with the stored language preselected
         builder.setSingleChoiceItems(language_choice, index, listener);
         String action_ok;
         action_ok = activity.getResources().getString(R.string.action_ok);
         NewsLaunchListener listener1 = new NewsLaunchListener(activity);
         // positive button text and listener
         builder.setPositiveButton(action_ok, listener1);
         Dialog dialog = builder.create();
         dialog.show();

         Point size = new Point();
         Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
         display.getSize(size);
         int maxDialog = activity.getResources().getDimensionPixelSize(R.dimen.dialog_max_size);
         int padding = activity.getResources().getDimensionPixelSize(R.dimen.dialog_padding);

         // The width is the smaller of the dimen maximum and the screen width minus padding on
         // both sides. Example: screen 1080 px and padding 48 give 1080 - 96 = 984; a maximum of
         // 1200 yields 984, while a maximum of 800 yields 800. The height wraps its content.
         int witdthWithoutPadding = size.x - (padding * 2);
         int dialogWidth = maxDialog > witdthWithoutPadding ? witdthWithoutPadding : maxDialog;

         Window window = dialog.getWindow();
         if (window != null) {
             window.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);
         }
     }

     /**
      * Shows a dialog with a custom two-button layout. setCancelable(false) blocks back-press and
      * outside-touch dismissal, so the user must press a button, and both buttons end the calling
      * activity. The dialog is created before the listeners are attached because each listener
      * keeps a reference to it.
      */
     public static void showInternetDialog(final Activity activity) {
         LayoutInflater inflater = LayoutInflater.from(activity);
         // Inflated with a null parent because the dialog supplies the container when the view is
         // set.
         @SuppressLint("InflateParams") View internetDialog = inflater.inflate(R.layout.internet_dialog, null);
         androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
         builder.setTitle(R.string.warning);
         builder.setMessage(R.string.reconnect_internet_connection);
         builder.setView(internetDialog);
         builder.setCancelable(false);
         androidx.appcompat.app.AlertDialog dialog = builder.create();
         Button actionButton = internetDialog.findViewById(R.id.submitDialog);
         actionButton.setOnClickListener(new SettingsOpenListener(activity, dialog));
         Button cancelButton = internetDialog.findViewById(R.id.cancelDialog);
         cancelButton.setOnClickListener(new CancelFinishListener(activity, dialog));
         dialog.show();
     }

     /**
      * Asks the PackageManager for the package's info; NameNotFoundException is how a missing
      * package shows up, and it is turned into false.
      */
     public static boolean isPackageInstalled(Context context, String packagename) {
         PackageManager packageManager = context.getPackageManager();
         try {
             packageManager.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
             return true;
         } catch (PackageManager.NameNotFoundException unused) {
             return false;
         }
     }

     /**
      * Both GET_ACCOUNTS and READ_CONTACTS must be granted; if either is missing the result is
      * false.
      */
     public static boolean hasAccountPermissions(Context context) {
         int result = ContextCompat.checkSelfPermission(context, Manifest.permission.GET_ACCOUNTS);
         int result1 = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS);
         return result == PackageManager.PERMISSION_GRANTED
                 && result1 == PackageManager.PERMISSION_GRANTED;
     }

     /** True for a scheme-less t.me link, or a URL whose host is t.me or a subdomain of it. */
     public static boolean isTelegramLink(String link) {
          String host = Uri.parse(link).getHost();
          return link.startsWith("t.me") || (host != null && (host.equalsIgnoreCase("t.me") || host.toLowerCase(Locale.ROOT).endsWith(".t.me")));
     }

     /**
      * getActiveNetworkInfo returns null when there is no default network, which gives false.
      */
     public static boolean isNetworkConnected(Context context) {
         ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
         NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
         return activeNetwork != null && activeNetwork.isConnected();
     }

     /**
      * Uses the platform AlertDialog rather than the AppCompat one. telegramPrefs is assigned
      * first because TelegramJoinListener writes to it when "Ok" is pressed; "Later" only
      * dismisses the dialog.
      */
     public static void showTelegramDialog(Activity activity) {
         telegramPrefs = activity.getSharedPreferences("allinonesharedpreference", Context.MODE_PRIVATE);
         AlertDialog.Builder builder = new AlertDialog.Builder(activity);
         builder.setTitle("Get best Deals & Offers");
         builder.setMessage("Join our Telegram group to grab best deals and offers at the right time");
         builder.setPositiveButton("Ok", new TelegramJoinListener(activity));
         builder.setNegativeButton("Later", DismissListener.instance);
         builder.create().show();
     }

}
