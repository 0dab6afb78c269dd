/*
 * One click handler shared by the home screen's menu entries. Each entry has two view ids, an app
 * icon and a layout, that lead to the same place. The clicked id picks the target activity and a
 * title, which is passed as the "titlename" extra, and then the new screen slides in with the long
 * slide animations.
 */
package app.coupon.fragment;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.activity.SocialGroupActivity;
import com.bravalia.allinone.onlineshopping.itemcompare.activity.SearchActivity;

import java.util.Objects;

public final class HomeMenuClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    @Override
    public final void onClick(View v) {
        Fragment fragment = this.fragment;
        int i = HomeFragment.REQUEST_CODE;
        Objects.requireNonNull(fragment);
        Intent intent;
        String titleName;
        // For example, a click on R.id.foodApp or R.id.foodLayout gives SocialGroupActivity with
        // titlename "Food". Only the Search pair leads to SearchActivity; every other pair shares
        // SocialGroupActivity and differs only by title.
        switch (v.getId()) {
            case R.id.dealsLayout:
            case R.id.latestDeals:
                intent = new Intent(fragment.getActivity(), SocialGroupActivity.class);
                titleName = "Deals";
                break;
            case R.id.flightApp:
            case R.id.flightLayout:
                intent = new Intent(fragment.getActivity(), SocialGroupActivity.class);
                titleName = "Flight";
                break;
            case R.id.foodApp:
            case R.id.foodLayout:
                intent = new Intent(fragment.getActivity(), SocialGroupActivity.class);
                titleName = "Food";
                break;
            case R.id.hotelApp:
            case R.id.hotelLayout:
                intent = new Intent(fragment.getActivity(), SocialGroupActivity.class);
                titleName = "Hotel";
                break;
            case R.id.searchApp:
            case R.id.searchLayout:
                intent = new Intent(fragment.getActivity(), SearchActivity.class);
                titleName = "Search";
                break;
            case R.id.socialApp:
            case R.id.socialLayout:
                intent = new Intent(fragment.getActivity(), SocialGroupActivity.class);
                titleName = "Social";
                break;
            // An id with no case here, such as a new view that was given this listener, is ignored
            // and nothing starts.
            default:
                return;
        }
        // This is reached only after a case has set both intent and titleName, so neither is left
        // unassigned.
        intent.putExtra("titlename", titleName);
        fragment.startActivity(intent);
        fragment.requireActivity().overridePendingTransition(R.anim.slide_in_right_long, R.anim.slide_out_left_long);
    }

    public HomeMenuClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
