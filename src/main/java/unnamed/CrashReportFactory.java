/*
 * Builds a crash report for the app from a ReportRequest's context: package name, version name and
 * build, device data and a details list. It also holds a shared ConfigEncoder, configured once at
 * class load with encoders for six report types, that skips null values.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.ArrayList;

public final class CrashReportFactory
{
    public static final ConfigEncoder encoder;
    public static final CrashReportFactory INSTANCE = new CrashReportFactory();

    /**
     * Uses getLongVersionCode on API 28 and above and the int versionCode below that; a null
     * versionName falls back to the build string, so code 42 with no name yields version "42" and
     * build "42".
     */
    public static CrashReport createAppInfo(final ReportRequest reporter)
    {
        try
        {
            reporter.ensureValid();
            final Context context = reporter.context;
            final String packageName = context.getPackageName();
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            final String applicationVersion;

            if (Build.VERSION.SDK_INT >= 28)
            {
                applicationVersion = String.valueOf(packageInfo.getLongVersionCode());
            }
            else
            {
                applicationVersion = String.valueOf(packageInfo.versionCode);
            }

            reporter.ensureValid();
            final String reportId = reporter.config.id;
            final String packageName2 = packageName;
            final String applicationBuild = applicationVersion;
            String applicationVersion2 = packageInfo.versionName;
            if (applicationVersion2 == null) {
                applicationVersion2 = applicationBuild;
            }
            reporter.ensureValid();
            final DeviceData deviceData = ReportUtils.getDeviceData(context);
            reporter.ensureValid();
            final ArrayList settingsForTablet = ReportUtils.getDetailsList(context);
            return new CrashReport(reportId, new AppInfo(packageName2, applicationVersion2, applicationBuild, deviceData, settingsForTablet));
        }
        catch (Throwable thrown)
        {
            // sneakyThrow always throws, so this throw never runs; any failure, including a
            // checked lookup exception, reaches the caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    static
    {
        final EncoderBuilder b = new EncoderBuilder();
        b.registerEncoder(SessionEvent.class, SessionEncoder.INSTANCE);
        b.registerEncoder(ReportSession.class, ReportEncoder.INSTANCE);
        b.registerEncoder(EventRecord2.class, EventEncoder.INSTANCE);
        b.registerEncoder(CrashReport.class, CrashEncoder.INSTANCE);
        b.registerEncoder(AppInfo.class, AppInfoEncoder.INSTANCE);
        b.registerEncoder(DeviceData.class, DeviceEncoder.INSTANCE);
        b.ignoreNullValues = true;
        encoder = new ConfigEncoder(b, (byte) 10);
    }
}
