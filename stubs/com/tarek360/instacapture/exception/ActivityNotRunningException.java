// Stand-in for Instacapture's ActivityNotRunningException.
package com.tarek360.instacapture.exception;

public class ActivityNotRunningException extends Exception {
    public ActivityNotRunningException(String message) {
        super(message);
    }
}
