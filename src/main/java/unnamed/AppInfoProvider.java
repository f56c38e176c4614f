/*
 * Supplies two strings through shared Kotlin function instances. packageName returns the package
 * name of App.context, and versionName returns the versionName of the package named by
 * ConfigHolder.getKey(). Both throw UninitializedPropertyAccessException if App.context has not
 * been set, and every failure leaves invoke through rethrow$ unchanged.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageManager;

import app.lifecycle.ConfigHolder;
import com.ralledor.green.vpn.App;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AppInfoProvider extends Lambda<String> implements Function0<String> {
    public static final AppInfoProvider packageName = new AppInfoProvider(0);
    public static final AppInfoProvider versionName = new AppInfoProvider(1);

    public final int kind;

    public AppInfoProvider(int i) {
        super(0);
        this.kind = i;
    }

    @Override
    public final String invoke() {
        try {
            int i = this.kind;
            if (i == 0) {
                Objects.requireNonNull(App.Companion);
                Application application = App.context;
                if (application != null) {
                    return application.getPackageName();
                }
                // This call always throws, so the following throw null is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            } else if (i == 1) {
                Objects.requireNonNull(App.Companion);
                Application application2 = App.context;
                if (application2 != null) {
                    PackageManager packageManager = application2.getPackageManager();
                    // The package looked up is whatever ConfigHolder.getKey() returns; if no such
                    // package is installed, PackageManager raises NameNotFoundException, which is
                    // rethrown as is rather than wrapped.
                    return packageManager.getPackageInfo(ConfigHolder.getKey(), 0).versionName;
                }
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            } else {
                throw null;
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any exception, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
