package com.raltemex.app.data.model.error;

/**
 * Issue with session - user is not signed in.
 */
public class UserNotSignedInException extends Exception {
}
