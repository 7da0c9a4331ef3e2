/*
 * Reorders objects to follow a requested sequence of ids, extracts ids from objects, and turns
 * strings into long ids through MD5Utils. Callers pass a stripper that reads each item's int or
 * long id. Each permute overload first indexes the items by id, then fills result slot i with the
 * item whose id equals ids[i].
 */
package com.zensazo.android.common.util;

import android.util.SparseArray;

import com.bramenia.android.common.state.utils.MD5Utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class IdUtils {

    public static long generateId(String idstr) {
        try {
            // Any exception from the digest is swallowed and 0 is returned, so a failure cannot be
            // told apart from a digest that is itself 0.
            return MD5Utils.halfDigest(idstr);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * When several items share an id, only the last one in the list is kept; an id with no
     * matching item leaves null in its slot. Example: items A (id 5) and B (id 9) with ids [9, 5,
     * 9] give [B, A, B].
     */
    public static <T> void permute(List<T> items, int[] ids, T[] result, IdStripper<T> stripper) {
        if (CollectionUtils.isEmpty(ids) || CollectionUtils.isEmpty(result) || ids.length != result.length) {
            throw new IllegalArgumentException("id array and object array must have the same size");
        }
        SparseArray<T> map = new SparseArray<T>();
        for (T item : items) {
            map.put(stripper.strip(item), item);
        }
        for (int i = 0; i < result.length; i++) {
            result[i] = map.get(ids[i]);
        }
    }

    public static <T> void permute(List<T> items, List<Integer> ids, T[] result, IdStripper<T> stripper) {
        if (CollectionUtils.isEmpty(ids) || CollectionUtils.isEmpty(result) || ids.size() != result.length) {
            throw new IllegalArgumentException("id array and object array must have the same size");
        }
        SparseArray<T> map = new SparseArray<T>();
        for (T item : items) {
            map.put(stripper.strip(item), item);
        }
        Iterator<Integer> iterator = ids.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            // Each id is unboxed here, so a null element in ids throws.
            result[i] = map.get(iterator.next().intValue());
            i++;
        }
    }

    public static <T> void permute(List<T> items, long[] ids, T[] result, LongIdStripper<T> stripper) {
        if (CollectionUtils.isEmpty(ids) || CollectionUtils.isEmpty(result) || ids.length != result.length) {
            throw new IllegalArgumentException("id array and object array must have the same size");
        }
        // A HashMap is used because SparseArray keys are int; long ids are stored and looked up as
        // boxed Long.
        Map<Long, T> map = new HashMap<Long, T>();
        for (T item : items) {
            map.put(stripper.strip(item), item);
        }
        for (int i = 0; i < result.length; i++) {
            result[i] = map.get(ids[i]);
        }
    }

    public static <T> void permute(List<T> items, List<Long> ids, T[] result, LongIdStripper<T> stripper) {
        if (CollectionUtils.isEmpty(ids) || CollectionUtils.isEmpty(result) || ids.size() != result.length) {
            throw new IllegalArgumentException("id array and object array must have the same size");
        }
        Map<Long, T> map = new HashMap<Long, T>();
        for (T item : items) {
            map.put(stripper.strip(item), item);
        }
        Iterator<Long> iterator = ids.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            result[i] = map.get(iterator.next());
            i++;
        }
    }

    public static <T> int[] getIdArray(List<T> itemList, IdStripper<T> stripper) {
        if (CollectionUtils.isEmpty(itemList)) {
            return new int[0];
        }

        int[] idArray = new int[itemList.size()];
        for (int i = 0; i < itemList.size(); ++i) {
            T item = itemList.get(i);
            // A null item is skipped without calling the stripper, so its position keeps 0 in the
            // returned array.
            if (item != null) {
                idArray[i] = stripper.strip(item);
            }
        }
        return idArray;
    }

    public interface IdStripper<T> {
        int strip(T obj);
    }

    public interface LongIdStripper<T> {
        long strip(T obj);
    }
}
