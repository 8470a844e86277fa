/*
 * Gates log calls on one configured level and sends each call either to Logcat or to EventLogger
 * instead. In Logcat mode any payload is printed as well, split into chunks. configure must run
 * first: the level starts at 0, which equals neither Log.INFO nor Log.DEBUG, so every call is
 * dropped until then.
 */
package unnamed

import android.util.Log

object AppLogger {
    private var level: Int = 0
    private var useLogcat: Boolean = false

    fun configure(level: Int, useLogcat: Boolean) {
        this.level = level
        this.useLogcat = useLogcat
    }

    fun info(tag: String, event: String) {
        info(tag, event, null)
    }

    fun info(tag: String, event: String, args: Any?) {
        // Only an exact match logs, so with the level set to Log.DEBUG every info call prints
        // nothing, and the reverse holds in debug.
        if (level == Log.INFO) {
            if (useLogcat) {
                Log.println(level, tag, event)
                printLog(tag, args)
            } else {
                reportEvent(tag, event, args)
            }
        }
    }

    fun debug(tag: String, event: String) {
        debug(tag, event, null)
    }

    fun debug(tag: String, event: String, args: Any?) {
        if (level == Log.DEBUG) {
            if (useLogcat) {
                Log.println(level, tag, event)
                printLog(tag, args)
            } else {
                reportEvent(tag, event, args)
            }
        }
    }

    private fun reportEvent(tag: String, event: String, args: Any?) {
        if (args != null) {
            EventLogger.instance.log(event, args)
        } else {
            // Without args the tag and event are joined with a dash, so tag "Net" and event
            // "start" are sent as "Net-start".
            EventLogger.instance.log("$tag-$event", null)
        }
    }

    // Prints line by line, splitting lines longer than 4000 characters
    private fun printLog(tag: String, args: Any?) {
        if (args != null) {
            val log = if (args is Throwable) Log.getStackTraceString(args) else args.toString()
            var i = 0
            val length = log.length
            while (i < length) {
                // Example: a 9000-character line with no newline prints as 0-4000, 4000-8000 and
                // 8000-9000. Then i++ steps past the newline, or past the end of the text.
                var newline = log.indexOf('\n', i)
                newline = if (newline != -1) newline else length
                do {
                    val end = Math.min(newline, i + 4000)
                    Log.println(level, tag, log.substring(i, end))
                    i = end
                } while (i < newline)
                i++
            }
        }
    }
}
