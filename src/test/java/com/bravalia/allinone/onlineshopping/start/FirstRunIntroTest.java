package com.bravalia.allinone.onlineshopping.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bravalia.allinone.onlineshopping.AppStartIntro;
import com.bravalia.allinone.onlineshopping.AppTestBase;
import com.bravalia.allinone.onlineshopping.R;

import org.junit.Test;

/** The first-run intro opened by the profile gate. */
public class FirstRunIntroTest extends AppTestBase {

    @Test
    public void firstLaunchShowsThreeSlidesOnceAndSkipOrDoneReturnToTheGate() throws Exception {
        Activity gate = openGate();
        Intent introIntent = nextStarted(gate);
        assertEquals(AppStartIntro.class.getName(), introIntent.getComponent().getClassName());
        assertTrue(prefs().getBoolean("Check_Intro", false));

        AppStartIntro intro = open(introIntent);
        ViewPager pager = intro.findViewById(R.id.view_pager);
        FragmentPagerAdapter slides = (FragmentPagerAdapter) pager.getAdapter();
        assertEquals(3, slides.getCount());
        assertEquals("Save Memory", text(slides.getItem(0).requireView().findViewById(R.id.title)));
        click(intro.findViewById(R.id.skip));
        assertTrue(intro.isFinishing());
        assertFalse(gate.isFinishing());

        // Done: the same intro, paged to its last slide
        AppStartIntro again = open(introIntent);
        pager = again.findViewById(R.id.view_pager);
        click(again.findViewById(R.id.next));
        click(again.findViewById(R.id.next));
        assertEquals(2, pager.getCurrentItem());
        assertEquals("Daily Offer and Coupon", ((TextView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(2)
                .requireView().findViewById(R.id.title)).getText().toString());
        click(again.findViewById(R.id.done));
        assertTrue(again.isFinishing());
        assertFalse(gate.isFinishing());

        // the next launch shows the gate without the intro
        Activity nextGate = openGate();
        assertNull(nextStarted(nextGate));
    }
}
