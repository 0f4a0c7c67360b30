/*
 * Binding ids 0 to 2, whose names DataBinderMapperImpl.LocalIdNames holds.
 */
package video.galberio.app;

public class LocalIds {
  public static final int idAll = 0;

  public static final int idAlbum = 1;

  public static final int idItem = 2;
}
