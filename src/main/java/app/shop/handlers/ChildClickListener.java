/*
 * Routes a click on a navigation-drawer child in MainActivity in two phases. The first phase, run
 * only when a network is available, matches the clicked group's title against the extraFeatures
 * entries: some groups start an activity or send an email, others copy a URL from one of the
 * activity's link lists into selectedUrl. The second phase, skipped for the groups matching
 * extraFeatures[0] and extraFeatures[6], opens selectedUrl through a plain view intent, a Chrome
 * Custom Tab with a per-site toolbar colour, or openNewsLink. MainActivity's public fields are
 * read and written directly, so they form the state shared between the activity and this listener.
 */
package app.shop.handlers;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import app.dialogs.AppUtils;
import app.observer.CustomTabsHelper;
import app.toast.ToastUtils;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.DealsOfDayActivity;
import com.bravalia.allinone.onlineshopping.activity.MainActivity;
import com.bravalia.allinone.onlineshopping.activity.PrivacyPolicyActivity;
import com.bravalia.allinone.onlineshopping.itemcompare.activity.SearchActivity;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

/**
 * Handles navigation-drawer child clicks: opens the matching screen or the
 * selected link, then closes the drawer.
 */
public final class ChildClickListener implements ExpandableListView.OnChildClickListener {

	public final MainActivity mainActivity;

