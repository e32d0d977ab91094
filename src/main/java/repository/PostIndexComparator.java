/*
 * Orders posts by the position recorded for each post's id in indexMap, placing unknown ids after
 * all known ones.
 */
package repository;

import app.dejacinth.android.network.models.postsData.PostsDataItem;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.LinkedHashMap;

public final class PostIndexComparator implements Comparator {
    public final LinkedHashMap indexMap;

    public PostIndexComparator(LinkedHashMap indexMap) {
        this.indexMap = indexMap;
    }

    @Override
    public final int compare(Object first, Object second) {
        Integer firstIndex;
        Integer secondIndex;
        Long id = ((PostsDataItem) first).getId();
        Integer storedFirst = (Integer) indexMap.get(id);
        // Posts without a known index are sorted last
        if (storedFirst == null) {
            firstIndex = Integer.MAX_VALUE;
        } else {
            firstIndex = storedFirst;
        }
        Integer storedSecond = (Integer) indexMap.get(((PostsDataItem) second).getId());
        if (storedSecond == null) {
            secondIndex = Integer.MAX_VALUE;
        } else {
            secondIndex = storedSecond;
        }
        return ComparisonsKt.compareValues(firstIndex, secondIndex);
    }
}
