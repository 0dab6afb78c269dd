/*
 * Saves the row picked in the news-language dialog. The index passed as which is mapped to a
 * language name and written under "NEWS_LANG" in AppUtils.newsLangPrefs with apply(), which does
 * not block the caller.
 */
package app.dialogs;

import android.content.DialogInterface;

public final class LanguageSelectListener implements DialogInterface.OnClickListener {

    public static final LanguageSelectListener instance = new LanguageSelectListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The cases must follow the array order in AppUtils.showLanguageDialog; for example, which
        // 5 stores "Malayalam". Any index outside 0 to 6 writes nothing.
        switch (which) {
            case 0:
                AppUtils.newsLangPrefs.edit().putString("NEWS_LANG", "Hindi").apply();
                return;
            case 1:
                AppUtils.newsLangPrefs.edit().putString("NEWS_LANG", "English").apply();
                return;
            case 2:
                AppUtils.newsLangPrefs.edit().putString("NEWS_LANG", "Tamil").apply();
                return;
            case 3:
                AppUtils.newsLangPrefs.edit().putString("NEWS_LANG", "Telugu").apply();
                return;
            case 4:
                AppUtils.newsLangPrefs.edit().putString("NEWS_LANG", "Marathi").apply();
                return;
            case 5:
                AppUtils.newsLangPrefs.edit().putString("NEWS_LANG", "Malayalam").apply();
                return;
            case 6:
                AppUtils.newsLangPrefs.edit().putString("NEWS_LANG", "Gujarati").apply();
                return;
            default:
                return;
        }
    }
}
