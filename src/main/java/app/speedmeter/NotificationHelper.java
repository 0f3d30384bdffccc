/*
 * Builds the live speed notification. The constructor prepares two white centred text paints, one
 * reusable 96 by 96 bitmap with its canvas, and on Android O or later a silent channel;
 * buildNotification has createSpeedIcon draw value and units into that bitmap for the small icon
 * and puts the down and up rates in the title. NotifyingSpeedListener also uses createSpeedIcon,
 * channelId and notificationManager for its limit alert.
 */
package app.speedmeter;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.util.Pair;

import com.jaltevio.MainActivity;
import com.jaltevio.R;

public class NotificationHelper
{

    public Context context;
    /**
     * Used both when creating the channel and on each builder from O on, so the two always name
     * the same channel.
     */
    public String channelId = "InternetSpeedMeter";
    /**
     * Single bitmap shared by every icon; createSpeedIcon clears and redraws it on each call.
     */
    public Bitmap bitmap;
    public Canvas canvas;
    public Paint valuePaint, unitsPaint;
    public NotificationManager notificationManager;

    public NotificationHelper(Context context)
    {
        this.context = context;
        valuePaint = new Paint();
        valuePaint.setColor(Color.WHITE);
        valuePaint.setAntiAlias(true);
        valuePaint.setTextSize(85f);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        Typeface medium = Typeface.createFromAsset(context.getAssets(), "font/Teko_Medium.ttf");
        valuePaint.setTypeface(medium);
        unitsPaint = new Paint();
        unitsPaint.setColor(Color.WHITE);
        unitsPaint.setAntiAlias(true);
        unitsPaint.setTextSize(40f);
        unitsPaint.setTextAlign(Paint.Align.CENTER);
        Typeface medium2 = Typeface.createFromAsset(context.getAssets(), "font/Teko_Medium.ttf");
        unitsPaint.setTypeface(medium2);
        bitmap = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        // Notification channels exist only from API 26; older versions skip this and the builder's
        // channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            String name = context.getString(R.string.app_name);
            String description = context.getString(R.string.shows_current_speed);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(channelId, name, importance);
            channel.setDescription(description);
            // Null sound makes the channel silent, so the per-second updates make no noise.
            channel.setSound(null, null);
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public Notification buildNotification(
            Pair<String, String> speed,
            Pair<String, String> down,
            Pair<String, String> up,
            Pair<String, String> usage)
    {
        Notification.Builder builder = new Notification.Builder(context);
        builder.setSmallIcon(createSpeedIcon(speed.first, speed.second));
        builder.setOnlyAlertOnce(true);//so when data updated don't make noise and alert user
        // For example, down ("12", "KB") and up ("3", "KB") give the down label, 12 KB, two
        // spaces, then the up label and 3 KB.
        builder.setContentTitle("" + context.getString(R.string.down) + " " + down.first + " " + down.second +
                "  " + context.getString(R.string.up) + " " + up.first + " " + up.second);
        builder.setContentText("Click to check traffic consumption");
        builder.setPriority(Notification.PRIORITY_DEFAULT);
        // Secret visibility keeps the notification off the lock screen.
        builder.setVisibility(Notification.VISIBILITY_SECRET);
        Intent notificationIntent = new Intent(context, MainActivity.class);
        PendingIntent intent =
                PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(intent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            builder.setChannelId(channelId);
        }
        return builder.build();
    }

    public final Icon createSpeedIcon(String value, String units)
    {
        // Clears the previous value first; without it the new text would be drawn over the old
        // one.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // x 48 is the bitmap's horizontal centre, matching the centred alignment; the value sits
        // on baseline 55 and the units on 96, the bottom edge.
        canvas.drawText(value, 48, 55, valuePaint);
        canvas.drawText(units, 48, 96, unitsPaint);
        return Icon.createWithBitmap(bitmap);
    }
}
