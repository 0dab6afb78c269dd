// Stand-in for com.github.paolorotolo.appintro.AppIntroFragment (AppIntro >= 4.2, which no registry
// serves for AndroidX): a slide with title, picture and description on a coloured background.
package com.github.paolorotolo.appintro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bravalia.allinone.onlineshopping.R;
import com.github.paolorotolo.appintro.model.SliderPage;

public class AppIntroFragment extends Fragment {
    private static final String ARG_TITLE = "title";
    private static final String ARG_DESC = "desc";
    private static final String ARG_DRAWABLE = "drawable";
    private static final String ARG_BG_COLOR = "bg_color";

    public static AppIntroFragment newInstance(SliderPage sliderPage) {
        AppIntroFragment slide = new AppIntroFragment();
        Bundle args = new Bundle();
        args.putCharSequence(ARG_TITLE, sliderPage.getTitle());
        args.putCharSequence(ARG_DESC, sliderPage.getDescription());
        args.putInt(ARG_DRAWABLE, sliderPage.getImageDrawable());
        args.putInt(ARG_BG_COLOR, sliderPage.getBgColor());
        slide.setArguments(args);
        return slide;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.appintro_fragment_intro, container, false);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        ((TextView) view.findViewById(R.id.title)).setText(args.getCharSequence(ARG_TITLE));
        ((TextView) view.findViewById(R.id.description)).setText(args.getCharSequence(ARG_DESC));
        int drawable = args.getInt(ARG_DRAWABLE);
        if (drawable != 0) {
            ((ImageView) view.findViewById(R.id.image)).setImageResource(drawable);
        }
        view.findViewById(R.id.main).setBackgroundColor(args.getInt(ARG_BG_COLOR));
        return view;
    }
}
