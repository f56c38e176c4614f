package app.lifecycle;

import c0.s.b.j;

/**
 * The title is required, while both actions are optional and may stay null.
 */
public final class DialogItem {
    public Runnable positiveAction;
    public Runnable negativeAction;
    public final String title;

    public DialogItem(String title) {
        j.e(title, "title");
        this.title = title;
    }
}
