// Stands in for DanmakuFlameMaster's Danmakus (the library can't be had here): IDanmakus kept in
// insertion order.
package master.flame.danmaku.danmaku.model.android;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

/**
 * Unlike the library's default Danmakus, which keeps its items sorted by time, this stub keeps
 * them in insertion order.
 */
public class Danmakus implements IDanmakus {
    private final List<BaseDanmaku> items = new ArrayList<>();

    public Danmakus() {
    }

    @Override
    public synchronized boolean addItem(BaseDanmaku item) {
        return item != null && items.add(item);
    }

    @Override
    public synchronized BaseDanmaku first() {
        return items.isEmpty() ? null : items.get(0);
    }

    @Override
    public synchronized BaseDanmaku last() {
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    @Override
    public synchronized int size() {
        return items.size();
    }

    @Override
    public synchronized boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public synchronized Collection<BaseDanmaku> getCollection() {
        // This stub returns a copy, whereas the library's Danmakus hands back its live backing
        // collection.
        return new ArrayList<>(items);
    }
}
