// Stand-in for Easemob 2.x's EaseMobException: a chat server operation that failed.
package com.easemob.exceptions;

public class EaseMobException extends Exception {
	public EaseMobException(String message) {
		super(message);
	}
}
