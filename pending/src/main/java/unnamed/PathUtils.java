/*
 * Static helpers for Android Path geometry. They build a line or cubic curve between two points,
 * trim a path in place to a window along its length that may wrap past the end, and estimate how
 * much a Matrix scales. A version comparison, a quiet close and a hash of trim values sit
 * alongside them. The trim and scale helpers keep their working state in the static fields below,
 * which every call reuses.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.support.annotation.Nullable;

import java.io.Closeable;

public final class PathUtils {

    /**
     * The measure, both paths and the point buffer are reused by every call instead of being
     * allocated each time, so their contents only mean something during one call.
     */
    private static final PathMeasure pathMeasure = new PathMeasure();
    private static final Path resultPath = new Path();
    private static final Path segmentPath = new Path();
    private static final float[] matrixPoints = new float[4];
    private static final float sqrt2 = (float)Math.sqrt(2.0D);

    private PathUtils() {
    }

    /**
     * The control points are offsets from their own endpoints, not absolute positions; start
     * (0,0), end (10,0) and start control (5,0) put the first control point at (5,0).
     */
    public static Path createPath(PointF startPoint, PointF endPoint, PointF startPointCtrl, PointF endPointCtrl) {
        Path shapePath = new Path();
        shapePath.moveTo(startPoint.x, startPoint.y);
        // Since && binds tighter than ||, a straight line is drawn when either control is null, or
        // when both are zero length.
        if (startPointCtrl == null || endPointCtrl == null || startPointCtrl.length() == 0.0F && endPointCtrl.length() == 0.0F) {
            shapePath.lineTo(endPoint.x, endPoint.y);
        } else {
            shapePath.cubicTo(startPoint.x + startPointCtrl.x, startPoint.y + startPointCtrl.y, endPoint.x + endPointCtrl.x, endPoint.y + endPointCtrl.y, endPoint.x, endPoint.y);
        }
        return shapePath;
    }

    /**
     * Null is ignored and checked exceptions from close are swallowed, but RuntimeExceptions still
     * propagate to the caller.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }

    }

    /**
     * Maps the points (0,0) and (√2,√2), which are 2 apart, and halves the mapped distance;
     * identity gives 1 and a uniform scale of 3 gives 3, while a non-uniform matrix gives its
     * stretch along the diagonal.
     */
    public static float getScale(Matrix matrix) {
        matrixPoints[0] = 0.0F;
        matrixPoints[1] = 0.0F;
        matrixPoints[2] = sqrt2;
        matrixPoints[3] = sqrt2;
        matrix.mapPoints(matrixPoints);
        return (float)Math.hypot((double)(matrixPoints[2] - matrixPoints[0]), (double)(matrixPoints[3] - matrixPoints[1])) / 2.0F;
    }

    /**
     * Start and end arrive as percentages (0–100) and the offset in degrees (0–360), and all three
     * become fractions of the path length; a null trim leaves the path untouched.
     */
    public static void applyTrimPath(Path originalPath, @Nullable TrimPathContent trimPath) {
        if(trimPath == null) {
            return;
        } else {
            applyTrimPathValues(originalPath, ((Float)trimPath.getStart().getValue()).floatValue() / 100.0F, ((Float)trimPath.getEnd().getValue()).floatValue() / 100.0F, ((Float)trimPath.getOffset().getValue()).floatValue() / 360.0F);
            return;
        }
    }

    public static void applyTrimPathValues(Path originalPath, float start, float end, float offset) {
        TraceUtils.beginSection("applyTrimPathIfNeeded");
        pathMeasure.setPath(originalPath, false);
        float length = pathMeasure.getLength();
        // The pair start 1 and end 0 is treated as "no trim" and leaves the path as is.
        if (start == 1.0F && end == 0.0F) {
            TraceUtils.endSection("applyTrimPathIfNeeded");
        } else if (!(length < 1.0F) && !(Math.abs(end - start - 1.0F) < 0.01)) {
            float newStart = start * length;
            float newEnd = end * length;
            float minValue = Math.min(newStart, newEnd);
            float maxValue = Math.max(newStart, newEnd);
            float offsetValue = offset * length;
            minValue += offsetValue;
            maxValue += offsetValue;

            // When both ends lie past the length, both are wrapped back together so they keep
            // their order.
            if (minValue >= length && maxValue >= length) {
                minValue = MathUtils.wrap(minValue, length);
                maxValue = MathUtils.wrap(maxValue, length);
            }

            if (minValue < 0.0F) {
                minValue = MathUtils.wrap(minValue, length);
            }

            if (maxValue < 0.0F) {
                maxValue = MathUtils.wrap(maxValue, length);
            }

            if (minValue == maxValue) {
                originalPath.reset();
                TraceUtils.endSection("applyTrimPathIfNeeded");
            } else {
                // A start at or after the end means the window crosses the path's end, so the
                // start is moved below zero.
                if (minValue >= maxValue) {
                    minValue -= length;
                }

                resultPath.reset();
                // PathMeasure pins both distances to 0..length, so this call takes only the part
                // inside the path. For length 100, start 0.8, end 1 and offset 0.1, the window is
                // 90..110: this call gives 90..100, and the branch below adds 0..10.
                pathMeasure.getSegment(minValue, maxValue, resultPath, true);
                if (maxValue > length) {
                    segmentPath.reset();
                    pathMeasure.getSegment(0.0F, maxValue % length, segmentPath, true);
                    resultPath.addPath(segmentPath);
                } else if (minValue < 0.0F) {
                    segmentPath.reset();
                    pathMeasure.getSegment(minValue + length, length, segmentPath, true);
                    resultPath.addPath(segmentPath);
                }

                originalPath.set(resultPath);
                TraceUtils.endSection("applyTrimPathIfNeeded");
            }
        } else {
            TraceUtils.endSection("applyTrimPathIfNeeded");
        }

    }

    /**
     * Compares major, then minor, then patch, and returns true for equal versions.
     */
    public static boolean isVersionAtLeast(VersionInfo versionInfo, int major, int minor, int patch) {
        if (versionInfo.getMajor() < major) {
            return false;
        } else if (versionInfo.getMajor() > major) {
            return true;
        } else if (versionInfo.getMinor() < minor) {
            return false;
        } else if (versionInfo.getMinor() > minor) {
            return true;
        } else {
            return versionInfo.getPatch() >= patch;
        }
    }

    /**
     * Each nonzero value multiplies (result × 31) and truncates to int, while zeros are skipped so
     * they cannot zero the hash; start 0.5 with the rest 0 gives 17×31×0.5 = 263.5, so 263.
     */
    public static int computeHash(float start, float end, float trimOffset, float percentage) {
        int result = 17;
        if (start != 0.0F) {
            result = (int)((float)(result * 31) * start);
        }

        if (end != 0.0F) {
            result = (int)((float)(result * 31) * end);
        }

        if (trimOffset != 0.0F) {
            result = (int)((float)(result * 31) * trimOffset);
        }

        if (percentage != 0.0F) {
            result = (int)((float)(result * 31) * percentage);
        }

        return result;
    }
}
