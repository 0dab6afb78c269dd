package com.bravalia.allinone.onlineshopping.files.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.files.images.ZoomClass;
import com.bravalia.allinone.onlineshopping.files.telegramfiles.activity.ImageViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Job 40: the image viewer, opened from the hub's Storage browser on an image file. */
public class ImageViewTest extends MediaTestBase {

    private ImageViewActivity openViewer(File picture) throws Exception {
        Intent view = openInStorage(openHub(), picture);
        assertEquals(ImageViewActivity.class.getName(), view.getComponent().getClassName());
        assertEquals(picture.getAbsolutePath(), view.getStringExtra("file_path"));
        return open(view);
    }

    /** Two fingers spreading from one span to another across the middle of the view. */
    private static void pinch(View view, float from, float to) {
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(view, down, 0, MotionEvent.ACTION_DOWN, 1, x, y, from);
        touch(view, down, 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, x, y, from);
        for (int step = 1; step <= 5; step++) {
            touch(view, down, 10 + 10 * step, MotionEvent.ACTION_MOVE, 2, x, y, from + (to - from) * step / 5);
        }
        touch(view, down, 70, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, x, y, to);
        touch(view, down, 80, MotionEvent.ACTION_UP, 1, x, y, to);
    }

    private static void touch(View view, long down, long after, int action, int fingers, float x, float y, float span) {
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[fingers];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[fingers];
        for (int i = 0; i < fingers; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            ids[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = i == 0 ? x - span / 2 : x + span / 2;
            at[i].y = y;
            at[i].pressure = 1;
            at[i].size = 1;
        }
        MotionEvent event = MotionEvent.obtain(down, down + after, action, fingers, ids, at, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void showsTheImageZoomableAndItsButtonSharesAndDeletes() throws Exception {
        File picture = picture("Pictures/Holiday/beach.png", 40, 20);
        installShareTarget();
        ImageViewActivity viewer = openViewer(picture);

        ZoomClass image = viewer.findViewById(R.id.storageImageView);
        waitFor("the picture", () -> image.getDrawable() != null);
        pinch(image, 400, 700);
        assertTrue("pinch did not zoom: " + image.currentScale, image.currentScale > 1.2f && image.currentScale <= 4f);

        assertEquals(View.INVISIBLE, viewer.shareLayout.getVisibility());
        click(viewer.settingButton);
        assertEquals(View.VISIBLE, viewer.shareLayout.getVisibility());
        assertEquals(View.VISIBLE, viewer.deleteLayout.getVisibility());

        click(viewer.shareLayout);
        Intent share = shared(viewer);
        assertNotNull("nothing shared", share);
        assertEquals(Uri.parse(providerUri(picture)), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        click(viewer.deleteLayout);
        assertFalse(picture.exists());
        assertTrue(viewer.isFinishing());
        assertEquals("Image successfully deleted.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGoneFileStaysOpenWithNotDeletedAndNoAppMeansNoShare() throws Exception {
        File picture = picture("Pictures/Holiday/beach.png", 40, 20);
        ImageViewActivity viewer = openViewer(picture);
        click(viewer.settingButton);

        click(viewer.shareLayout);
        assertNull("shared with no app to take it", shared(viewer));

        assertTrue(picture.delete());
        click(viewer.deleteLayout);
        assertFalse(viewer.isFinishing());
        assertEquals("Image not deleted.", ShadowToast.getTextOfLatestToast());

        click(viewer.settingButton);
        assertEquals(View.INVISIBLE, viewer.shareLayout.getVisibility());
        assertEquals(View.INVISIBLE, viewer.deleteLayout.getVisibility());
    }
}
