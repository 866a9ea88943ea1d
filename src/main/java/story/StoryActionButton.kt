/*
 * needsType may be null; the other three fields are required strings.
 */
package story

data class StoryActionButton (
        val needsType:String?,
        val title:String,
        val iconUrl:String,
        val apiUrl:String
    )
