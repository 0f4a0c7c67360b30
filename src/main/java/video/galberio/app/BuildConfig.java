package video.galberio.app;

public final class BuildConfig {
  public static final Boolean debug = Boolean.FALSE;
  public static final String applicationId = "video.galberio.app";
  public static final String buildType = "release";
  public static final int versionCode = 30;
  public static final String versionName = "1.2.0";
}
