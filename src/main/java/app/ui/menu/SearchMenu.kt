package app.ui.menu

/** The Search button of a screen's navigation bar; its state handles the tap. */
interface SearchMenu : MenuItemListener
