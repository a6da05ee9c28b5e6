/*
 * Final class declaring no fields, methods or constructors of its own.
 */
package app.data.immutable;

public final class ListGuard {}
