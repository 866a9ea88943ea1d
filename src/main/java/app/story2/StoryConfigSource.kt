package app.story2

import story.editor.ResumeContinuation

interface StoryConfigSource {

    suspend fun refreshConfig()

    /**
     * This is synchronous, unlike refreshConfig and fetchConfig.
     */
    fun isEnabled(): Boolean

    fun fetchConfig(continuation: ResumeContinuation): Any?
}
