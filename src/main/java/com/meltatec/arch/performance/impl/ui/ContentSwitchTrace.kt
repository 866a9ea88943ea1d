package com.meltatec.arch.performance.impl.ui

import androidx.compose.runtime.Composable
import app.tracing.ManagedSpan
import app.ui.draw.trackComposition

/** Traces [content]'s first draw on [span]: [trackComposition] under the name the address list uses. */
@Composable
fun ContentSwitchTrace(span: ManagedSpan, content: @Composable () -> Unit) = trackComposition(span, content)
