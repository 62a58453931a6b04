package com.eltator.eclipse.common;

/**
 * Exception class for general Eltator problems. If the exception is caused by
 * another exception, it must be given in the constructor. If no cause is given,
 * the exception will not have a cause.
 * <p>
 * Changes:
 * <li>None</li>
 * </p>
 */
public class EltatorException extends RuntimeException {
  
  /** Serial ID. */
  private static final long serialVersionUID = 4639450182550727931L;

  /**
   * Constructor without cause and message.
   */
  public EltatorException() {
    // Nothing to do here yet.
  }

  /**
   * Constructor with cause.
   * @param m The exception message.
   * @param cause The cause of this error.
   */
  public EltatorException(final String m, final Throwable cause) {
    // A null cause is accepted and leaves the exception without a cause.
    super(m, cause);
  }
  
  /**
   * Constructor without cause.
   * @param m The exception message.
   */
  public EltatorException(final String m) {
    super(m);
  }

  /**
   * Constructor with cause but without message.
   * @param cause The cause of this error.
   */
  public EltatorException(final Throwable cause) {
    // Throwable uses the cause's toString() as the message, or null when the cause is null.
    super(cause);
  }
} // EltatorException
