/*
 * Shows a three-page introduction built with the AppIntro library. onCreate fills one SliderPage
 * per page with a title, a description, an image and a background color, then adds it as a slide
 * fragment, and pressing either the done button or the skip button closes the activity.
 */
package com.bravalia.allinone.onlineshopping;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro;
import com.github.paolorotolo.appintro.AppIntroFragment;
import com.github.paolorotolo.appintro.model.SliderPage;

public class AppStartIntro extends AppIntro {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slides are shown in the order addSlide is called, so this page comes first and the third
        // page comes last.
        SliderPage sliderPage1 = new SliderPage();
        sliderPage1.setTitle("Save Memory");
        sliderPage1.setDescription("You saved 1.2gb data and memory by installing this app.\nNo need to update individual apps.");
        sliderPage1.setImageDrawable(R.drawable.datasave);
        sliderPage1.setBgColor(Color.parseColor("#13c8b1"));
        addSlide(AppIntroFragment.newInstance(sliderPage1));

        SliderPage sliderPage2 = new SliderPage();
        sliderPage2.setTitle("News and Live TV");
        sliderPage2.setDescription("Read news, Coupon & Deals\nListen Music with additional software Tools.");
        sliderPage2.setImageDrawable(R.drawable.livenews);
        sliderPage2.setBgColor(Color.parseColor("#f9cd4e"));
        addSlide(AppIntroFragment.newInstance(sliderPage2));

        SliderPage sliderPage3 = new SliderPage();
        sliderPage3.setTitle("Daily Offer and Coupon");
        sliderPage3.setDescription("You will get automatically notification about upcoming sales.");
        sliderPage3.setImageDrawable(R.drawable.sale);
        sliderPage3.setBgColor(Color.parseColor("#54499d"));
        addSlide(AppIntroFragment.newInstance(sliderPage3));
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        // Done and skip behave the same here: after the library's own handling, finish() closes
        // the intro and returns to the activity that started it.
        finish();
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        finish();
    }
}
