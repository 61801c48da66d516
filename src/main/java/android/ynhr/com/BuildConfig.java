package android.ynhr.com;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
}
