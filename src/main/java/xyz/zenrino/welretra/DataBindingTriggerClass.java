/*
 * Declares an empty public class with no fields or methods.
 */
package xyz.zenrino.welretra;

public class DataBindingTriggerClass {
}
