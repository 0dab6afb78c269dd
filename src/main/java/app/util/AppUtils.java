package app.util;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Small shared helpers: string building, storage paths, handler messages, intents, preferences
 * and animated fragment transactions.
 */
public class AppUtils {

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder(s);
    }

    /**
     * Appends o (usually a VolleyError) to sb and returns the text.
     */
    public static String appendError(Object o, StringBuilder sb) {
        sb.append(o);
        return sb.toString();
    }

    /**
     * Appends the external storage root and then suffix to sb, e.g. "/storage/emulated/0/DCIM/Camera".
     */
    public static String buildPath(StringBuilder sb, String suffix) {
        sb.append(Environment.getExternalStorageDirectory());
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * The part of s after the last delim, skipping n characters (n = 1 gives a file extension).
     */
    public static String afterLast(String s, String delim, int n) {
        return s.substring(s.lastIndexOf(delim) + n);
    }

    /**
     * s from index start on, with every target replaced by repl.
     */
    public static String substringReplace(String s, int start, String target, String repl) {
        return s.substring(start).replace(target, repl);
    }

    public static String concat(String a, Object b) {
        return a + b;
    }

    /**
     * Sends message what to h with value as an Integer in msg.obj.
     */
    public static void sendMessage(int value, Handler h, int what) {
        h.sendMessage(h.obtainMessage(what, Integer.valueOf(value)));
    }

    public static Intent newIntent(String action, String type) {
        Intent intent = new Intent(action);
        intent.setType(type);
        return intent;
    }

    public static void putBoolean(SharedPreferences p, String key, boolean v) {
        p.edit().putBoolean(key, v).apply();
    }

    public static FragmentTransaction beginAnimatedTransaction(FragmentManager fm, int a, int b, int c, int d) {
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.setCustomAnimations(a, b, c, d);
        return transaction;
    }
}
