package app.story.ui
