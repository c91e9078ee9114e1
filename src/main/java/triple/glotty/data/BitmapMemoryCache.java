/*
 * An LRU bitmap cache measured in kilobytes: the limit passed in is in KB, and each entry counts
 * its bitmap's byte count divided by 1024.
 */
package triple.glotty.data;

import android.graphics.Bitmap;
import android.util.LruCache;

class BitmapMemoryCache extends LruCache<String, Bitmap> {

    final LocalDataManager localDataManager;

    BitmapMemoryCache (final LocalDataManager localDataManager, int maxCacheSizeKilobytes) {
        super(maxCacheSizeKilobytes);
        this.localDataManager = localDataManager;
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return sizeInKb(key, value);
    }

    protected int sizeInKb(String key, Bitmap value) {
        // Integer division rounds down, so a bitmap under 1024 bytes counts as 0 KB.
        return value.getByteCount() / 1024;
    }
}
