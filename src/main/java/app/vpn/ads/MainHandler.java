package app.vpn.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class MainHandler {
  public static final MainHandler INSTANCE = null;

  // Creates a main-thread handler when the class is loaded.
  static {
    // The created handler is not stored anywhere.
    new Handler(Looper.getMainLooper());
  }
}
