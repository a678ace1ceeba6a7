/*
 * Gives System.currentTimeMillis on each call, as a function value.
 */
package app.clock2

internal val currentMillisSupplier: () -> Long = { System.currentTimeMillis() }
