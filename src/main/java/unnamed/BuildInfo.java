/*
 * Process-wide holder of build and device values that EventLogger copies into each log entry; one
 * instance, BuildInfo.INSTANCE, exposes the shared static fields through getters, and the private
 * constructor blocks any other instance.
 */
package unnamed;

public final class BuildInfo {
	private static final String buildNumberKey = "buildNumber";
	private static final int schemaVersion = 1;
	private static final String appName = "HockeyApp";
	private static String version = "4.6.2700";
	private static String from;
	private static String osVersion;
	private static String osBuild;
	private static String ime;
	public static final BuildInfo INSTANCE = new BuildInfo();

	private BuildInfo() {
	}

	public final String getVersion() {
		return version;
	}

	public final String getFrom() {
		return from;
	}

	public final String getOsVersion() {
		return osVersion;
	}

	public final String getOsBuild() {
		return osBuild;
	}

	public final String getIme() {
		return ime;
	}
}
