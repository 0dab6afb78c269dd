package com.bravalia.allinone.onlineshopping.files.status;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ListView;

import com.bravalia.allinone.onlineshopping.activity.MainActivity;
import com.bravalia.allinone.onlineshopping.files.whatsappfiles.activity.WhatsAppActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.media.ui.CategoryFragment;
import app.media.ui.GridListFragment;
import app.media.ui.ItemListFragment;
import app.media.ui.TabsFragment;
import app.media.ui.VideoPlayerFragment;

public class WhatsAppMediaTest extends FilesHubTestBase {
    static final String M = "Android/media/com.whatsapp/WhatsApp/Media/";
    @Test
    public void whatsapp() throws Exception {
        File img = storageFile(M + "WhatsApp Images/w1.jpg", "w1");
        File vid = storageFile(M + "WhatsApp Video/w1.mp4", "v");
        File doc = storageFile(M + "WhatsApp Documents/w1.pdf", "d");
        new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/WhatsApp Images").mkdirs();
        new File(Environment.getExternalStorageDirectory(), "WhatsApp Business/Media/WhatsApp Images").mkdirs();
        installShareTarget();
        MainActivity main = startMain();
        WhatsAppActivity wa = open(new Intent(main.getApplicationContext(), WhatsAppActivity.class));
        settle(200);
        GridListFragment images = fragment(wa, GridListFragment.class);
        GridView grid = images.binding.imageGrid;
        System.err.println("IMAGES " + grid.getAdapter().getCount());
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        settle(200);
        TabsFragment pager = fragment(wa, TabsFragment.class);
        System.err.println("PAGER " + pager);
        click(pager.binding.fabMenu.fabSetting);
        click(pager.binding.fabMenu.fabShare);
        Intent share = started(wa);
        System.err.println("SHARE " + share + " " + (share == null ? null : share.getParcelableExtra(Intent.EXTRA_STREAM)));
        click(pager.binding.fabMenu.fabDelete);
        System.err.println("DELETE " + img.exists() + " " + ShadowToast.getTextOfLatestToast() + " pager " + fragment(wa, TabsFragment.class) + " grid " + grid.getAdapter().getCount());

        CategoryFragment videos = fragment(wa, CategoryFragment.class);
        GridView vgrid = videos.binding.videoGrid;
        System.err.println("VIDEOS " + vgrid.getAdapter().getCount());
        vgrid.performItemClick(vgrid.getChildAt(0), 0, 0);
        settle(300);
        VideoPlayerFragment player = fragment(wa, VideoPlayerFragment.class);
        System.err.println("VPLAYER " + player);
        click(player.binding.fabMenu.fabSetting);
        click(player.binding.fabMenu.fabShare);
        Intent vshare = started(wa);
        System.err.println("VSHARE " + vshare + " " + (vshare == null ? null : vshare.getParcelableExtra(Intent.EXTRA_STREAM)));
        click(player.binding.fabMenu.fabDelete);
        System.err.println("VDELETE " + vid.exists() + " " + ShadowToast.getTextOfLatestToast() + " vgrid " + vgrid.getAdapter().getCount() + " frags " + wa.getSupportFragmentManager().getFragments());
        wa.binding.viewPager.setCurrentItem(2);
        settle(200);
        ItemListFragment docs = fragment(wa, ItemListFragment.class);
        ListView list = docs.binding.documentList;
        System.err.println("DOCS " + list.getAdapter().getCount() + " children " + list.getChildCount());
    }
}
