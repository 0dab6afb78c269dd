/*
 * Picasso transformation that crops an image to a centered square and draws it as an anti-aliased
 * circle on a new bitmap of that size.
 */
package e.f.a.a.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class CircleTransformation implements Transformation {
    @Override
    public Bitmap transform(Bitmap bitmap) {
        int min = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // This takes a centered square of the shorter side. For example, a 200x100 image gives min
        // 100 and a crop starting at (50, 0).
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - min) / 2, (bitmap.getHeight() - min) / 2, min, min);
        // When the crop is a separate bitmap, the source is no longer needed and is recycled.
        if (createBitmap != bitmap) {
            bitmap.recycle();
        }
        Bitmap createBitmap2 = Bitmap.createBitmap(min, min, bitmap.getConfig());
        Canvas canvas = new Canvas(createBitmap2);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(createBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // Half the side serves as the circle's center on both axes and as its radius, so the
        // circle touches all four edges. Corners stay transparent.
        float f = ((float) min) / 2.0f;
        canvas.drawCircle(f, f, f, paint);
        createBitmap.recycle();
        return createBitmap2;
    }

    @Override
    public String key() {
        // Picasso uses this key to tell transformed results apart in its cache.
        return "circle";
    }
}
