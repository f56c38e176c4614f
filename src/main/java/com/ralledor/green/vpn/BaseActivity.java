/*
 * Lets subclasses register callbacks instead of overriding lifecycle methods: runnables keyed by
 * request code run from onActivityResult when the result is OK, and a list of runnables runs from
 * onDestroy. Each collection is created lazily on first registration, so either may still be null.
 */
package com.ralledor.green.vpn;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BaseActivity extends AppCompatActivity {


    /** onDestroy 时调用 ***/
    private List<Runnable> runnables;

    /** onActivityResult 时调用 ***/
    private Map<Integer, Runnable> calls;


    /**
     * 添加 onActivityResult
     * @param requestCode requestCode
     * @param runnable runnable
     */
    public final void addOnActivityResultCallback(int requestCode, @NonNull Runnable runnable) {
        if (null == calls) {
            calls = new LinkedHashMap<>();
        }
        // Registering the same request code again replaces the earlier runnable.
        calls.put(requestCode, runnable);
    }

    /**
     * 添加 onDestroy
     * @param runnable runnable
     */
    public final void addOnDestroyCallback(@NonNull Runnable runnable) {
        if (null == runnables) {
            runnables = new ArrayList<>();
        }
        runnables.add(runnable);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (null != calls) {
            // A matched request code is consumed here: super is skipped even when the result is
            // not OK, so a cancelled result runs nothing and reaches no other handler.
            for (Map.Entry<Integer, Runnable> entry : calls.entrySet()) {
                if (requestCode == entry.getKey()) {
                    if (Activity.RESULT_OK == resultCode) {
                        entry.getValue().run();
                    }
                    return;
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Callbacks run after the superclass has finished destroying, in registration order, and
        // the list is then cleared so they cannot run twice.
        super.onDestroy();
        if (null != runnables) {
            for (Runnable runnable : runnables) {
                runnable.run();
            }
        }

        if (null != runnables) {
            runnables.clear();
        }
    }
}
