/*
 * Returns the target ComponentActivity's default ViewModelProvider.Factory each time it is
 * invoked; kinds 0, 1 and 2 behave the same, and any other kind throws a NullPointerException.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final int kind;
    public final Object target;

    public ViewModelFactoryProvider(int i, Object obj) {
        super(0);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        if (this.kind != 2) {
            if (this.kind != 0 && this.kind != 1) {
                throw null;
            }
            // The target must be a ComponentActivity, or the cast throws ClassCastException.
            return ((ComponentActivity) this.target).getDefaultViewModelProviderFactory();
        }
        return ((ComponentActivity) this.target).getDefaultViewModelProviderFactory();
    }
}
