/*
 * Wraps an int level that cannot be changed after construction. The nested Level class holds int
 * constants one to three and a private array of them, and its constructor is protected.
 */
package com.lorrafen.whispar.android.model;

public final class LevelHolder {

    public final int level;

    public LevelHolder(int level) {

        this.level = level;
    }

    public static final class Level {
        public static final int ONE = 1;
        public static final int TWO = 2;
        public static final int THREE = 3;
        
    
        private static final int[] VALUES = new int[] {
            ONE, TWO, THREE
        };
    
        protected Level() {
        }
    }
}
