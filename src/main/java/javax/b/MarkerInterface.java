/*
 * Declares an empty interface that places no obligations on implementing classes.
 */
package javax.b;

public interface MarkerInterface {

    }
