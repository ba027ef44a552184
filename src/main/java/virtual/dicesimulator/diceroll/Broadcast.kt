/*
 * Runs when its alarm fires. It first schedules the same broadcast again for the next evening,
 * then posts a notification that opens MainActivity with one of four random titles. A stored
 * preference can stop the notification, but it cannot stop the rescheduling that comes before it.
 */
package virtual.dicesimulator.diceroll

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import java.util.Calendar

class Broadcast : BroadcastReceiver() {
    /**
     * Looks up a string resource by its name at runtime. If no resource has that name,
     * getIdentifier returns 0 and getString then throws.
     */
    private fun getStringByName(context: Context, str: String): String {
        return context.resources.getString(context.resources
            .getIdentifier(str, "string", context.applicationContext?.packageName))
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The time is set to 18:35:00 today and then moved forward one day. This means the next
        // alarm is always tomorrow, whatever the current time. For example, a broadcast received
        // at 09:00 on day D schedules D+1 at 18:35.
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 18
        calendar[Calendar.MINUTE] = 35
        calendar[Calendar.SECOND] = 0
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        // The request code, 0, and the target intent are the same on every run, so this
        // PendingIntent matches the earlier one and setExact replaces any alarm that is still
        // pending.
        val broadcast = PendingIntent.getBroadcast(context, 0, Intent(context, Broadcast::class.java), PendingIntent.FLAG_IMMUTABLE)
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, broadcast)
        val appIntent = Intent(context, MainActivity::class.java)
        appIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        val contentIntent = PendingIntent.getActivity(context, 0, appIntent, PendingIntent.FLAG_IMMUTABLE)
        // The value -1 (never set) and the value 1.0 both allow the notification. Any other value
        // returns here, after the alarm has already been rescheduled.
        val notificationsSetting = context.getSharedPreferences("PREFERENCE_NAME", Context.MODE_PRIVATE).getFloat("notis", -1.0f)
        if (notificationsSetting != -1.0f && notificationsSetting != 1.0f) {
            return
        }
        // The range 0..3 is inclusive, so the title comes from one of four resources, noti0
        // through noti3.
        val random = (0..3).random()
        val notiTitle = "\u2728 " + getStringByName(context, "noti$random")
        val contentText = "\ud83c\udfa7 " + context.getString(R.string.noti_text)
        val scaledBitmap = Bitmap.createScaledBitmap(
            BitmapFactory.decodeResource(context.resources, R.drawable.ic_notification_large), 128, 128, false
        )
        val builder = NotificationCompat.Builder(context, "virtual.dicesimulator.diceroll")
        builder
            .setContentIntent(contentIntent)
            .setSmallIcon(R.drawable.ic_notification)
            .setLargeIcon(scaledBitmap)
            .setContentTitle(notiTitle)
            .setContentText(contentText)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setAutoCancel(true)
        val notificationManager = NotificationManagerCompat.from(context)
        try {
            // The notification id is always 200, so a new notification replaces an older one that
            // is still showing.
            notificationManager.notify(200, builder.build())
        } catch (e: Exception) {
            // Failures to post the notification are ignored.
        }
    }
}
