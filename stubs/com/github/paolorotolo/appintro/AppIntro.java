// Stand-in for com.github.paolorotolo.appintro.AppIntro (AppIntro >= 4.2, which no registry serves for
// AndroidX): an activity that pages through the slides added with addSlide, with Skip, Next and Done.
package com.github.paolorotolo.appintro;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bravalia.allinone.onlineshopping.R;

import java.util.ArrayList;
import java.util.List;

public class AppIntro extends AppCompatActivity {
    private final List<Fragment> fragments = new ArrayList<>();
    private SlidesAdapter pagerAdapter;
    private ViewPager pager;
    private View skipButton;
    private View nextButton;
    private View doneButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appintro_intro_layout);
        pager = findViewById(R.id.view_pager);
        skipButton = findViewById(R.id.skip);
        nextButton = findViewById(R.id.next);
        doneButton = findViewById(R.id.done);
        pagerAdapter = new SlidesAdapter();
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateButtons();
            }
        });
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSkipPressed(currentSlide());
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDonePressed(currentSlide());
            }
        });
        updateButtons();
    }

    /** Appends a slide. */
    public void addSlide(Fragment fragment) {
        fragments.add(fragment);
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
            updateButtons();
        }
    }

    /** Skip was pressed on the given slide. Subclasses decide what happens (usually finish()). */
    public void onSkipPressed(Fragment currentFragment) {
    }

    /** Done was pressed on the last slide. Subclasses decide what happens (usually finish()). */
    public void onDonePressed(Fragment currentFragment) {
    }

    private Fragment currentSlide() {
        int position = pager.getCurrentItem();
        return position < fragments.size() ? fragments.get(position) : null;
    }

    private void updateButtons() {
        boolean last = pager.getCurrentItem() >= fragments.size() - 1;
        skipButton.setVisibility(last ? View.INVISIBLE : View.VISIBLE);
        nextButton.setVisibility(last ? View.GONE : View.VISIBLE);
        doneButton.setVisibility(last ? View.VISIBLE : View.GONE);
    }

    private class SlidesAdapter extends FragmentPagerAdapter {
        SlidesAdapter() {
            super(getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
