/*
 * Builds a watermark image and runs the video through a filter that carries it, writing the result
 * to "output". attachCompleter can first move the worker to the foreground with an ongoing
 * notification. It then sizes the logo to a square one fifth of the video width and reads the
 * corner from an integer resource. When the username setting is on, it composes the logo and the
 * username into one bitmap. That bitmap, with the corner, becomes the p_2 filter on the
 * f.f.b.e.g_2 processor, and WatermarkProgressListener receives the completer.
 */
package app.media.work;

import android.app.Notification;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.ThumbnailUtils;
import android.util.Size;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.app.NotificationCompat;
import androidx.work.ForegroundInfo;

import com.usg.gmate.R;

import f.f.b.f.p_2;

import java.io.IOException;

import ltd.starthub.muly.workers.WatermarkWorker;

public final class WatermarkResolver implements CallbackToFutureAdapter.Resolver {
    public final WatermarkWorker worker;

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) throws IOException {
        WatermarkWorker self = this.worker;
        Context applicationContext = self.getApplicationContext();
        // This happens only when the "notification" input is true; the future from
        // setForegroundAsync is ignored, so processing continues without waiting for it.
        if (self.getInputData().getBoolean("notification", false)) {
            String channelId = applicationContext.getString(R.string.notification_channel_id);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(applicationContext, channelId);
            builder.setContentTitle(applicationContext.getString(R.string.notification_watermark_title));
            builder.setTicker(applicationContext.getString(R.string.notification_watermark_title));
            builder.setContentText(applicationContext.getString(R.string.notification_watermark_description));
            builder.setSmallIcon(R.drawable.ic_baseline_movie_filter_24);
            builder.setOngoing(true);
            builder.setOnlyAlertOnce(true);
            final Notification notification = builder.build();
            self.setForegroundAsync(new ForegroundInfo(60606, notification));
        }

        String input = self.getInputData().getString("input");
        String username = self.getInputData().getString("username");
        String output = self.getInputData().getString("output");

        Size size = f.x.b.e_2.B(input);
        Resources resources = applicationContext.getResources();
        int videoWidth = size.getWidth();
        Bitmap watermarkBitmap = BitmapFactory.decodeResource(resources, R.drawable.logo_watermark);
        // The square side is a fifth of the video width: a video 1080 px wide gives a 216x216
        // logo.
        int desiredBitmapWidth = (int) (videoWidth * .2);
        if (watermarkBitmap.getWidth() != desiredBitmapWidth
                || watermarkBitmap.getHeight() != desiredBitmapWidth) {
            // extractThumbnail scales and center-crops to the square, so a non-square logo loses
            // its edges. The source bitmap is then recycled because only the new one is used.
            Bitmap finalBitmap = ThumbnailUtils.extractThumbnail(watermarkBitmap, desiredBitmapWidth, desiredBitmapWidth);
            watermarkBitmap.recycle();
            watermarkBitmap = finalBitmap;
        }

        int bitmapWidth = watermarkBitmap.getWidth();
        int bitmapHeight = watermarkBitmap.getHeight();

        p_2.a watermarkPosition;
        // Resource values 1, 2 and 3 select left-top, right-top and right-bottom; any other value
        // falls back to left-bottom.
        int pos = resources.getInteger(R.integer.watermark_position);
        switch (pos) {
            case 1:
                watermarkPosition = p_2.a.LEFT_TOP;
                break;
            case 2:
                watermarkPosition = p_2.a.RIGHT_TOP;
                break;
            case 3:
                watermarkPosition = p_2.a.RIGHT_BOTTOM;
                break;
            default:
                watermarkPosition = p_2.a.LEFT_BOTTOM;
                break;
        }

        if (resources.getBoolean(R.bool.watermark_username_enabled)) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTextSize(resources.getDimension(R.dimen.watermark_username_size));
            Rect textBound = new Rect();
            paint.getTextBounds(username, 0, username.length(), textBound);
            int padding1 = resources.getDimensionPixelSize(R.dimen.watermark_username_padding);
            // The text box is the tight text bounds plus padding on every side: 100x20 text with 8
            // px padding gives 116x36.
            Size textContainerSize = new Size(textBound.width() + padding1 * 2, textBound.height() + padding1 * 2);

            // Logo on top, username below it.
            Size watermarkImageSize = new Size(Math.max(textContainerSize.getWidth(), watermarkBitmap.getWidth()), watermarkBitmap.getHeight() + textContainerSize.getHeight());
            // Final bitmap
            Bitmap finalBitmap = Bitmap.createBitmap(watermarkImageSize.getWidth(), watermarkImageSize.getHeight(), Bitmap.Config.ARGB_8888);
            // The canvas width is the wider of the logo and the text box, and its height is their
            // sum: a 216x216 logo over a 116x36 box gives 216x252.
            Canvas canvas = new Canvas(finalBitmap);

            boolean isRightPosition = watermarkPosition == p_2.a.RIGHT_TOP || watermarkPosition == p_2.a.RIGHT_BOTTOM;
            // For a right-hand corner the logo is right-aligned in the canvas; the username below
            // is drawn from the left edge in every case.
            if (isRightPosition) {
                canvas.drawBitmap(watermarkBitmap, watermarkImageSize.getWidth() - watermarkBitmap.getWidth(), 0, null);
            } else {
                canvas.drawBitmap(watermarkBitmap, 0, 0, null);
            }

            // Black shadow under white text.
            paint.setColor(Color.BLACK);
            // The baseline sits at logo height + padding - textBound.top. Because top is negative
            // for glyphs that rise above the baseline, the text lands inside its box, and the
            // shadow is offset one pixel right and down.
            canvas.drawText(username, padding1 + 1, watermarkBitmap.getHeight() + padding1 - textBound.top + 1, paint);

            paint.setColor(Color.WHITE);
            canvas.drawText(username, padding1, watermarkBitmap.getHeight() + padding1 - textBound.top, paint);
            // The logo pixels are now in the composite, so the separate logo bitmap is recycled
            // and replaced.
            watermarkBitmap.recycle();

            watermarkBitmap = finalBitmap;
        }
        // The filter receives the final bitmap, either the sized logo or the composite, together
        // with the chosen corner.
        p_2 filter = new p_2(watermarkBitmap, watermarkPosition);

        f.f.b.e.g_2 processor = new f.f.b.e.g_2(input, output);
        processor.i = f.f.b.a.PRESERVE_ASPECT_FIT;
        processor.c = filter;
        processor.h = new WatermarkProgressListener(self, completer);
        processor.l = f.f.b.d_2.AVC;
        processor.b();

        return null;
    }

    public WatermarkResolver(WatermarkWorker worker) {
        this.worker = worker;
    }
}
