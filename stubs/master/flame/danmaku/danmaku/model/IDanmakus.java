// Stands in for DanmakuFlameMaster's IDanmakus (the library can't be had here): an ordered
// collection of danmakus, e.g. what a parser produced or what a tap hit.
package master.flame.danmaku.danmaku.model;

import java.util.Collection;

public interface IDanmakus {
    boolean addItem(BaseDanmaku item);

    BaseDanmaku first();

    BaseDanmaku last();

    int size();

    boolean isEmpty();

    Collection<BaseDanmaku> getCollection();
}
