/*
 * Carries a dialog title, which is required and non-null, with positive and negative actions that
 * stay null until assigned.
 */
package app.lifecycle;

import kotlin.jvm.internal.Intrinsics;

public final class DialogItem {
    public Runnable positiveAction;
    public Runnable negativeAction;
    public final String title;

    public DialogItem(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
    }
}
