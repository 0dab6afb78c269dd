/*
 * Holds two five-entry arrays, icon resource ids and label string ids, read by position: entry i
 * of one array goes with entry i of the other.
 */
package app.social;

import com.bravalia.allinone.onlineshopping.R;

public class SocialResources {

    public int[] iconResIds = {
        2131230899,
        R.drawable.instagram_social,
        R.drawable.twitter_social,
        R.drawable.linkedin_social,
        R.drawable.pinterest_social
    };

    public int[] labelResIds = {
        R.string.sfacebook,
        R.string.sInstagram,
        R.string.sTwitter,
        R.string.sLinkedin,
        R.string.sPinterest
    };
}
