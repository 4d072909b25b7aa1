/*
 * Wraps a mutable int count. The nested Counter class holds int constants one to three and a
 * private array of them, and its constructor is protected.
 */
package com.lorrafen.whispar.android.model;

public final class CountHolder {

    public int count;

    public CountHolder(int count) {
        this.count = count;
    }

    public static final class Counter {
        public static final int ONE = 1;
        public static final int TWO = 2;
        public static final int THREE = 3;
        
    
        private static final int[] VALUES = new int[] {
            ONE, TWO, THREE
        };
    
        protected Counter() {
        }
    }

}
