/*
 * Marks objects that carry optional in-house logging fields as Gson JSON values keyed by field
 * name.
 */
package com.garlatec.android.domain.dto.section.logging

import com.google.gson.JsonElement

/**
 * 자사로깅 대상을 의미합니다.
 */
interface InhouseLoggable {

    val logging: Map<String, JsonElement>?
}
