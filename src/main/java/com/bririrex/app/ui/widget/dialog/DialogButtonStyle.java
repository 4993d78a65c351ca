package com.bririrex.app.ui.widget.dialog;

/**
 * The buttons a ConfirmDialog shows: only OK, or cancel and OK.
 */
public enum DialogButtonStyle {
    ONE_BUTTON_VIEW, TWO_BUTTON_VIEW
}
