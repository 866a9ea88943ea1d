package buttoncolortwo

/** The option sheet's name for the solid buttons' ready-made colours (the goods detail's buy button uses them too). */
typealias ButtonColorsTwo = app.button.ButtonColors2
