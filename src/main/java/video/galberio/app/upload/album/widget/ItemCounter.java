/*
 * A single-method interface for a type that reports how many items it holds.
 */
package video.galberio.app.upload.album.widget;

/**
 * 表示有n个元素存在
 */
public interface ItemCounter {
    int count();
}
