/*
 * Builds PluginValueSet views over a single SparseArray that the builder and every set it builds
 * share. create starts from an empty array and from adopts the caller's array, put writes into it,
 * and build wraps it without a copy. The typed getters never throw on a missing key or a wrong
 * type and fall back to a default instead.
 */
package com.lorradex.valueset;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

/**
 * Builds a PluginValueSet over a SparseArray. The array is neither copied on the way in nor on
 * the way out, so values put in it, such as suppliers, reach the host as they are.
 */
public final class ValueSetBuilder {

    private final SparseArray<Object> values;

    private ValueSetBuilder(SparseArray<Object> values) {
        this.values = values;
    }

    public static ValueSetBuilder create() {
        return new ValueSetBuilder(new SparseArray<>());
    }

    /**
     * Adopts the caller's array itself, so later writes on either side show up in the built set.
     */
    public static ValueSetBuilder from(SparseArray<Object> values) {
        return new ValueSetBuilder(values);
    }

    /**
     * Replaces any value already stored at that key, and also changes sets built earlier, since
     * they read the same array.
     */
    public ValueSetBuilder put(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public PluginValueSet build() {
        // Each build returns a new view over the same array.
        return new ValueSet(values);
    }

    // A missing key, or a value of another type, reads as 0, false or null.
    private static final class ValueSet implements PluginValueSet {

        private final SparseArray<Object> values;

        ValueSet(SparseArray<Object> values) {
            this.values = values;
        }

        @Override
        public int intValue(int key) {
            final Object value = values.get(key);
            // An Integer 7 gives 7; a Long 7L or a missing key gives 0.
            return value instanceof Integer ? (Integer) value : 0;
        }

        @Override
        public boolean booleanValue(int key) {
            final Object value = values.get(key);
            // Only a Boolean true gives true; the string "true" gives false.
            return value instanceof Boolean && (Boolean) value;
        }

        @Override
        public <T> T objectValue(int key, Class<T> type) {
            final Object value = values.get(key);
            // isInstance is false for null, so a missing key returns null without a cast.
            return type.isInstance(value) ? type.cast(value) : null;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T[] arrayValue(int key, Class<T> type) {
            final Object value = values.get(key);
            // Primitive arrays such as int[] are not Object[], so they give null; an Integer[]
            // asked for as Number passes, because Integer is assignable to Number, and comes back
            // as the same array.
            if (value instanceof Object[] && type.isAssignableFrom(value.getClass().getComponentType())) {
                return (T[]) value;
            }
            return null;
        }

        @Override
        public SparseArray<Object> sparseArray() {
            // Returns the shared array itself, so writes through it change this set and the
            // builder.
            return values;
        }
    }
}
