/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.evvevo.partyscenes.Extras;

public class FeedBackFragment{

}
