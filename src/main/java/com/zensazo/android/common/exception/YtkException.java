/*
 * An IOException subtype that keeps its own cause field; getCause returns that field and toString
 * appends it.
 */
package com.zensazo.android.common.exception;

import java.io.IOException;

public class YtkException extends IOException {

	private static final long serialVersionUID = 2266103684875262316L;

	private Throwable cause;

	public YtkException() {
	}

	public YtkException(String detailMessage) {
		super(detailMessage);
	}

	/**
	 * The message becomes "cause=" plus the throwable's text, so a null argument gives
	 * "cause=null".
	 */
	public YtkException(Throwable throwable) {
		this("cause=" + throwable);
		cause = throwable;
	}

	public YtkException(String message, Throwable cause) {
		this(message);
		this.cause = cause;
	}

	@Override
	public Throwable getCause() {
		return cause;
	}

	@Override
	public String toString() {
		return super.toString() + " \ncause is " + cause;
	}
}
