/*
 * Turns booking, payment, receipt and inbox events into system notifications and matching Otto bus
 * events. Each show method posts its bus events, builds an Intent for the screen to open, and
 * hands it to postNotification. postNotification wraps the intent in a PendingIntent and replaces
 * every notification the app is showing with the new one. Contexts come from resolveContext, which
 * prefers the application's appContext. showPaymentCompleted may open its screen directly instead
 * of notifying, and it records the notification intent in lastIntent.
 */
package unnamed

import android.app.LauncherActivity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.support.v4.app.NotificationCompat
import com.ralvalix.pegasus.BaseApplication
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailActivity
import com.ralvalix.pegasus.ui.home.HomeActivity
import com.ralvalix.pegasus.ui.notification.NotificationActivity
import com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedActivity
import com.ralvalix.pegasus.ui.receipt.ReceiptActivity
import com.mivitra.barg.R
import com.squareup.otto.Bus
import java.io.Serializable

/**
 * Helper class for showing and canceling msg
 * notifications.
 *
 *
 * This class makes heavy use of the [see android.support.v4.app.NotificationCompat.Builder]
 * helper class to create notifications in a backward-compatible
 * manner.
 */
class Notifier constructor(private val context: Context, private val bus: Bus) : IntentStore {

    companion object {
        /**
         * Shared by all instances; it holds the latest payment-completed intent that was posted as
         * a notification outside a payment request, and nothing in this class clears it.
         */
        var lastIntent: Intent? = null
    }

    init {
        // The channel postNotification posts on; from Android 8 a notification on a channel nobody made is not shown.
        if (Build.VERSION.SDK_INT >= 26) {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                    NotificationChannel("channel_01", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH))
        }
    }

    /**
     * Falls back to the constructor's context when that context is not a BaseApplication or its
     * appContext is null.
     */
    private fun resolveContext(): Context {
        var ctx: Context = context
        if (ctx is BaseApplication) {
            val appContext = ctx.appContext
            if (appContext != null) {
                ctx = appContext
            }
        }
        return ctx
    }

    override fun showBookNotification(book: Book, msg: String) {
        // msg is set before posting so bus subscribers see the new text. The notification id comes
        // from the book id, so a later notice about the same booking reuses it.
        book.msg = msg
        bus.post(BookingHolder(book))
        val intent = Intent()
        intent.setClass(resolveContext(), MyBookDetailActivity::class.java)
        intent.putExtra("BookId", book.bookId)
        postNotification(book.bookId!!.toInt(), msg, intent)
    }

    override fun showPaymentCompleted(book: Book, receipt: Booking, message: String, fromRequestPayment: Boolean) {
        val context = resolveContext()
        val intent = Intent(context, PaymentCompletedActivity::class.java)
                .putExtra("BookId", receipt.bookId)
        // Notifies when the app is in the background or the context is a LauncherActivity, and
        // otherwise opens the screen at once. FLAG_ACTIVITY_NEW_TASK is needed because the
        // resolved context can be the application rather than an activity.
        if (context is LauncherActivity || !DeviceUtils.isAppInForeground(context)) {
            if (!fromRequestPayment)
                lastIntent = intent
            postNotification(receipt.bookId!!.toInt(), message, intent)
        } else {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
        // The bus update runs on both paths, after the notification or the activity start.
        book.msg = message
        bus.post(BookingHolder(book))
    }

    override fun showReceiptNotification(receipt: Booking, message: String) {
        // A Book carrying only the booking id, with updateStatus -1, is posted ahead of the
        // ReceiptResult.
        val book = Book(receipt.bookId!!)
        book.updateStatus = -1
        bus.post(BookingHolder(book))
        bus.post(ReceiptResult(receipt, message))
        val context = resolveContext()
        val intent = Intent(context, ReceiptActivity::class.java)
                .putExtra("model", receipt as Serializable)
        postNotification(receipt.bookId!!.toInt(), message, intent)
    }

    override fun showInboxNotification(notification: Notification, msg: String) {
        val inboxIntent = Intent(resolveContext(), NotificationActivity::class.java)
                .putExtra("new_inbox", notification as Serializable)
        // Inbox items carry no booking id, so the current time truncated to its low 32 bits serves
        // as the id; that value can be negative.
        postNotification(System.currentTimeMillis().toInt(), msg, inboxIntent)
    }

    private fun postNotification(id: Int, msg: String, intent: Intent) {
        // This extra lets the opened activity tell a launch from a notification apart from any
        // other launch.
        intent.putExtra("is_from_notification", true)
        val context = resolveContext()
        // Every notification uses request code 0, and PendingIntent matching ignores extras, so
        // FLAG_CANCEL_CURRENT replaces the old PendingIntent and the newest extras are the ones
        // delivered.
        val pi = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val title = context.getString(R.string.app_name)
        val bigTextStyle = NotificationCompat.BigTextStyle().setBigContentTitle(title).bigText(msg)
        // On Android 8 and later, the "channel_01" channel must already exist (made in init), or the
        // notification is not shown.
        val mBuilder = NotificationCompat.Builder(context, "channel_01").setTicker(msg)
                .setContentTitle(title)
                .setContentText(msg)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setVibrate(longArrayOf(1000, 1000, 1000, 1000, 1000))
                .setLights(Color.RED, 3000, 3000)
                .setSound(defaultSoundUri)
                .setStyle(bigTextStyle)
                .setContentIntent(pi)
        val mgr = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // cancelAll leaves at most this newest notification from the app on screen, identified by
        // the fixed tag plus id.
        mgr.cancelAll()
        mgr.notify("direct_tag", id, mBuilder.build())
    }

    override fun showHomeNotification(book: Book, msg: String) {
        val intent = Intent()
        book.updateStatus = -1
        bus.post(BookingHolder(book))
        bus.post(TextHolder(book.bookId!!))
        intent.setClass(resolveContext(), HomeActivity::class.java)
        postNotification(book.bookId!!.toInt(), msg, intent)
    }

}
