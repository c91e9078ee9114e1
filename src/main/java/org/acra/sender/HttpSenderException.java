package org.acra.sender;

/**
 * An error occurred on sending data to a server using HTTP
 */
public class HttpSenderException extends Exception {

	/**
	 * @param detailMessage detailed message to be associated to this Exception
	 * @param throwable root cause Exception
	 */
	public HttpSenderException(String detailMessage, Throwable throwable) {
		// Keeps the original cause so the sending failure can be traced.
		super(detailMessage, throwable);
	}
	
}
