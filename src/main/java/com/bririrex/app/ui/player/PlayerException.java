/*
 * Checked exception with no fields or messages of its own.
 */
package com.bririrex.app.ui.player;

public class PlayerException extends Exception {
}
