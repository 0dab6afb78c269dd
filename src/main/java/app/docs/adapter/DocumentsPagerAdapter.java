package app.docs.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.documents.tabs.AllFragment;
import app.documents.tabs.DocFragment;
import app.documents.tabs.ExcelFragment;
import app.documents.tabs.PdfFragment;
import app.documents.tabs.TxtFragment;

/**
 * Five fixed document tabs: All, Doc, Pdf, Excel and Txt.
 */
public class DocumentsPagerAdapter extends FragmentStatePagerAdapter {

    public DocumentsPagerAdapter(FragmentManager fm) {
        // 1: only the current fragment is resumed
        super(fm, 1);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0: return new AllFragment();
            case 1: return new DocFragment();
            case 2: return new PdfFragment();
            case 3: return new ExcelFragment();
            case 4: return new TxtFragment();
        }
        return null;
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem and getPageTitle.
        return 5;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0: return "All";
            case 1: return "Doc";
            case 2: return "Pdf";
            case 3: return "Excel";
            case 4: return "Txt";
        }
        return super.getPageTitle(position);
    }
}
