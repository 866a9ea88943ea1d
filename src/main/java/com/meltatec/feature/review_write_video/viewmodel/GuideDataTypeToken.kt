/*
 * Gives Gson the ReviewWriteGuide type for parsing guide config JSON.
 */
package com.meltatec.feature.review_write_video.viewmodel

import com.google.gson.reflect.TypeToken

internal class GuideDataTypeToken : TypeToken<ReviewWriteGuide>()
