/*
 * Subclasses implement onEvent for a sid and parameter map; three public flags hold state, and
 * resetReported clears only reported, leaving paused and failed as they are.
 */
package app.report;

import java.util.Map;

public abstract class ReportEventHandler {
  public boolean reported = false;
  public boolean paused = false;
  public boolean failed = false;

  public abstract void onEvent(String sid, Map params);

  public void resetReported() {
    reported = false;
  }
  public final boolean isReported() {
    return reported;
  }
}
