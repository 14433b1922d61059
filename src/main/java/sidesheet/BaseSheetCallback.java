/*
 * Abstract base implementing SheetCallback, leaving both slide hooks to subclasses.
 */
package sidesheet;

public abstract class BaseSheetCallback implements SheetCallback {}
