/*
 * Pairs an Android Context with a text label, both set once at construction.
 */
package app.context;

import android.content.Context;

public class ContextHolder implements LabeledContext {
  public final Context context;

  public final String label;

  public ContextHolder(Context context, String label) {
    this.context = context;
    this.label = label;
  }
}
