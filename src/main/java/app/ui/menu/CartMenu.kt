package app.ui.menu

/** The Cart button of a screen's navigation bar; its state handles the tap. */
interface CartMenu : MenuItemListener
