/*
 * Unchecked exception type with no fields, constructors or behaviour of its own.
 */
package com.raltemex.app.feature.player.lib.downloads;

public class T22479_FileNotFoundException extends RuntimeException {

}
