/*
 * Returns the ViewModelStore of the target ComponentActivity when invoked, for kinds 0, 1 and 2
 * alike; other kinds throw a NullPointerException. The store belongs to the activity, so
 * ViewModels kept in it outlive configuration changes.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final int kind;
    public final Object target;

    public ViewModelStoreProvider(int i, Object obj) {
        super(0);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final ViewModelStore invoke() {
        if (this.kind != 2) {
            if (this.kind != 0 && this.kind != 1) {
                throw null;
            }
            // The target must be a ComponentActivity, or this cast throws.
            ViewModelStore viewModelStore = ((ComponentActivity) this.target).getViewModelStore();
            return viewModelStore;
        }
        ViewModelStore viewModelStore2 = ((ComponentActivity) this.target).getViewModelStore();
        return viewModelStore2;
    }
}
