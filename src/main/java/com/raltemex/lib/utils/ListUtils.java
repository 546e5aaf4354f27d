package com.raltemex.lib.utils;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {

    /**
     * Singleton class must not be instantiated.
     */
    private ListUtils() {
        throw new AssertionError("Can not be instantiated. Designed as Singleton!");
    }

    /**
     * Splits list into consecutive chunks, each copied into its own ArrayList so chunks are not
     * views of the source. For example, 5 elements with sliceSize 2 give [0,1], [2,3], [4]. An
     * empty list gives an empty result.
     */
    public static <T> List<List<T>> slice(List<T> list, int sliceSize) {
        List<List<T>> result = new ArrayList<>();
        int listSize = list.size();
        int offset = 0;
        while (offset < listSize) {
            result.add(new ArrayList<T>(list.subList(offset, Math.min(listSize, offset + sliceSize))));
            offset += sliceSize;
        }
        return result;
    }
}
