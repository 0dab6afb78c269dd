package com.bravalia.allinone.onlineshopping.files.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import com.bravalia.allinone.onlineshopping.R;
import com.bravalia.allinone.onlineshopping.files.FilesTestBase;
import com.bravalia.allinone.onlineshopping.files.images.ZoomClass;
import com.bravalia.allinone.onlineshopping.files.telegramfiles.activity.ImageViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/** The image viewer, opened from the hub's Storage browser on an image file. */
public class ImageViewTest extends FilesTestBase {

    /** A real (solid grey) PNG picture of this size in external storage. */
    private static File picture(String path, int width, int height) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            for (int x = 0; x < width * 3; x++) raw.write(0x80);
        }
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put(new byte[]{8, 2, 0, 0, 0}).array());
            ByteArrayOutputStream packed = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(packed)) {
                raw.writeTo(z);
            }
            chunk(out, "IDAT", packed.toByteArray());
            chunk(out, "IEND", new byte[0]);
        }
        return file;
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.writeInt(data.length);
        out.writeBytes(type);
        out.write(data);
        out.writeInt((int) crc.getValue());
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
        ImageViewActivity viewer = openInStorage(picture, ImageViewActivity.class, "file_path");

        ZoomClass image = viewer.findViewById(R.id.storageImageView);
        waitFor("the picture", () -> image.getDrawable() != null);
        pinch(image, 400, 700);
        assertTrue("pinch did not zoom: " + image.currentScale, image.currentScale > 1.2f && image.currentScale <= 4f);

        assertEquals(View.INVISIBLE, viewer.shareLayout.getVisibility());
        click(viewer.settingButton);
        assertEquals(View.VISIBLE, viewer.shareLayout.getVisibility());
        assertEquals(View.VISIBLE, viewer.deleteLayout.getVisibility());

        click(viewer.shareLayout);
        assertTrue((sharedFile(viewer, picture).getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        click(viewer.deleteLayout);
        assertFalse(picture.exists());
        assertTrue(viewer.isFinishing());
        assertEquals("Image successfully deleted.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGoneFileStaysOpenWithNotDeletedAndNoAppMeansNoShare() throws Exception {
        File picture = picture("Pictures/Holiday/beach.png", 40, 20);
        ImageViewActivity viewer = openInStorage(picture, ImageViewActivity.class, "file_path");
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
