/*
 * Severities, least to most severe; filters compare ordinals, so order matters.
 */
package com.eltator.eclipse.common.logging;

public enum LogLevel
{
  DEBUG,
  INFO,
  WARNING,
  ERROR,
  FATAL,
}
