package icon

/** Where a button's icon sits against its text. */
enum class IconAlignment { TextStart, TextEnd }