	public ChildClickListener(final MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public boolean onChildClick(final ExpandableListView parent, final View v,
			final int groupPosition, final int childPosition, final long id) {
		// Looks up the children of the clicked group by the group's title; requireNonNull throws
		// NullPointerException when categoryMap has no entry for that title, before anything else
		// runs.
		List<String> child = mainActivity.categoryMap.get(mainActivity.groupTitles.get(groupPosition));
		Objects.requireNonNull(child);
		// selectedTitle is set before the network check, so it changes even offline and later
		// chooses the Custom Tab toolbar colour.
		mainActivity.selectedTitle = child.get(childPosition).toString();
		// Offline, the first phase does nothing except show the no-connection Toast below.
		if (AppUtils.isNetworkConnected(mainActivity.getApplicationContext())) {
			// For the group matching extraFeatures[0], the child position indexes groupTitles and
			// the result picks SearchActivity, which receives the selected title as "titlename",
			// or DealsOfDayActivity.
			if (mainActivity.extraFeatures[0]
					.equals(mainActivity.groupTitles.get(groupPosition))) {
				if (mainActivity.extraFeatures[0].equals(mainActivity.groupTitles
						.get(childPosition))) {
					Intent intent = new Intent(mainActivity.getApplicationContext(),
							SearchActivity.class);
					intent.putExtra("titlename", mainActivity.selectedTitle);
					mainActivity.startActivity(intent);
					mainActivity.overridePendingTransition(
							R.anim.slide_in_right_long,
							R.anim.slide_out_left_long);
				} else if (mainActivity.extraFeatures[1]
						.equals(mainActivity.groupTitles.get(childPosition))) {
					Intent intent = new Intent(mainActivity.getApplicationContext(),
							DealsOfDayActivity.class);
					mainActivity.startActivity(intent);
					mainActivity.overridePendingTransition(R.anim.slide_in_right,
							R.anim.slide_out_left);
				}
			} else {
				// For groups matching extraFeatures[1] to [5], the child position indexes that
				// group's link list; when no group matches, selectedUrl keeps the value from an
				// earlier click.
				if (mainActivity.extraFeatures[1]
						.equals(mainActivity.groupTitles.get(groupPosition))) {
					mainActivity.selectedUrl = mainActivity.newsLinks.get(childPosition);
				} else if (mainActivity.extraFeatures[2]
						.equals(mainActivity.groupTitles.get(groupPosition))) {
					mainActivity.selectedUrl = mainActivity.socialLinks.get(childPosition);
				} else if (mainActivity.extraFeatures[3]
						.equals(mainActivity.groupTitles.get(groupPosition))) {
					mainActivity.selectedUrl = mainActivity.sportsLinks.get(childPosition);
				} else if (mainActivity.extraFeatures[4]
						.equals(mainActivity.groupTitles.get(groupPosition))) {
					mainActivity.selectedUrl = mainActivity.entertainmentLinks.get(childPosition);
				} else if (mainActivity.extraFeatures[5]
						.equals(mainActivity.groupTitles.get(groupPosition))) {
					mainActivity.selectedUrl = mainActivity.donationLinks.get(childPosition);
				} else if (mainActivity.extraFeatures[6]
						.equals(mainActivity.groupTitles.get(groupPosition))) {
					// The extraFeatures[6] group sends one of two email texts or opens
					// PrivacyPolicyActivity with a page URL and title taken from string resources.
					if (mainActivity.extraFeatures[0].equals(mainActivity.groupTitles
							.get(childPosition))) {
						mainActivity.sendEmail(mainActivity.getString(R.string.write_msg));
					} else if (mainActivity.extraFeatures[1]
							.equals(mainActivity.groupTitles.get(childPosition))) {
						mainActivity.sendEmail(mainActivity.getString(R.string.write_name_of_sites));
					} else if (mainActivity.extraFeatures[2]
							.equals(mainActivity.groupTitles.get(childPosition))) {
						Intent intent = new Intent(mainActivity,
								PrivacyPolicyActivity.class);
						intent.putExtra("PageUrl",
								mainActivity.getString(R.string.about_me_url));
						String channelTitle = mainActivity.getString(R.string.information);
						intent.putExtra("pageTitle", channelTitle);
						mainActivity.startActivity(intent);
						mainActivity.overridePendingTransition(
								R.anim.slide_in_right, R.anim.slide_out_left);
					} else if (mainActivity.extraFeatures[3]
							.equals(mainActivity.groupTitles.get(childPosition))) {
						Intent intent = new Intent(mainActivity,
								PrivacyPolicyActivity.class);
						intent.putExtra("PageUrl", mainActivity.getResources()
								.getString(R.string.privacy_url));
						String title = mainActivity.getResources().getString(R.string.privacy_policy);
						intent.putExtra("pageTitle", title);
						mainActivity.startActivity(intent);
						mainActivity.overridePendingTransition(
								R.anim.slide_in_right, R.anim.slide_out_left);
					}
				}
                }
		} else {
			Toast.makeText(mainActivity.context, R.string.no_internet_connection,
					Toast.LENGTH_SHORT).show();
        }
		// Second phase: runs for every group except those matching extraFeatures[6] and
		// extraFeatures[0], whose work ended in the first phase.
		if (!mainActivity.extraFeatures[6]
                .equals(mainActivity.groupTitles.get(groupPosition)) &&
                !mainActivity.extraFeatures[0]
                .equals(mainActivity.groupTitles.get(groupPosition))) {
            // The network is checked again here, so offline these groups show a second
            // no-connection message after the first-phase Toast.
            if (AppUtils.isNetworkConnected(mainActivity.context)) {
				// Amazon-prefixed links go to a plain ACTION_VIEW intent for whatever app handles
				// them, then return early after closing the drawer.
				if (mainActivity.selectedUrl.startsWith("https://www.amazon") ||
						mainActivity.selectedUrl.startsWith("https://amazon")) {
					Uri uri = Uri.parse(mainActivity.selectedUrl);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					mainActivity.startActivity(intent);
					mainActivity.mDrawerLayout.closeDrawer(Gravity.START);
					return false;
				} else {
					// Chrome counts as installed only when getPackageInfo succeeds;
					// NameNotFoundException leaves the flag false, which sends the link to
					// openNewsLink.
					boolean chromeInstalled = false;
					try {
						mainActivity.packageManager
								.getPackageInfo("com.android.chrome", PackageManager.GET_ACTIVITIES);
						chromeInstalled = true;

					} catch (PackageManager.NameNotFoundException e) {
					}
					if (chromeInstalled) {
						try {
							ApplicationInfo ai;
							ai = mainActivity.getPackageManager()
									.getApplicationInfo("com.android.chrome", 0);
							boolean chromeEnabled = ai.enabled;
							// A Custom Tab is used only when Chrome is enabled and isBound is set;
							// otherwise openNewsLink shows the link.
							if (chromeEnabled && mainActivity.isBound) {
								// With no client the cached session is cleared; otherwise a
								// session is created once and reused on later clicks.
								if (mainActivity.client == null) {
									mainActivity.customTabsSession = null;
								} else if (mainActivity.customTabsSession == null) {
									mainActivity.customTabsSession = mainActivity.client
											.newSession(
													new MainActivity.CustomTabCallback());
									WeakReference<androidx.browser.customtabs.CustomTabsSession> sessionWeakRef =
											new WeakReference<>(mainActivity.customTabsSession);
								}
								androidx.browser.customtabs.CustomTabsSession session = mainActivity.customTabsSession;
								androidx.browser.customtabs.CustomTabsIntent.Builder builder = new androidx.browser.customtabs.CustomTabsIntent.Builder(session);

								String color;
								// Picks a fixed toolbar colour for each listed site title and
								// falls back to "#FFFFFF" for any other title.
								switch (mainActivity.selectedTitle) {
									case "Flipkart":
										color = "#2874F0";
										break;
									case "Amazon":
										color = "#232F3E";
										break;
									case "2 Gud By Flipkart":
										color = "#DA2234";
										break;
									case "Snapdeal":
										color = "#E40046";
										break;
									case "Myntra":
										color = "#ffffff";
										break;
									case "BookMyShow":
										color = "#333545";
										break;
									case "Tata Cliq":
										color = "#212121";
										break;
									case "Dominos Pizza":
										color = "#195ca3";
										break;
									case "Uber":
										color = "#000000";
										break;
									default:
										color = "#FFFFFF";
								}
								// Color.parseColor throws on a malformed string; that exception,
								// like any other in this try block, is caught below and nothing
								// opens.
								builder.setToolbarColor(Color
										.parseColor(color));
								builder.setShowTitle(true);
								mainActivity.addShareAction(builder);
								builder.setStartAnimations(mainActivity.context,
										R.anim.slide_in_right, R.anim.slide_out_left);
								builder.setExitAnimations(mainActivity.context,
										android.R.anim.slide_in_left,
										android.R.anim.slide_out_right);
                                // The URL is saved under "news_site_name" in newsPrefs before the
                                // tab launches, so it stays stored even if the launch throws.
                                mainActivity.newsPrefs
                                        .edit()
                                        .putString("news_site_name", mainActivity.selectedUrl)
                                        .apply();
								Bitmap backIcon = BitmapFactory.decodeResource(
										mainActivity.getResources(),
										R.drawable.ic_arrow_back_black_24dp);
								builder.setCloseButtonIcon(backIcon);
								androidx.browser.customtabs.CustomTabsIntent customTabsIntent = builder.build();
                                // prepareIntent works on the built intent before launchUrl, so
                                // whatever it changes applies to this launch.
                                CustomTabsHelper.prepareIntent(mainActivity.context,
                                        customTabsIntent.intent);
                                customTabsIntent.launchUrl(mainActivity.context,
                                		Uri.parse(mainActivity.selectedUrl));
							} else {
                                mainActivity.openNewsLink(mainActivity.selectedTitle,
                                        mainActivity.selectedUrl);
							}
						} catch (Exception e) {
						}
					} else {
                        mainActivity.openNewsLink(mainActivity.selectedTitle,
                                mainActivity.selectedUrl);
					}
				}
            } else {
                ToastUtils.showToastResource(mainActivity.context,
                        R.string.no_internet_connection);
            }
        }
		// Every path except the Amazon early return reaches here and closes the drawer; returning
		// false tells ExpandableListView the click was not consumed.
		mainActivity.mDrawerLayout.closeDrawer(Gravity.START);
		return false;
	}
}
