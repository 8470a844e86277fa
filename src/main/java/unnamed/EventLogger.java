/*
 * Builds a JSON log entry from an event name and optional data, stamps it with version, source,
 * input, OS and time fields from BuildInfo, and hands the serialized text to a
 * ReportDatabaseHelper sink. A Throwable becomes a stack trace string, a JSONObject is copied into
 * the info block, a String is stored as the stacktrace text, and any other value, null included,
 * adds only the OS fields. Any failure while building or storing is swallowed.
 */
package unnamed;

import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class EventLogger {
	/**
	 * While this is null, log still builds the entry but stores nothing.
	 */
	private static ReportDatabaseHelper sink;
	private static final LogFormatter formatter = new LogFormatter();
	public static final EventLogger instance = new EventLogger();

	private EventLogger() {
	}

	public final void log(String event, Object data) {
		Intrinsics.checkParameterIsNotNull(event, "event");

		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
			String info = null;
			JSONObject jsonObject = new JSONObject();
			JSONObject dataObject = new JSONObject();
			if (data instanceof Throwable) {
				StringWriter writer = new StringWriter();
				ThrowableExtension.printStackTrace((Throwable) data, new PrintWriter((Writer) writer));
				info = writer.toString();
			} else if (data instanceof JSONObject) {
				// Rebuilding from toString gives a separate object, so the OS fields added below
				// leave the caller's JSONObject unchanged.
				dataObject = new JSONObject(data.toString());
			} else if (data instanceof String) {
				info = (String) data;
			}

			// Null or empty info skips the key, so JSONObject and other data get no stacktrace
			// entry.
			if (!TextUtils.isEmpty((CharSequence) info)) {
				dataObject.put("stacktrace", info);
			}

			dataObject.put("osBuild", BuildInfo.INSTANCE.getOsBuild());
			dataObject.put("osVersion", BuildInfo.INSTANCE.getOsVersion());
			jsonObject.put("event", event);
			jsonObject.put("version", BuildInfo.INSTANCE.getVersion());
			jsonObject.put("from", BuildInfo.INSTANCE.getFrom());
			jsonObject.put("ime", BuildInfo.INSTANCE.getIme());
			jsonObject.put("time", format.format(new Date()));
			jsonObject.put("info", dataObject);
			ReportDatabaseHelper currentSink = sink;
			if (currentSink != null) {
				String json = jsonObject.toString();
				Intrinsics.checkExpressionValueIsNotNull(json, "jsonObject.toString()");
				currentSink.insertLog(json);
			}
		} catch (Throwable t) {
			// Failures while building or storing the log entry are ignored.
		}
	}
}
